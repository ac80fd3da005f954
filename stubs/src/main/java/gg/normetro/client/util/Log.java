// Stand-in of the game client's Log: prints to standard output.
package gg.normetro.client.util;

public class Log
{
	public static void info(String message)
	{
		System.out.println("[info] " + message);
	}

	public static void error(String message, Throwable cause)
	{
		System.out.println("[error] " + message + ": " + cause);
	}
}
