// Stand-in of the game client's BankLoadout: the items a trip starts with, in the inventory and worn.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.Arrays;
import java.util.stream.IntStream;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class BankLoadout
{
	private final Setup inventorySetup;
	private final Setup equipmentSetup;

	public BankLoadout(int[] inventoryIds, int[] equipmentIds)
	{
		this.inventorySetup = new Setup(inventoryIds);
		this.equipmentSetup = new Setup(equipmentIds);
	}

	public Setup getEquipmentSetup()
	{
		return equipmentSetup;
	}

	/** The loadout's items that are neither in the inventory nor worn. */
	public int[] getMissingIds()
	{
		Client client = Static.getClient();
		return IntStream.concat(Arrays.stream(inventorySetup.getIds()), Arrays.stream(equipmentSetup.getIds()))
			.filter(id -> client.inventory.stream().noneMatch(item -> item.getId() == id)
				&& client.equipment.values().stream().map(Item::getId).noneMatch(worn -> worn == id))
			.toArray();
	}

	public boolean needsToBank()
	{
		return getMissingIds().length > 0;
	}

	public static class Setup
	{
		private final int[] ids;

		Setup(int[] ids)
		{
			this.ids = ids;
		}

		public int[] getIds()
		{
			return ids;
		}
	}
}
