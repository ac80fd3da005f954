/*
 * Moves the player into the fight when run outside an instanced region. It interacts with the
 * nearest object near fightEntrance that offers the action in strings[1], using the action in
 * strings[0]. If no such object is loaded, it walks to fightApproach instead. The coordinates and
 * action names come from static tables. The static blocks run in textual order, so ints is filled
 * before strings and the points read it.
 */
package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
	name = "Entering fight",
	priority = 100,
	blocking = true
)
public class EnterFightTask extends FenneniaRegionTask
{
	/**
	 * A one-tile area built from (2277, 4034) on plane 0 through toWorldArea; it is public and not
	 * read in this class.
	 */
	public static final WorldArea fightArea;
	public static final WorldPoint fightEntrance;
	private static final WorldPoint fightApproach;
	private final Client client;

	@Override
	public boolean performStep()
	{
		// Being in an instanced region is taken as already inside the fight, so nothing is done
		// and false is returned.
		if (client.isInInstancedRegion())
		{
			return false;
		}
		else
		{
			// The search is anchored at fightEntrance and keeps only objects offering the action
			// held in strings[1].
			TileObject door = TileObjects.getNearest(fightEntrance, c -> c.hasAction(strings[1]));
			if (door == null)
			{
				// No matching object is loaded yet, so the player walks toward (2272, 4049) and
				// false is returned; a later call can search again.
				Movement.walkTo(fightApproach);
				return false;
			}
			else
			{
				door.interact(strings[0]);
				// True is returned only when an interaction was actually issued.
				return true;
			}
		}
	}

	// String table decoders
	private static String decryptCipher(String encoded, String key)
	{
		// Any exception is printed and null is returned, so that table slot would hold null;
		// ints[8] is 2, the value of Cipher.DECRYPT_MODE.
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(ints[8], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String xorDecode(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder()
			.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = ints[0];
		for (char c : encoded.toCharArray())
		{
			// The key is cycled from index ints[0] = 0, so with a three-char key the chars at
			// positions 0, 1, 2 and 3 use key positions 0, 1, 2 and 0.
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	@Inject
	protected EnterFightTask(Client client, SquireFenneniaConfig config)
	{
		super(client, config);
		this.client = client;
	}

	private static final int[] ints;
	private static final String[] strings;

	static
	{
		// Indices 0 and 1, three coordinate pairs read in order by the last static block, and 2,
		// used both as the strings size and as the cipher mode.
		ints = new int[] {0, 1, 2277, 4034, 2269, 4059, 2272, 4049, 2};
	}

	static
	{
		// Two slots: 0 is the interaction action and 1 is the object filter action.
		strings = new String[ints[8]];
		strings[ints[0]] = decryptCipher("", "");
		strings[ints[1]] = xorDecode("", "");
	}

	static
	{
		fightArea = (new WorldPoint(ints[2], ints[3], ints[0])).toWorldArea();
		fightEntrance = new WorldPoint(ints[4], ints[5], ints[0]);
		fightApproach = new WorldPoint(ints[6], ints[7], ints[0]);
	}

}
