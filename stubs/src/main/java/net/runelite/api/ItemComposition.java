// Stand-in of the game client's ItemComposition: an item's definition.
package net.runelite.api;

public class ItemComposition
{
	private final String[] inventoryActions;

	public ItemComposition(String... inventoryActions)
	{
		this.inventoryActions = inventoryActions;
	}

	public String[] getInventoryActions()
	{
		return inventoryActions;
	}
}
