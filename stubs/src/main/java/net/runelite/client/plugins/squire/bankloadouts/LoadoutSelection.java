// Stand-in of the game client's setting type that holds the chosen bank loadout.
package net.runelite.client.plugins.squire.bankloadouts;

public class LoadoutSelection
{
	private final Object selected;

	public LoadoutSelection(Object selected)
	{
		this.selected = selected;
	}

	public <T> T selected(Class<T> type)
	{
		return type.cast(selected);
	}
}
