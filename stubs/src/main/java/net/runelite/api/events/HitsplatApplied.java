// Stand-in of the game client's HitsplatApplied event.
package net.runelite.api.events;

import net.runelite.api.Actor;

/**
 * This stub carries only the actor, while RuneLite's event also gives the hitsplat.
 */
public class HitsplatApplied
{
	private final Actor actor;

	public HitsplatApplied(Actor actor)
	{
		this.actor = actor;
	}

	public Actor getActor()
	{
		return actor;
	}
}
