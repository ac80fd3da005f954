// Stand-in of the game client's ChatMessage event.
package net.runelite.api.events;

/**
 * This stub carries only the text, while RuneLite's event also gives the message type and sender.
 */
public class ChatMessage
{
	private final String message;

	public ChatMessage(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}
}
