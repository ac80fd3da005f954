// Stand-in of the game client's Projectiles finder: reads the client's projectiles in flight.
package net.unethicalite.api.entities;

import java.util.Arrays;
import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public class Projectiles
{
	public static Projectile getNearest(int... ids)
	{
		return Players.nearest(Static.getClient().projectiles, Projectile::getWorldLocation,
			projectile -> Arrays.stream(ids).anyMatch(id -> id == projectile.getId()));
	}
}
