// Stand-in of the game client's ConfigManager: answers a settings interface from the values set for its keys.
package net.runelite.client.config;

import com.google.gson.Gson;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Singleton;

@Singleton
public class ConfigManager
{
	private static final Gson GSON = new Gson();
	private final Map<String, Object> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value)
	{
		values.put(group + "." + key, value);
	}

	/** Each @ConfigItem method answers the value set for its key (a string is read as JSON), else its default. */
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		InvocationHandler handler = (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			Object value = values.get(group + "." + item.keyName());
			if (value == null)
			{
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			if (value instanceof String && method.getReturnType() != String.class)
			{
				return GSON.fromJson((String) value, method.getGenericReturnType());
			}
			// A value set as a non-string object comes back unchanged here, while RuneLite stores
			// every value as a string and parses it.
			return value;
		};
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
	}
}
