// Stand-in of the game client's Item: an item in the inventory or the equipment.
package net.runelite.api;

import java.util.Arrays;
import java.util.function.Predicate;
import net.unethicalite.client.Static;

/**
 * interact and useOn only log to the client's action list; unlike the real client, nothing reaches
 * the game.
 */
public class Item
{
	private final int id;
	private final String name;
	public int quantity = 1;
	public boolean tradable = true;
	public String[] actions;

	public Item(int id, String name, String... actions)
	{
		this.id = id;
		this.name = name;
		this.actions = actions;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public boolean isTradable()
	{
		return tradable;
	}

	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(Arrays.asList(actions)::contains);
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return Arrays.stream(actions).anyMatch(filter);
	}

	public void interact(String action)
	{
		Static.getClient().record("interact " + this + ": " + action);
	}

	public void useOn(Item target)
	{
		Static.getClient().record("use " + this + " on " + target);
	}

	@Override
	public String toString()
	{
		return "item " + name + " (" + id + ")";
	}
}
