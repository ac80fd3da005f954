// Stand-in of the game client's NpcLootReceived event: the items an NPC dropped for the player.
package net.runelite.client.events;

import java.util.Collection;
import net.runelite.api.NPC;
import net.runelite.client.game.ItemStack;

public class NpcLootReceived
{
	private final NPC npc;
	private final Collection<ItemStack> items;

	public NpcLootReceived(NPC npc, Collection<ItemStack> items)
	{
		this.npc = npc;
		this.items = items;
	}

	public NPC getNpc()
	{
		return npc;
	}

	public Collection<ItemStack> getItems()
	{
		return items;
	}
}
