// Stand-in for the game client, a host program that cannot be had here: the base of a plug-in: a Guice module that the client starts and stops.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
	@Override
	public void configure(Binder binder) {
	}

	public void startUp() throws Exception {
	}

	public void shutDown() throws Exception {
	}
}
