/*
 * The manager and the plug-in read this reflectively from each task's class, so it needs runtime
 * retention; it is not inherited, so a subclass of a task needs its own.
 */
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a task: the name shown while it acts, its place in the cycle (highest priority first),
 * whether a cycle ends once it acted, and whether it receives events.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDescriptor {
	String name();

	int priority() default 0;

	boolean blocking() default false;

	boolean register() default false;
}
