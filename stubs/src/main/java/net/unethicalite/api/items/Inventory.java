// Stand-in of the game client's Inventory: reads the 28 slots' items the client holds.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory
{
	private static final int SIZE = 28;

	public static List<Item> getAll()
	{
		return Static.getClient().inventory;
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return getAll().stream().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(withIds(ids));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static boolean contains(int... ids)
	{
		return contains(withIds(ids));
	}

	public static boolean contains(String... names)
	{
		return contains(item -> Arrays.stream(names).anyMatch(name -> Objects.equals(name, item.getName())));
	}

	public static int getCount(Predicate<Item> filter)
	{
		return getCount(false, filter);
	}

	/** Matching slots, or with stacks the sum of their quantities. */
	public static int getCount(boolean stacks, Predicate<Item> filter)
	{
		return getAll().stream().filter(filter).mapToInt(item -> stacks ? item.getQuantity() : 1).sum();
	}

	public static int getFreeSlots()
	{
		return SIZE - getAll().size();
	}

	public static boolean isFull()
	{
		return getFreeSlots() <= 0;
	}

	public static void interact(Predicate<Item> filter, String action)
	{
		Item item = getFirst(filter);
		if (item != null)
		{
			item.interact(action);
		}
	}

	private static Predicate<Item> withIds(int... ids)
	{
		return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
	}
}
