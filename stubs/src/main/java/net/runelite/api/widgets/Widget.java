// Stand-in of the game client's Widget: a piece of the game's interface.
package net.runelite.api.widgets;

import java.util.Arrays;
import net.unethicalite.client.Static;

/**
 * interact only logs group:child; nothing is sent, unlike the real one.
 */
public class Widget
{
	private final int id;
	public boolean hidden;
	public String[] actions;
	public Widget[] children;

	public Widget(int id, String... actions)
	{
		this.id = id;
		this.actions = actions;
	}

	public Widget[] getChildren()
	{
		return children;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(Arrays.asList(actions)::contains);
	}

	public void interact(String action)
	{
		Static.getClient().record("interact widget " + (id >> 16) + ":" + (id & 0xFFFF) + ": " + action);
	}
}
