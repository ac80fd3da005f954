// Stand-in of the game client's VarbitChanged event.
package net.runelite.api.events;

/**
 * This stub carries only the varp id, while RuneLite's event also gives the varbit id and new
 * value.
 */
public class VarbitChanged
{
	private final int varpId;

	public VarbitChanged(int varpId)
	{
		this.varpId = varpId;
	}

	public int getVarpId()
	{
		return varpId;
	}
}
