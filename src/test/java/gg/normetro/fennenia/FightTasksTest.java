/*
 * Drives the plug-in one tick at a time inside Fennenia's instance and checks the action strings
 * each tick returns. Each test first calls fight() to place the player there, then changes levels,
 * items, NPCs, projectiles or config on HostTest's client. It then compares the next tick's
 * actions, and sometimes the manager's current task or a rendered overlay frame. The cases cover
 * fleeing, prayers, potions, dodging, specials, attacking, loot, waking, spawns, positioning and
 * alchemy.
 */
package gg.normetro.fennenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.openosrs.client.game.WorldLocation;
import fennenia.tasks.TaskContext;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.HitsplatApplied;
import org.junit.jupiter.api.Test;

/** The tasks that run in Fennenia's instance. */
class FightTasksTest extends HostTest
{
	private NPC fennenia()
	{
		return npc(TaskContext.FENNENIA_ID, "Fennenia", 5, 5);
	}

	@Test
	void fleeTeleportsToTheHouseWhenHitLowAndInTheFight()
	{
		fight();
		set("eatAtHP", 15);
		level(Skill.MAGIC, 40);
		client.boostedLevels.put(Skill.HITPOINTS, 20);
		// Fennenia's animation stamps TaskContext's lastEventTick. With 20 hitpoints against
		// eatAtHP 15, this alone brings no teleport.
		post(new AnimationChanged(fennenia()));

		assertFalse(tick().contains("teleport to house"));
		assertFalse(plugin.isActive());

		// Only after a hitsplat on the player does the tick teleport and turn the plug-in active,
		// which fight() had turned off, while hitpoints stay at 20.
		post(new HitsplatApplied(client.localPlayer));
		assertTrue(tick().contains("teleport to house"));
		assertTrue(plugin.isActive());
	}

	@Test
	void prayerFlicksMagicAndTheWeaponsPrayersAndTurnsAllOffWhenFenneniaIsGone()
	{
		fight();
		NPC fennenia = fennenia();
		// Each flick list starts with PROTECT_FROM_MAGIC, followed by the prayers that suit the
		// weapon and the varbits.
		assertTrue(tick().contains("flick [PROTECT_FROM_MAGIC, ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES]"));

		// With varbit 3909 at 1, the two melee prayers give way to PIETY alone.
		client.varbits.put(3909, 1);
		assertTrue(tick().contains("flick [PROTECT_FROM_MAGIC, PIETY]"));

		// WeaponMap lists 9185 as RANGE, so a ranged prayer replaces the melee one once varbit
		// 5451 is 1.
		client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(9185, "Rune crossbow"));
		client.varbits.put(5451, 1);
		assertTrue(tick().contains("flick [PROTECT_FROM_MAGIC, RIGOUR]"));

		// Fennenia is gone while a prayer is still on, so the tick turns all prayers off.
		client.npcs.remove(fennenia);
		client.activePrayers.add(Prayer.RIGOUR);
		assertTrue(tick().contains("disable all prayers"));
	}

	@Test
	void combatPotionIsDrunkOnceTheBoostHasFadedAndTheAttackGoesOnTheSameTick()
	{
		fight();
		fennenia();
		level(Skill.ATTACK, 99);
		item(12695, "Super combat potion(4)", "Drink");
		// Attack boosted to 118 over a real 99 is 19 above, and no drink is expected. At 105, only
		// 6 above, the potion is drunk.
		client.boostedLevels.put(Skill.ATTACK, 118);
		assertFalse(tick().contains("interact item Super combat potion(4) (12695): Drink"));

		client.boostedLevels.put(Skill.ATTACK, 105);
		List<String> actions = tick();
		assertTrue(actions.contains("interact item Super combat potion(4) (12695): Drink"));
		// The drink and the attack on Fennenia both happen within the same tick.
		assertTrue(actions.contains("interact npc Fennenia (8061): "));
	}

	@Test
	void combatStepsOffTheBombsTileAndOutOfAcidAndDrawsTheStep()
	{
		fight();
		fennenia();
		// 1481 is the id getActiveThreat looks for, and 90 cycles give three ticks. With no acid,
		// the first direction (east) is free, so the expected target is ARENA.dx(2).
		client.projectiles.add(new Projectile(1481, ARENA, 90));
		assertTrue(tick().contains("set destination " + ARENA.dx(2)));
		assertEquals("Dodging", plugin.getManager().getCurrentTask());

		client.projectiles.clear();
		client.tileObjects.add(new TileObject(32000, "Acid pool", ARENA));
		// Acid lies under the player and one tile east. The one-tile search skips east and takes
		// west, ARENA.dx(-1).
		client.tileObjects.add(new TileObject(32000, "Acid pool", ARENA.dx(1)));
		assertTrue(tick().contains("set destination " + ARENA.dx(-1)));
		BufferedImage frame = render(plugin.getOverlay());
		assertTrue(shows(frame, Color.GREEN));
		assertTrue(shows(frame, Color.RED));
		// The destination, one tile west, reads cyan at that pixel, so the destination marking is
		// drawn over the green tile there. Green pixels still occur elsewhere in the frame.
		assertEquals(Color.CYAN.getRGB(), frame.getRGB(256 - 32, 256));

		client.tileObjects.clear();
		// With no bomb and no acid, CombatTask clears both tile sets, so neither red nor green is
		// drawn.
		assertFalse(tick().stream().anyMatch(action -> action.startsWith("set destination")));
		frame = render(plugin.getOverlay());
		assertFalse(shows(frame, Color.GREEN));
		assertFalse(shows(frame, Color.RED));
	}

	/** Whether a pixel of the frame is a shade of the given colour over black, so cyan is not green. */
	private static boolean shows(BufferedImage frame, Color colour)
	{
		for (int x = 0; x < frame.getWidth(); x++)
		{
			for (int y = 0; y < frame.getHeight(); y++)
			{
				Color pixel = new Color(frame.getRGB(x, y));
				if ((pixel.getRed() > 0) == (colour.getRed() > 0) && (pixel.getGreen() > 0) == (colour.getGreen() > 0)
					&& (pixel.getBlue() > 0) == (colour.getBlue() > 0) && !pixel.equals(Color.BLACK))
				{
					return true;
				}
			}
		}
		return false;
	}

	@Test
	void specEquipsTheWeaponAndTogglesAboveHalfHealthAndMakesRoomWhenFull()
	{
		fight();
		NPC fennenia = fennenia();
		client.specEnergy = 100;
		item(11804, "Bandos godsword", "Wield");
		// Full energy, a godsword in the pack and Fennenia at full health together lead to a
		// special attack toggle.
		assertTrue(tick().contains("toggle special attack"));

		// 14 of 30 is 14 * 750 / 30 = 350 hitpoints, below half of 750, so no toggle follows.
		fennenia.healthRatio = 14;
		fennenia.healthScale = 30;
		assertFalse(tick().contains("toggle special attack"));

		fennenia.healthRatio = 30;
		client.prices.put(11804, 20_000_000);
		client.prices.put(385, 900);
		// Slots 1 to 26 are junk priced 1001 to 1026. Together with the godsword and the shark
		// they make 28 items, a full pack.
		for (int slot = 1; slot < 27; slot++)
		{
			client.prices.put(slot, 1000 + slot);
			item(slot, "Junk " + slot, "Drop");
		}
		item(385, "Shark", "Eat");
		List<String> actions = tick();
		// The shark at 900 is cheaper than every other item, and the action that tick is on the
		// shark, with no special toggle.
		assertTrue(actions.contains("interact item Shark (385): null"));
		assertFalse(actions.contains("toggle special attack"));
	}

	@Test
	void attackAttacksFenneniaAndCrumblesALiveSpawn()
	{
		fight();
		fennenia();
		assertTrue(tick().contains("interact npc Fennenia (8061): "));

		// AttackTask finds the spawn by the name its string table holds
		NPC spawn = npc(8062, "", 2, 2);
		item(4170, "Slayer's staff", "Wield");
		List<String> actions = tick();
		assertTrue(actions.contains("interact item Slayer's staff (4170): null"));
		assertTrue(actions.contains("cast CRUMBLE_UNDEAD on " + spawn));
		assertFalse(actions.contains("interact npc Fennenia (8061): "));
	}

	@Test
	void lootTakesTheMostValuableItemOnTheGround()
	{
		fight();
		client.prices.put(536, 2000);
		client.prices.put(1747, 900);
		client.prices.put(995, 1);
		client.tileItems.add(new TileItem(536, "Dragon bones", 1, ARENA));
		// Price times quantity gives bones 2000, hide 900 * 3 = 2700 and coins 1 * 1500 = 1500, so
		// the hide is taken first.
		client.tileItems.add(new TileItem(1747, "Black dragonhide", 3, ARENA.dx(1)));
		client.tileItems.add(new TileItem(995, "Coins", 1500, ARENA.dx(2)));

		assertTrue(tick().stream().anyMatch(action -> action.startsWith("interact ground item Black dragonhide x3")));
		assertEquals("Loot", plugin.getManager().getCurrentTask());

		// no Fennenia in either form and nothing on the ground: the loot waits five ticks, even once the next form is there
		client.tileItems.clear();
		// With no Fennenia in either form and an empty ground, the tick takes no action at all.
		assertEquals(List.of(), tick());
		NPC sleeping = npc(TaskContext.SLEEPING_FENNENIA_ID, "Fennenia", 6, 6);
		for (int ticks = 0; ticks < 5; ticks++)
		{
			assertEquals(List.of(), tick());
		}
		// The poke comes on the sixth tick after the sleeping form appears.
		assertTrue(tick().contains("interact " + sleeping + ": null"));
	}

	@Test
	void pokeWakesTheSleepingFormOrSendsTheTripToTheBankWithoutRoomForLoot()
	{
		fight();
		NPC sleeping = npc(TaskContext.SLEEPING_FENNENIA_ID, "Fennenia", 6, 6);
		assertTrue(tick().contains("interact " + sleeping + ": null"));
		assertEquals("Poke", plugin.getManager().getCurrentTask());

		set("multiple", 1);
		for (int slot = 0; slot < 28; slot++)
		{
			item(995, "Coins");
		}
		List<String> actions = tick();
		assertFalse(actions.contains("interact " + sleeping + ": null"));
		assertTrue(plugin.isActive());
		assertTrue(actions.contains("walk to " + WorldLocation.FEROX_ENCLAVE.getWorldArea().getCenter()));
	}

	@Test
	void theLiveZombieSpawnIsCrumbledWithTheSlayersStaffPastADeadOne()
	{
		fight();
		fennenia();
		// The dead spawn is nearer, at 2 tiles, than the live one at 6. TaskContext drops dead
		// spawns, so the far one is targeted.
		npc(TaskContext.ZOMBIFIED_SPAWN_ID, "Dead spawn", 2, 0).dead = true;
		NPC spawn = npc(TaskContext.ZOMBIFIED_SPAWN_ID, "Zombified spawn", 6, 0);
		item(4170, "Slayer's staff", "Wield");

		List<String> actions = tick();
		assertTrue(actions.contains("interact item Slayer's staff (4170): null"));
		assertTrue(actions.contains("cast CRUMBLE_UNDEAD on " + spawn));
	}

	@Test
	void walksBackToTheSafeSpotSixTilesSouthOfTheCentre()
	{
		fight();
		fennenia();
		NPC marker = npc(8058, "Pillar", 0, 10);
		// With size 5, the centre lies two tiles in from the marker's tile at (0, 10), which gives
		// (2, 12). Six tiles south of that is (2, 6) from the player.
		marker.size = 5;
		assertTrue(tick().contains("set destination " + ARENA.dx(2).dy(6)));

		client.localPlayer.location = ARENA.dx(2).dy(6);
		// Once the player stands on that tile, no new destination is set.
		assertFalse(tick().stream().anyMatch(action -> action.startsWith("set destination")));
	}

	@Test
	void alchemyAlchsDropsOnlyWhenSet()
	{
		fight();
		fennenia();
		level(Skill.MAGIC, 55);
		Item shield = item(1201, "Rune kiteshield", "Wear");
		// Magic 55 and a shield in the pack are not enough; nothing is cast until the alch setting
		// is turned on.
		assertFalse(tick().contains("cast HIGH_LEVEL_ALCHEMY on " + shield));

		set("alch", true);
		assertTrue(tick().contains("cast HIGH_LEVEL_ALCHEMY on " + shield));
	}
}
