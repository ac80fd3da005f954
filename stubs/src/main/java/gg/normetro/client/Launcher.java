// Stand-in of the game client's launcher: does the host's part of starting the plug-in, then runs game ticks.
package gg.normetro.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.fennenia.SquireFenneniaPlugin;
import java.util.List;
import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Launcher
{
	/** Builds the injector around the client, installs and injects the plug-in as a module, and starts it. */
	public static SquireFenneniaPlugin start(Client client)
	{
		Injector host = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.requestStaticInjection(Static.class);
		});
		SquireFenneniaPlugin plugin = new SquireFenneniaPlugin();
		host.createChildInjector(plugin, binder -> binder.bind(SquireFenneniaPlugin.class).toInstance(plugin));
		plugin.start();
		return plugin;
	}

	/** One game tick, as the client runs it; answers the actions the plug-in took in it. */
	public static List<String> tick(Client client, SquireFenneniaPlugin plugin)
	{
		int seen = client.actions.size();
		client.tickCount++;
		plugin.getManager().tick();
		return List.copyOf(client.actions.subList(seen, client.actions.size()));
	}

	/** Usage: Launcher [ticks]; prints each tick's current task and the actions the plug-in took in it. */
	public static void main(String[] args)
	{
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 10;
		Client client = new Client();
		SquireFenneniaPlugin plugin = start(client);
		for (int tick = 1; tick <= ticks; tick++)
		{
			List<String> actions = tick(client, plugin);
			System.out.println("tick " + tick + ": " + plugin.getManager().getCurrentTask());
			actions.forEach(action -> System.out.println("  " + action));
		}
	}
}
