package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Spec", priority = 11)
public class SpecTask extends BaseFenneniaTask {
	@Inject
	protected SpecTask(Client client, TaskContext ctx, SquireFenneniaConfig config) {
		super(client, ctx, config);
	}

	@Override
	public boolean fightStep() {
		NPC fennenia = context.getFennenia(true);
		if (fennenia == null) {
			return false;
		}

		Projectile bomb = Projectiles.getNearest(TileConstants.FIRE_BOMB_ID);
		if (bomb != null) {
			return false;
		}

		if (context.shouldSkipSpec()) {
			return false;
		}

		if (!Combat.isSpecEnabled() && Combat.getSpecEnergy() >= 50) {
			if (context.getFenneniaHealth() < 375) {
				return false;
			}

			EQUIP_SPEC_WEP:
			{
				Item specWeapon = Inventory.getFirst(11804, 20370);
				if (specWeapon != null) {
					if (Inventory.isFull()) {
						itemFinder.interactWithItem();
						return true;
					}

					specWeapon.interact(strings[0]);
				}
			}

			Combat.toggleSpec();
			return true;
		}

		return false;
	}

	private static String[] strings;

	private static String decodeXor(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyArray = key.toCharArray();
		int keyCounter = 0;
		for (char c : input.toCharArray()) {
			sb.append((char) (c ^ keyArray[keyCounter % keyArray.length]));
			keyCounter++;
		}

		return String.valueOf(sb);
	}

	private static void initStrings() {
		strings = new String[1];
		strings[0] = decodeXor("", "");
	}

	static {
		initStrings();
	}
}
