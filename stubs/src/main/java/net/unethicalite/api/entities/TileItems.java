// Stand-in of the game client's TileItems finder: reads the client's ground items.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public class TileItems
{
	public static List<TileItem> getAll()
	{
		return getAll(item -> true);
	}

	public static List<TileItem> getAll(Predicate<TileItem> filter)
	{
		return Static.getClient().tileItems.stream().filter(filter).collect(Collectors.toList());
	}

	public static TileItem getNearest(Predicate<TileItem> filter)
	{
		return Players.nearest(Static.getClient().tileItems, TileItem::getWorldLocation, filter);
	}
}
