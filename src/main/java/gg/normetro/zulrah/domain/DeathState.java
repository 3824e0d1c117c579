/*
 * The tests move through BANKING, TRANSPORTING_ZULRAH and then COLLECTING_ZULRAH; DONE means no
 * recovery is under way.
 */
package gg.normetro.zulrah.domain;

/**
 * Where the plug-in stands in recovering from a death.
 */
public enum DeathState {
	DONE,
	BANKING,
	TRANSPORTING_ZULRAH,
	COLLECTING_ZULRAH
}
