/*
 * Tracks one fight for every task through a single injected instance. It finds Fennenia, its
 * zombified spawn and the fire bomb through the client's entity queries, and stores the ticks of
 * the last action, the last eat and the last Fennenia animation. getActiveThreat both reads and
 * updates a cached bomb, so isBusy, canLoot and shouldSkipSpec refresh that cache whenever they
 * run. The event bus calls onAnimationChanged, and reset clears every stored tick and the cached
 * bomb between fights.
 */
package fennenia.tasks;

import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.events.AnimationChanged;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;

/** The fight's state that the tasks, the info box and the plug-in share. */
@Singleton
public class TaskContext {
    public static final int FENNENIA_ID = 8061;
    public static final int SLEEPING_FENNENIA_ID = 8059;
    public static final int ZOMBIFIED_SPAWN_ID = 8063;
    public static final int FENNENIA_HITPOINTS = 750;
    /**
     * Remaining cycles divided by this gives whole ticks to landing, rounded down: 90 cycles give
     * 3 ticks and 59 give 1.
     */
    private static final int CYCLES_PER_TICK = 30;

    private final Client client;
    private final SquireFenneniaConfig config;
    private int lastActionTick;
    private int lastEatTick;
    private int lastEventTick;
    /**
     * The bomb that getActiveThreat returned last time, kept so that a bomb's marked tile stays
     * the one taken when it was first seen.
     */
    private ProjectileData threat;

    @Inject
    public TaskContext(Client client, SquireFenneniaConfig config) {
        this.client = client;
        this.config = config;
    }

    /** The nearest Fennenia in either form, or the sleeping form alone. */
    public NPC getFennenia(boolean eitherForm) {
        return eitherForm ? NPCs.getNearest(FENNENIA_ID, SLEEPING_FENNENIA_ID) : NPCs.getNearest(SLEEPING_FENNENIA_ID);
    }

    /** Fennenia's hitpoints from its health bar; full while no bar shows, 0 when it is gone. */
    public int getFenneniaHealth() {
        NPC fennenia = getFennenia(true);
        if (fennenia == null) {
            return 0;
        }
        // A scale of 0 or less means no health bar has shown yet, so full health is reported
        // instead of dividing by zero.
        if (fennenia.getHealthScale() <= 0) {
            return FENNENIA_HITPOINTS;
        }
        // Multiplies before dividing so that integer division doesn't lose the value: ratio 12 of
        // scale 30 gives 12 * 750 / 30 = 300.
        return fennenia.getHealthRatio() * FENNENIA_HITPOINTS / fennenia.getHealthScale();
    }

    /** The nearest live zombified spawn. */
    public NPC getZombifiedSpawn() {
        // Dead spawns are filtered out, so a corpse still lying there doesn't keep isBusy true.
        return NPCs.getNearest(npc -> npc.getId() == ZOMBIFIED_SPAWN_ID && !npc.isDead());
    }

    public boolean isZombifiedSpawnActive() {
        return getZombifiedSpawn() != null;
    }

    /** The fire bomb in flight, with the ticks until it lands and the tile the player stood on when it was first seen. */
    public ProjectileData getActiveThreat() {
        Projectile bomb = Projectiles.getNearest(TileConstants.FIRE_BOMB_ID);
        if (bomb == null) {
            // Dropping the cache means the next bomb counts as new and takes the player's tile at
            // that moment.
            threat = null;
            return null;
        }
        // Compares by reference, so only the same projectile object counts as already seen; a new
        // bomb with the same id counts as new.
        boolean seen = threat != null && threat.getProjectile() == bomb;
        // Rebuilt on each call so that the delay counts down. The position comes from the player
        // only on first sight, so stepping away afterwards leaves the marked tile where it was.
        threat = new ProjectileData(bomb, bomb.getRemainingCycles() / CYCLES_PER_TICK,
                seen ? threat.getPosition() : client.getLocalPlayer().getWorldLocation());
        return threat;
    }

    public boolean isBusy() {
        // Calling getActiveThreat here also refreshes the cached bomb as a side effect.
        return getActiveThreat() != null || isZombifiedSpawnActive();
    }

    public boolean canLoot() {
        return getActiveThreat() == null;
    }

    public boolean shouldSkipSpec() {
        return isBusy();
    }

    public boolean shouldEatEarly() {
        return Combat.isVenomed();
    }

    public BankLoadout.Setup getSpecGear() {
        return config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup();
    }

    public void setLastActionTick(int tick) {
        lastActionTick = tick;
    }

    public int getLastEatTick() {
        return lastEatTick;
    }

    public void setLastEatTick(int tick) {
        lastEatTick = tick;
    }

    public int getLastEventTick() {
        return lastEventTick;
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        Actor actor = event.getActor();
        // Only the awake form's animations stamp the tick; the sleeping form's animations are
        // ignored.
        if (actor instanceof NPC && ((NPC) actor).getId() == FENNENIA_ID) {
            lastEventTick = client.getTickCount();
        }
    }

    /**
     * After this, the next bomb counts as new and takes the player's tile at that moment.
     */
    public void reset() {
        lastActionTick = 0;
        lastEatTick = 0;
        lastEventTick = 0;
        threat = null;
    }
}
