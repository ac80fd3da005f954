/*
 * Gives each plug-in test its own client and a plug-in started through Launcher, with tick 100, 99
 * hitpoints and 70 prayer. The helpers put the player in the fight, set levels, add NPCs at
 * offsets from the player's tile, add inventory items, write config values and post events on the
 * plug-in's event bus. tick() runs one game tick and returns only that tick's actions, while
 * render draws an overlay onto a black frame that blank can check.
 */
package gg.normetro.fennenia;

import gg.normetro.client.Launcher;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.Overlay;

/** Starts the plug-in as the launcher does, on a stand-in world that each test sets. */
abstract class HostTest
{
	/** A tile in Fennenia's fight region, 9023. */
	static final WorldPoint ARENA = new WorldPoint(2270, 4050, 0);
	/** A tile inside the Ferox Enclave, region 12600. */
	static final WorldPoint FEROX = new WorldPoint(3140, 3633, 0);

	final Client client = new Client();
	final SquireFenneniaPlugin plugin = Launcher.start(client);

	HostTest()
	{
		// Each tick() adds one before the plug-in runs, so the first tick of a test is 101.
		client.tickCount = 100;
		level(Skill.HITPOINTS, 99);
		level(Skill.PRAYER, 70);
	}

	/** In the fight's instance, on a trip (not banking). */
	void fight()
	{
		client.instanced = true;
		client.mapRegions = new int[]{9023};
		client.localPlayer.location = ARENA;
		plugin.setActive(false);
	}

	/** Runs one game tick and answers the actions taken in it. */
	List<String> tick()
	{
		return Launcher.tick(client, plugin);
	}

	void level(Skill skill, int level)
	{
		// Sets the real and boosted levels together so a stat starts unboosted. Tests change
		// boostedLevels alone to model drained or boosted stats.
		client.realLevels.put(skill, level);
		client.boostedLevels.put(skill, level);
	}

	NPC npc(int id, String name, int dx, int dy)
	{
		// The offset is taken from the player's tile at call time, so moving the player later
		// doesn't move NPCs already added.
		NPC npc = new NPC(id, name, client.localPlayer.location.dx(dx).dy(dy));
		client.npcs.add(npc);
		return npc;
	}

	Item item(int id, String name, String... actions)
	{
		Item item = new Item(id, name, actions);
		client.inventory.add(item);
		return item;
	}

	void set(String key, Object value)
	{
		// Writes under squirefennenia, the group SquireFenneniaConfig declares, so its key names
		// apply here.
		plugin.getInjector().getInstance(ConfigManager.class).setConfiguration("squirefennenia", key, value);
	}

	/** Draws the overlay on a black 512 by 512 frame: 32 pixels a tile, the player's tile at (256, 256), north up. */
	static BufferedImage render(Overlay overlay)
	{
		// A TYPE_INT_RGB image starts with every pixel at zero, which is black, so any pixel the
		// overlay draws differs from it.
		BufferedImage frame = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
		overlay.render(frame.createGraphics());
		return frame;
	}

	static boolean blank(BufferedImage frame)
	{
		for (int x = 0; x < frame.getWidth(); x++)
		{
			for (int y = 0; y < frame.getHeight(); y++)
			{
				// Returns at the first pixel that isn't pure black, and true only when the overlay
				// drew nothing.
				if (frame.getRGB(x, y) != Color.BLACK.getRGB())
				{
					return false;
				}
			}
		}
		return true;
	}

	void post(Object event)
	{
		// Posted on the bus from the plug-in's injector, so only objects registered there, such as
		// TaskContext, receive the event.
		plugin.getInjector().getInstance(EventBus.class).post(event);
	}
}
