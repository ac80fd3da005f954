/*
 * Runs single ticks with the player at different stages of a trip and checks which task the
 * manager picked and what actions it produced. Tests set the map region and the active flag, where
 * active means the trip is banking. They also set the bank loadout in config, dialog flags, the
 * bank, the house and widgets. They then read the next tick's action strings and getCurrentTask.
 */
package gg.normetro.fennenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.openosrs.client.game.WorldLocation;

import java.util.List;

import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.bankloadouts.LoadoutSelection;
import org.junit.jupiter.api.Test;

/** The tasks of the trip between the bank and the fight. */
class TripTasksTest extends HostTest
{
	private static final int SHARK = 385;

	private void loadout(int... inventoryIds)
	{
		set("bankLoadout", new LoadoutSelection(new BankLoadout(inventoryIds, new int[0])));
	}

	private void at(WorldPoint tile)
	{
		client.localPlayer.location = tile;
		// The region follows the tile: for FEROX, (3140 >> 6) << 8 | (3633 >> 6) = 49 << 8 | 56 =
		// 12600. That is one of FEROX_ENCLAVE's regions in BankLocation.
		client.mapRegions = new int[]{tile.getRegionID()};
	}

	@Test
	void entersTheFightByWalkingToItsEntrance()
	{
		client.mapRegions = new int[]{9023};
		plugin.setActive(false);

		// The region is the fight's, but instanced is not set, so the expected action is a walk to
		// the entrance tile rather than fighting.
		assertTrue(tick().contains("walk to (2272, 4049, 0)"));
	}

	@Test
	void boardsTheBoatByWalkingToIt()
	{
		client.mapRegions = new int[]{10553};
		plugin.setActive(false);

		assertTrue(tick().contains("walk to (2640, 3694, 0)"));
		assertEquals("Boarding boat", plugin.getManager().getCurrentTask());
	}

	@Test
	void claimsDeathItemsThroughTheDialogAndPutsTheGearBackOn()
	{
		plugin.setFinished(true);
		client.dialogViewingOptions = true;
		// With the finished flag set and a dialog showing options, the tick picks option 2.
		assertTrue(tick().contains("choose option 2"));

		client.dialogViewingOptions = false;
		set("bankLoadout", new LoadoutSelection(new BankLoadout(new int[0], new int[]{4587})));
		// 27 sharks and the scimitar fill 28 slots, and the loadout's equipment array asks for
		// 4587, so the scimitar is equipped.
		for (int slot = 0; slot < 27; slot++)
		{
			item(SHARK, "Shark", "Eat");
		}
		item(4587, "Dragon scimitar", "Wield");
		assertTrue(tick().contains("equip item Dragon scimitar (4587)"));
	}

	@Test
	void traversesToRellekkaOnceTheTripIsReady()
	{
		assertTrue(plugin.isActive());

		// The plug-in starts active. With the default empty loadout, the first tick walks on and
		// turns it inactive.
		assertTrue(tick().contains("walk to (2200, 3056, 0)"));
		assertFalse(plugin.isActive());
	}

	@Test
	void bankLoadoutWithdrawsWhatIsMissingAndEndsTheBankTripWhenComplete()
	{
		at(FEROX);
		loadout(SHARK);
		client.bankOpen = true;
		assertTrue(tick().contains("withdraw " + SHARK));
		assertTrue(plugin.isActive());

		item(SHARK, "Shark", "Eat");
		// Once the shark is in the pack the loadout is complete: nothing is withdrawn and the
		// plug-in turns inactive.
		assertFalse(tick().contains("withdraw " + SHARK));
		assertFalse(plugin.isActive());
	}

	@Test
	void opensTheBankAtTheFeroxEnclave()
	{
		at(FEROX);
		loadout(SHARK);
		TileObject booth = new TileObject(26711, "Bank booth", FEROX.dx(2), "Bank", "Collect");
		client.tileObjects.add(booth);

		// The tick takes exactly one action, the booth's Bank option, not Collect.
		assertEquals(List.of("interact " + booth + ": Bank"), tick());
		assertEquals("Opening bank", plugin.getManager().getCurrentTask());

		client.bankOpen = true;
		assertFalse(tick().contains("interact " + booth + ": Bank"));
	}

	@Test
	void teleportToRellekaAnswersTheAmountDialog()
	{
		client.boostedLevels.put(Skill.HITPOINTS, 80);
		client.dialogEnterInputOpen = true;

		assertTrue(tick().contains("enter amount 0"));
		assertEquals("Teleporting to Relleka", plugin.getManager().getCurrentTask());
	}

	@Test
	void entersThePortalAtTheEnclaveWhileHurt()
	{
		at(FEROX);
		plugin.setActive(false);
		TileObject portal = new TileObject(26645, "Portal", FEROX.dy(3), "Enter");
		client.tileObjects.add(portal);
		// At a full 99 hitpoints the portal is left alone; at 80 it is entered.
		assertFalse(tick().contains("interact " + portal + ": null"));

		client.boostedLevels.put(Skill.HITPOINTS, 80);
		assertTrue(tick().contains("interact " + portal + ": null"));
		assertEquals("Entering portal", plugin.getManager().getCurrentTask());
	}

	@Test
	void walksToTheBankWhileTheLoadoutIsIncomplete()
	{
		loadout(SHARK);

		assertTrue(tick().contains("walk to " + WorldLocation.FEROX_ENCLAVE.getWorldArea().getCenter()));
		assertEquals("Walking to bank", plugin.getManager().getCurrentTask());

		at(FEROX);
		// Standing inside the enclave's region ends the walking.
		assertFalse(tick().stream().anyMatch(action -> action.startsWith("walk to")));
	}

	@Test
	void handlesTheHouseByChoosingTheJewelleryBoxTeleport()
	{
		loadout(SHARK);
		client.insideHouse = true;
		client.jewelryBox = new TileObject(29156, "Ornate jewellery box", client.localPlayer.location, "Teleport Menu");
		// The widget id packs group 590 into the high 16 bits: 590 << 16 = 38666240, with child 0.
		client.widgets.put(590 << 16, new Widget(590 << 16));

		// The whole tick is a single action that types 3.
		assertEquals(List.of("type 3"), tick());
		assertEquals("Handling house", plugin.getManager().getCurrentTask());
	}
}
