// Stand-in for the game client, a host program that cannot be had here: the type of every settings interface.
package net.runelite.client.config;

public interface Config {
}
