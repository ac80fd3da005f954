// Stand-in of the game client's NPCs finder: reads the client's NPC list.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Predicate;
import net.runelite.api.Actor;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
	public static NPC getNearest(Predicate<NPC> filter)
	{
		return Players.nearest(Static.getClient().npcs, Actor::getWorldLocation, filter);
	}

	public static NPC getNearest(int... ids)
	{
		return getNearest(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
	}

	public static NPC getNearest(String... names)
	{
		return getNearest(npc -> Arrays.stream(names).anyMatch(name -> Objects.equals(name, npc.getName())));
	}
}
