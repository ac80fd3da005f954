// Stand-in of the game client's Task: one step that the plug-in's manager tries each game tick.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	TaskManager manager;

	/** True when the task acted this tick. */
	public abstract boolean run();

	/** Idles the manager for the given number of ticks. */
	protected void sleep(int ticks)
	{
		manager.sleep(ticks);
	}
}
