// Stand-in of the game client's Keyboard.
package net.unethicalite.api.input;

import net.unethicalite.client.Static;

public class Keyboard
{
	public static void type(int number)
	{
		Static.getClient().record("type " + number);
	}

	public static void type(char key)
	{
		Static.getClient().record("type " + key);
	}
}
