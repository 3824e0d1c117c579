// Stand-in for the game client, a host program that cannot be had here: a stored choice among saved entries, here the one entry selected.
package net.runelite.client.config;

public class ConfigStorageBox<T> {
	private final T selected;

	public ConfigStorageBox(T selected) {
		this.selected = selected;
	}

	public T selected(Class<T> type) {
		return type.cast(selected);
	}
}
