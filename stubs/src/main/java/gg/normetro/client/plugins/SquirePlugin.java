// Stand-in of the game client's SquirePlugin: starts a plug-in's tasks through the injector and stops them.
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import net.runelite.client.eventbus.EventBus;

public abstract class SquirePlugin implements Module
{
	private final TaskManager manager = new TaskManager();
	private final List<Object> subscribers = new ArrayList<>();
	private Instant started;
	private boolean paintDisabled;
	private boolean debugOverlaysDisabled;

	@Inject
	private Injector injector;

	@Inject
	private EventBus hostEventBus;

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	@Override
	public void configure(Binder binder)
	{
	}

	public void start()
	{
		started = Instant.now();
		List<Task> tasks = new ArrayList<>();
		subscribers.clear();
		subscribers.add(this);
		for (Class<?> type : tasks())
		{
			Task task = (Task) injector.getInstance(type);
			tasks.add(task);
			if (type.getAnnotation(TaskDesc.class).register())
			{
				subscribers.add(task);
			}
		}
		subscribers.forEach(hostEventBus::register);
		manager.start(tasks);
		onStart();
	}

	public void forceStop()
	{
		onStop();
		subscribers.forEach(hostEventBus::unregister);
		manager.stop();
	}

	public Injector getInjector()
	{
		return injector;
	}

	public TaskManager getManager()
	{
		return manager;
	}

	public Instant getStarted()
	{
		return started;
	}

	public boolean isPaintDisabled()
	{
		return paintDisabled;
	}

	public void setPaintDisabled(boolean paintDisabled)
	{
		this.paintDisabled = paintDisabled;
	}

	public boolean debugOverlaysDisabled()
	{
		return debugOverlaysDisabled;
	}

	public void setDebugOverlaysDisabled(boolean debugOverlaysDisabled)
	{
		this.debugOverlaysDisabled = debugOverlaysDisabled;
	}
}
