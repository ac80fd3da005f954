// Stand-in of the game client's WorldLocation: named places of the game world.
package com.openosrs.client.game;

import net.runelite.api.coords.WorldArea;

public enum WorldLocation
{
	/**
	 * Lists two places only; the client's enum names many more.
	 */
	FEROX_ENCLAVE(new WorldArea(3123, 3618, 34, 30, 0)),
	RELLEKKA_POH_PORTAL(new WorldArea(2668, 3630, 4, 4, 0));

	private final WorldArea worldArea;

	WorldLocation(WorldArea worldArea)
	{
		this.worldArea = worldArea;
	}

	public WorldArea getWorldArea()
	{
		return worldArea;
	}
}
