// Stand-in of the game client's Magic.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public class Magic
{
	public static void cast(SpellBook.Standard spell, Object target)
	{
		Static.getClient().record("cast " + spell + " on " + target);
	}
}
