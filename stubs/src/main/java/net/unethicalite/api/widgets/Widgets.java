// Stand-in of the game client's Widgets: the interface widgets the client holds, by group and child.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class Widgets
{
	public static Widget get(int group, int child)
	{
		return get(group << 16 | child);
	}

	public static Widget get(int id)
	{
		return Static.getClient().widgets.get(id);
	}

	public static boolean isVisible(Widget widget)
	{
		return widget != null && !widget.isHidden();
	}
}
