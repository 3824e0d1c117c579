// Stand-in for the game client, a host program that cannot be had here: describes a plug-in to the client.
package net.runelite.client.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PluginDescriptor {
	String name();

	/**
	 * Required here; RuneLite's defaults this, tags and enabledByDefault.
	 */
	String description();

	String[] tags();

	boolean enabledByDefault();
}
