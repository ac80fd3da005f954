// Stand-in of the game client's QuantityFormatter: 1234567 reads 1.2M.
package net.runelite.client.util;

import java.text.DecimalFormat;

public class QuantityFormatter
{
	private static final String[] SUFFIXES = {"K", "M", "B"};

	public static String quantityToRSDecimalStack(int quantity)
	{
		double value = quantity;
		int suffix = -1;
		// 1234 reads 1.2K here, while RuneLite keeps four digits whole.
		while (Math.abs(value) >= 1000 && suffix < SUFFIXES.length - 1)
		{
			value /= 1000;
			suffix++;
		}
		String number = new DecimalFormat("0.#").format(Math.floor(value * 10) / 10);
		return suffix < 0 ? number : number + SUFFIXES[suffix];
	}
}
