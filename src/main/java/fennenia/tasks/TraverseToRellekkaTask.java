/*
 * Decides whether and how to travel to Rellekka, judged by the loaded map regions, the player's
 * position, health, prayer and the bank loadout. run() hands travel to reachRellekkaHouse, which
 * returns true for every path it takes. When run() begins travel fully stocked and healed, it
 * first sets the plugin's active flag to false. It uses that flag later to decide whether to keep
 * travelling. reachRellekkaHouse tries fixed means in order: item 13132, item 9789 or 9790
 * followed by typing 6, then a house tab or the house teleport spell when the house is at
 * Rellekka, and finally walking to rellekkaPoint.
 */
package fennenia.tasks;

import com.google.inject.Inject;
import com.openosrs.client.game.WorldLocation;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.House;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Traversing to Rel", priority = 100)
public class TraverseToRellekkaTask extends Task
{
	private final SquireFenneniaConfig config;
	/**
	 * Compared with the player's own region, together with FenneniaBaseTask.rellekkaSouthRegion,
	 * when no portal is near.
	 */
	private static final int targetRegion = 10553;
	private static final WorldPoint rellekkaPoint = new WorldPoint(2200, 3056, 0);
	private final SquireFenneniaPlugin plugin;
	private final Client client;

	@Override
	public boolean run()
	{
		// Whenever region 13130 is among the loaded regions, travel is attempted and true is
		// returned, whatever reachRellekkaHouse reports.
		if (Arrays.stream(client.getMapRegions()).anyMatch(i -> i == 13130))
		{
			reachRellekkaHouse();
			return true;
		}
		// Inside an instance, or with region 9023 loaded, nothing is done and false is returned.
		if (!client.isInInstancedRegion() && !Arrays.stream(client.getMapRegions()).anyMatch(i -> i == 9023))
		{
			WorldPoint location = Players.getLocal().getWorldLocation();
			// This counts as arrived; for example, at (2205, 3056) the distance is 5 and x is at
			// least 2200, so false is returned.
			if (rellekkaPoint.distanceTo(location) <= 16 && location.getX() >= rellekkaPoint.getX())
			{
				return false;
			}
			// The plugin is deactivated only when no banking is needed, no health is missing and
			// boosted prayer is at or above base.
			if (!config.bankLoadout().selected(BankLoadout.class).needsToBank()
				&& Combat.getMissingHealth() <= 0
				&& Skills.getBoostedLevel(Skill.PRAYER) >= Skills.getLevel(Skill.PRAYER))
			{
				plugin.setActive(false);
				reachRellekkaHouse();
				return true;
			}
			// This check is reached only after the stocked-and-healed case failed; a pending bank
			// need stops the task here.
			if (config.bankLoadout().selected(BankLoadout.class).needsToBank())
			{
				return false;
			}
			TileObject portal = TileObjects.getNearest(26645);
			if (portal == null)
			{
				// With no portal, travel happens outside both regions, or inside them only once
				// the plugin is inactive; otherwise false is returned.
				if (location.getRegionID() != targetRegion && location.getRegionID() != FenneniaBaseTask.rellekkaSouthRegion)
				{
					return reachRellekkaHouse();
				}
				else if (!plugin.isActive())
				{
					return reachRellekkaHouse();
				}
				return false;
			}
			// The portal is entered with the action in strings[0], followed by sleep(4) before
			// true is returned.
			portal.interact(strings[0]);
			sleep(4);
			return true;
		}
		return false;
	}

	private boolean reachRellekkaHouse()
	{
		// When Movement.shouldWalk() is false, nothing is attempted, but true is still returned.
		if (!Movement.shouldWalk()) return true;
		if (Inventory.getFirst(13132) != null)
		{
			Inventory.getFirst(13132).interact(strings[1]);
			return true;
		}
		// Either id 9789 or 9790 is accepted; after the interaction, 6 is typed for the choice
		// that follows.
		Item house = Inventory.getFirst(9789, 9790);
		if (house != null)
		{
			house.interact(strings[2]);
			Keyboard.type(6);
			return true;
		}
		// The tab and the spell are tried only for a Rellekka house; if neither is available,
		// control falls through to walking.
		if (House.getHouseLocation() == WorldLocation.RELLEKKA_POH_PORTAL)
		{
			Item tabs = Inventory.getFirst(8013);
			if (tabs != null)
			{
				tabs.interact(strings[3]);
				return true;
			}
			Widget spell = Widgets.get(SpellBook.Standard.TELEPORT_TO_HOUSE.getWidget());
			if (spell != null)
			{
				spell.interact(strings[4]);
				return true;
			}
		}
		Movement.walkTo(rellekkaPoint);
		return true;
	}

	// String table decoders
	private static String decryptDes(String encoded, String key)
	{
		// The digest is cut to ints[19] = 8 bytes for the DES key, and ints[8] = 2 is
		// Cipher.DECRYPT_MODE; on any exception the trace is printed and null is returned.
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), ints[19]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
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

	private static String decryptCipher(String encoded, String key)
	{
		// Same scheme as decryptDes but with the full digest; a failure yields null for that slot.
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
		// The key index starts at ints[1] = 0, so the first char pairs with the first key char.
		int keyIndex = ints[1];
		for (char c : encoded.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	private static final int[] ints;
	private static final String[] strings;

	@Inject
	protected TraverseToRellekkaTask(SquireFenneniaConfig config, SquireFenneniaPlugin plugin, Client client)
	{
		this.config = config;
		this.client = client;
		this.plugin = plugin;
	}

	static
	{
		// Only indices 0, 1, 6, 8, 13, 18 and 19 are read here; the remaining entries repeat
		// literals that the methods above use directly.
		ints = new int[] {1, 0, 16, 26645, 10553, 10552, 4, 13132, 2, 9789, 9790, 6, 8013, 3, 9023, 13130, 2200, 3056, 5, 8};
	}

	static
	{
		// Five slots, filled in order 0 to 4 by way of ints[1], ints[0], ints[8], ints[13] and
		// ints[6]: the portal action, then the actions for item 13132, the house item, the tab and
		// the spell.
		strings = new String[ints[18]];
		strings[ints[1]] = decryptDes("", "");
		strings[ints[0]] = decryptCipher("", "");
		strings[ints[8]] = decryptCipher("", "");
		strings[ints[13]] = decryptDes("", "");
		strings[ints[6]] = xorDecode("", "");
	}

}
