// Stand-in for the game client, a host program that cannot be had here: the settings store, read through a proxy of a settings interface.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ConfigManager {
	private final Map<String, Object> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value) {
		// Only stores the object; RuneLite's also saves it as text and posts a ConfigChanged
		// event.
		values.put(group + "." + key, value);
	}

	/** Each setting answers the value set under its group and key, else the interface's default. */
	@SuppressWarnings("unchecked")
	public <T extends Config> T getConfig(Class<T> type) {
		String group = type.getAnnotation(ConfigGroup.class).value();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			if (item == null) {
				throw new UnsupportedOperationException(method.getName() + " is no setting");
			}
			String key = group + "." + item.keyName();
			return values.containsKey(key) ? values.get(key) : InvocationHandler.invokeDefault(proxy, method, args);
		});
	}
}
