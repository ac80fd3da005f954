// Stand-in of the game client's Dialog: the open dialog, as state the client holds.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public class Dialog
{
	public static boolean canContinue()
	{
		return Static.getClient().dialogCanContinue;
	}

	public static boolean isViewingOptions()
	{
		return Static.getClient().dialogViewingOptions;
	}

	public static boolean isEnterInputOpen()
	{
		return Static.getClient().dialogEnterInputOpen;
	}

	public static void chooseOption(int index)
	{
		Static.getClient().record("choose option " + index);
	}

	public static void enterAmount(int amount)
	{
		Static.getClient().record("enter amount " + amount);
	}
}
