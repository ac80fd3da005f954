// Stand-in of the game client's NpcLootReceived event: the items an NPC dropped for the player.
package net.runelite.client.events;

import java.util.Collection;
import net.runelite.client.game.ItemStack;

/**
 * This stub carries only the items, while RuneLite's event also names the NPC.
 */
public class NpcLootReceived
{
	private final Collection<ItemStack> items;

	public NpcLootReceived(Collection<ItemStack> items)
	{
		this.items = items;
	}

	public Collection<ItemStack> getItems()
	{
		return items;
	}
}
