// Stand-in of the game client's Players finder.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Players
{
	public static Player getLocal()
	{
		return Static.getClient().getLocalPlayer();
	}

	/** The match nearest to the local player, or null. */
	static <T> T nearest(List<T> candidates, Function<T, WorldPoint> location, Predicate<? super T> filter)
	{
		return nearest(getLocal().getWorldLocation(), candidates, location, filter);
	}

	/** The match nearest to the given tile, or null. */
	static <T> T nearest(WorldPoint from, List<T> candidates, Function<T, WorldPoint> location, Predicate<? super T> filter)
	{
		return candidates.stream().filter(filter)
			.min(Comparator.comparingInt(candidate -> location.apply(candidate).distanceTo(from)))
			.orElse(null);
	}
}
