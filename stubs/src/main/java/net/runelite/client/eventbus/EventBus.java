// Stand-in of the game client's EventBus: hands each posted event to the @Subscribe methods of the registered objects.
package net.runelite.client.eventbus;

import gg.normetro.client.util.Log;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Singleton;

@Singleton
public class EventBus
{
	private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

	public void register(Object subscriber)
	{
		List<Method> methods = new ArrayList<>();
		for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
				{
					method.setAccessible(true);
					methods.add(method);
				}
			}
		}
		subscribers.put(subscriber, methods);
	}

	public void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	public boolean isRegistered(Object subscriber)
	{
		return subscribers.containsKey(subscriber);
	}

	/** A subscriber that throws is logged, and the others still get the event. */
	public void post(Object event)
	{
		for (Map.Entry<Object, List<Method>> entry : new ArrayList<>(subscribers.entrySet()))
		{
			for (Method method : entry.getValue())
			{
				// A handler here receives any event that is an instance of its parameter type,
				// where RuneLite matches the event's exact class.
				if (!method.getParameterTypes()[0].isInstance(event))
				{
					continue;
				}
				try
				{
					method.invoke(entry.getKey(), event);
				}
				catch (InvocationTargetException e)
				{
					Log.error(method.getName() + " failed on " + event.getClass().getSimpleName(), e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
