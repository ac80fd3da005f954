// Stand-in of the game client's RunePouch: the pouch's slots, as the client holds them.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public class RunePouch
{
	public static boolean hasPouch()
	{
		return Static.getClient().hasRunePouch;
	}

	public enum RuneSlot
	{
		FIRST,
		SECOND,
		THIRD,
		FOURTH;

		public int getQuantity()
		{
			return Static.getClient().runePouch[ordinal()];
		}
	}
}
