package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to original safe spot", priority = 25, blocking = true)
public class WalkToSafeSpotTask extends BaseFenneniaTask {
	private static final int targetNpcId;

	@Inject
	protected WalkToSafeSpotTask(Client client, TaskContext ctx, SquireFenneniaConfig config) {
		super(client, ctx, config);
	}

	@Override
	public boolean fightStep() {
		NPC target = NPCs.getNearest(targetNpcId);
		if (target == null) {
			return false;
		}

		WorldPoint safeSpot = target.getWorldArea().getCenter().dy(constants[3]);
		if (chatListener.getPlayerLocation().equals(safeSpot)) {
			return false;
		}

		Movement.setDestination(safeSpot);
		return true;
	}

	private static int[] constants;

	private static void initConstants() {
		constants = new int[4];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 8058;
		constants[3] = -("  ".length() ^ (0x71 ^ 0x75));
	}

	static {
		initConstants();
		targetNpcId = constants[2];
	}
}
