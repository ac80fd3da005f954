// Stand-in of the game client's NPC.
package net.runelite.api;

import java.util.Arrays;
import net.runelite.api.coords.WorldPoint;

/**
 * Its inherited interact only logs; nothing reaches the game.
 */
public class NPC extends Actor
{
	private final int id;
	public int actionFrame;
	public String[] actions = new String[0];

	public NPC(int id, String name, WorldPoint location)
	{
		super(name, location);
		this.id = id;
	}

	public int getId()
	{
		return id;
	}

	public int getActionFrame()
	{
		return actionFrame;
	}

	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(Arrays.asList(actions)::contains);
	}

	@Override
	public String toString()
	{
		return "npc " + name + " (" + id + ")";
	}
}
