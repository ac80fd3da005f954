/*
 * Tests TaskContext against the client that HostTest builds. It covers how the fire bomb is
 * tracked across calls, when the context counts as busy and may loot, and how Fennenia's health
 * bar maps to hitpoints.
 */
package gg.normetro.fennenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fennenia.tasks.ProjectileData;
import fennenia.tasks.TaskContext;

import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import org.junit.jupiter.api.Test;

class TaskContextTest extends HostTest
{
	private final TaskContext context = plugin.getInjector().getInstance(TaskContext.class);

	@Test
	void threatIsTheFireBombWithTicksToLandingAndTheTileFirstStoodOn()
	{
		fight();
		client.projectiles.add(new Projectile(1483, ARENA, 90));
		// 1483 is not the bomb id 1481, so there is no threat yet.
		assertNull(context.getActiveThreat());

		Projectile bomb = new Projectile(1481, ARENA, 90);
		client.projectiles.add(bomb);
		ProjectileData threat = context.getActiveThreat();
		// 90 remaining cycles / 30 per tick = 3.
		assertEquals(3, threat.getDelay());
		assertEquals(ARENA, threat.getPosition());

		client.localPlayer.location = ARENA.dx(2);
		bomb.remainingCycles = 30;
		threat = context.getActiveThreat();
		// 30 cycles give 1 tick. The player has moved two tiles east, but the same projectile
		// object keeps its first tile, ARENA.
		assertEquals(1, threat.getDelay());
		assertEquals(ARENA, threat.getPosition());

		client.projectiles.remove(bomb);
		// With the bomb gone, the cache clears, so the new bomb takes the player's present tile,
		// ARENA.dx(2).
		assertNull(context.getActiveThreat());
		client.projectiles.add(new Projectile(1481, ARENA, 60));
		assertEquals(ARENA.dx(2), context.getActiveThreat().getPosition());
	}

	@Test
	void busyWhileABombFliesOrTheSpawnLives()
	{
		fight();
		assertFalse(context.isBusy());
		assertTrue(context.canLoot());

		NPC spawn = npc(TaskContext.ZOMBIFIED_SPAWN_ID, "Zombified spawn", 3, 3);
		assertTrue(context.isBusy());
		spawn.dead = true;
		// Once the spawn is marked dead, TaskContext's filter no longer finds it, so the context
		// is not busy.
		assertFalse(context.isBusy());

		client.projectiles.add(new Projectile(1481, ARENA, 60));
		assertTrue(context.isBusy());
		assertTrue(context.shouldSkipSpec());
		assertFalse(context.canLoot());
	}

	@Test
	void healthScalesTheHealthBarToSevenHundredFifty()
	{
		fight();
		assertEquals(0, context.getFenneniaHealth());

		NPC fennenia = npc(TaskContext.FENNENIA_ID, "Fennenia", 4, 4);
		// healthScale is left at 0, so the no-health-bar branch reports the full 750.
		assertEquals(750, context.getFenneniaHealth());

		fennenia.healthRatio = 12;
		fennenia.healthScale = 30;
		assertEquals(300, context.getFenneniaHealth());
		assertNotNull(context.getFennenia(true));
		// false asks only for the sleeping form, and no sleeping form is present.
		assertNull(context.getFennenia(false));
	}
}
