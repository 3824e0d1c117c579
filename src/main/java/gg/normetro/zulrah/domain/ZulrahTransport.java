/*
 * Three ways to reach Zul-Andra; the config's default is ZUL_ANDRA_TELEPORT.
 */
package gg.normetro.zulrah.domain;

/**
 * The ways to travel to Zul-Andra.
 */
public enum ZulrahTransport {
	FAIRY_RING,
	ZUL_ANDRA_TELEPORT,
	CHARTER_SHIP
}
