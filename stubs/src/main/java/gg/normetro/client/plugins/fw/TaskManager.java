// Stand-in of the game client's task manager: runs a plug-in's tasks each game tick, highest priority first.
package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();
	private String currentTask;
	private int idleTicks;
	private boolean running;

	public void start(List<Task> newTasks)
	{
		tasks.clear();
		tasks.addAll(newTasks);
		tasks.sort(Comparator.comparingInt((Task task) -> desc(task).priority()).reversed());
		tasks.forEach(task -> task.manager = this);
		running = true;
	}

	public void stop()
	{
		running = false;
	}

	public String getCurrentTask()
	{
		return currentTask;
	}

	void sleep(int ticks)
	{
		idleTicks = ticks;
	}

	/** One game tick: a task that acts becomes the current task, and a blocking one ends the tick. */
	public void tick()
	{
		if (!running)
		{
			return;
		}
		if (idleTicks > 0)
		{
			idleTicks--;
			return;
		}
		for (Task task : tasks)
		{
			try
			{
				if (task.run())
				{
					currentTask = desc(task).name();
					if (desc(task).blocking())
					{
						return;
					}
				}
			}
			catch (RuntimeException e)
			{
				Log.error(desc(task).name() + " failed", e);
			}
		}
	}

	static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
