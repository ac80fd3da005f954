// Stand-in of the game client's TileObjects finder: reads the client's game objects.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObjects
{
	public static List<TileObject> getAll(int... ids)
	{
		return Static.getClient().tileObjects.stream().filter(withIds(ids)).collect(Collectors.toList());
	}

	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return Players.nearest(Static.getClient().tileObjects, TileObject::getWorldLocation, filter);
	}

	public static TileObject getNearest(int... ids)
	{
		return getNearest(withIds(ids));
	}

	/** The match nearest to the given tile, or null. */
	public static TileObject getNearest(WorldPoint to, Predicate<TileObject> filter)
	{
		return Players.nearest(to, Static.getClient().tileObjects, TileObject::getWorldLocation, filter);
	}

	private static Predicate<TileObject> withIds(int... ids)
	{
		return object -> Arrays.stream(ids).anyMatch(id -> id == object.getId());
	}
}
