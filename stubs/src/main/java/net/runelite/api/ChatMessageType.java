// Stand-in for the game client, a host program that cannot be had here: a chat message's kind.
package net.runelite.api;

public enum ChatMessageType {
	GAMEMESSAGE, PUBLICCHAT
}
