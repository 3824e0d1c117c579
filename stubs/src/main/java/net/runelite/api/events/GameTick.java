// Stand-in for the game client, a host program that cannot be had here: the event of a game tick.
package net.runelite.api.events;

public class GameTick {
}
