// Stand-in for the game client, a host program that cannot be had here: the event bus.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Singleton;

@Singleton
public class EventBus {
	private static final Logger log = Logger.getLogger(EventBus.class.getName());
	private final List<Object> subscribers = new ArrayList<>();

	public void register(Object subscriber) {
		subscribers.add(subscriber);
	}

	public void unregister(Object subscriber) {
		subscribers.remove(subscriber);
	}

	/** Calls every @Subscribe method, of the class or a superclass, whose one parameter accepts the event. */
	public void post(Object event) {
		// Matches by isInstance, so subclass events count too; RuneLite's bus looks subscribers up
		// by the event's exact class, ordered by priority.
		for (Object subscriber : new ArrayList<>(subscribers)) {
			for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass()) {
				for (Method method : type.getDeclaredMethods()) {
					if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
							&& method.getParameterTypes()[0].isInstance(event)) {
						call(subscriber, method, event);
					}
				}
			}
		}
	}

	private static void call(Object subscriber, Method method, Object event) {
		try {
			method.setAccessible(true);
			method.invoke(subscriber, event);
		} catch (InvocationTargetException e) {
			log.log(Level.WARNING, "Subscriber " + method + " failed", e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
