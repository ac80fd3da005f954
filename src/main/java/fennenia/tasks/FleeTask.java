package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.api.events.HitsplatApplied;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.pathfinder.TeleportLoader;

@TaskDesc(
		name = "Flee",
		priority = 108,
		register = true
)
public class FleeTask extends BaseFenneniaTask
{
	private int lastHitsplatTick;
	public static final int healthThreshold;
	public static final int ticksThreshold;
	private static int[] intConstants;
	private static String[] stringTable;

	static {
		initConstants();
		initStrings();
		healthThreshold = intConstants[7];
		ticksThreshold = intConstants[5];
	}

	private boolean hasPrayerOrRestore() {
		if (isGreater(client.getBoostedSkillLevel(Skill.PRAYER), intConstants[6])) {
			return intConstants[0] != 0;
		}
		return Inventory.contains(item -> item.getName().startsWith(stringTable[intConstants[9]]));
	}

	private static void tryHouseTeleport() {
		if (TeleportLoader.canEnterHouse()) {
			TeleportLoader.enterHouse();
			"".length();
			"".length();
			if (((0xAD ^ 0xB8 ^ (0xEC ^ 0xA9)) & (0xE8 ^ 0xC5 ^ (0x6B ^ 0x16) ^ -" ".length())) > 0) return;
		} else {
			int[] itemIds = new int[intConstants[0]];
			itemIds[intConstants[1]] = intConstants[2];
			if (Inventory.contains(itemIds)) {
				Inventory.getFirst(itemIds).interact(stringTable[intConstants[1]]);
			}
		}
	}

	private static boolean isGreater(int i, int i1) {
		return i > i1;
	}

	private static String decryptAes(String cipherText, String keyText) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[3], keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}
	}

	private boolean isSafeFromVenom() {
		int venomMargin;
		if (Combat.isVenomed()) {
			venomMargin = intConstants[6];
			"".length();
			if ("   ".length() != "   ".length()) return ((168 + 83 - 121 + 49 ^ 61 + 76 - 97 + 131) & (0x10 ^ 0x3A ^ (0xA6 ^ 0x94) ^ -" ".length()) & 1) != 0;
		} else {
			venomMargin = intConstants[1];
		}
		int threshold = healthThreshold + venomMargin;
		String itemPrefix = stringTable[intConstants[8]];

		int safe;
		if (!hasHealthOrFood() && Combat.isVenomed() && isAtMost(Combat.getCurrentHealth(), threshold) &&
				!Inventory.contains(item -> item.getName().startsWith(itemPrefix))) {
			safe = intConstants[1];
		} else {
			safe = intConstants[0];
			"".length();
			if (((132 + 134 - 76 + 51 ^ 41 + 41 - 63 + 172) & (0x73 ^ 0x2C ^ (0x20 ^ 0x31) ^ -" ".length())) > 0) return ((0xF7 ^ 0x94 ^ (0x2E ^ 0x69)) & (0xE0 ^ 0x91 ^ (0x3C ^ 0x69) ^ -" ".length()) & 1) != 0;
		}
		return (safe & 1) != 0;
	}

	private static boolean isAtMost(int i, int i1) {
		return i <= i1;
	}

	@Override
	public boolean fightStep() {
		int shouldFlee = intConstants[1];

		if (!hasHealthOrFood()) {
			Log.info(stringTable[intConstants[0]]);

			shouldFlee = intConstants[0];
		}

		if (!hasPrayerOrRestore()) {
			Log.info(stringTable[intConstants[3]]);

			shouldFlee = intConstants[0];
		}

		if (!isSafeFromVenom()) {
			Log.info(stringTable[intConstants[4]]);

			shouldFlee = intConstants[0];
		}

		if (isFleeConditionMet()) {
			Log.info(stringTable[intConstants[5]]);

			shouldFlee = intConstants[0];
		}

		if (isZero(shouldFlee)) {
			return intConstants[1] != 0;
		}

		tryHouseTeleport();
		plugin.setActive(intConstants[0] != 0);

		return intConstants[0] != 0;
	}

	private boolean isFleeConditionMet() {
		int venomMargin;
		if (Combat.isVenomed()) {
			venomMargin = intConstants[6];
			"".length();
			if (((0x2C ^ 0x34) & ~(0x68 ^ 0x70)) == " ".length()) {
				return ((0x3E ^ 6) & ~(0xA3 ^ 0x9B) & 1) != 0;
			}
		} else {
			venomMargin = intConstants[1];
		}
		int threshold = healthThreshold + venomMargin;
		int lowHealth;
		if (isAtMost(client.getBoostedSkillLevel(Skill.HITPOINTS), threshold)) {
			lowHealth = intConstants[0];
			"".length();
			if (-"  ".length() >= 0) return ("   ".length() & ("   ".length() ^ -" ".length()) & 1) != 0;
		} else {
			lowHealth = intConstants[1];
		}
		int fenneniaIdle;
		if (isGreater(client.getTickCount() - context.getLastEventTick(), ticksThreshold)) {
			fenneniaIdle = intConstants[0];
			"".length();
			if (null != null) return ((0x8E ^ 0x9D) & ~(0x86 ^ 0x95) & 1) != 0;
		} else {
			fenneniaIdle = intConstants[1];
		}

		int flee;
		if (isNonZero(lowHealth) && isZero(fenneniaIdle) && wasRecentlyHit()) {
			flee = intConstants[0];
			"".length();
			if (((0x39 ^ 0x76) & ~(0x44 ^ 0xB)) >= (0x40 ^ 0x44)) return ((0x23 ^ 0x14) & ~(0xF1 ^ 0xC6) & 1) != 0;
		} else {
			flee = intConstants[1];
		}
		return (flee & 1) != 0;
	}

	private static void initStrings() {
		stringTable = new String[intConstants[11]];
		stringTable[intConstants[1]] = decryptAes("", "");
		stringTable[intConstants[0]] = decryptDes("", "");
		stringTable[intConstants[3]] = decryptAes("", "");
		stringTable[intConstants[4]] = xorDecode("", "");
		stringTable[intConstants[5]] = decryptDes("", "");
		stringTable[intConstants[8]] = decryptAes("", "");
		stringTable[intConstants[9]] = decryptDes("", "");
		stringTable[intConstants[10]] = decryptAes("", "");
	}

	private static boolean isLess(int i, int i1) {
		return i < i1;
	}

	private static boolean isSame(Object o, Object o1) {
		return o == o1;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	@Subscribe
	public void onHitsplatApplied(HitsplatApplied event) {
		if (isSame(event.getActor(), Players.getLocal())) {
			this.lastHitsplatTick = this.client.getTickCount();
		}
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private boolean hasHealthOrFood() {
		if (isGreater(Combat.getCurrentHealth(), this.config.eatAtHP())) {
			return intConstants[0] != 0;
		}

		int hasFood;
		if (isPositive(Inventory.getCount(intConstants[0] != 0, item -> {
			String[] actions = new String[intConstants[0]];
			actions[intConstants[1]] = stringTable[intConstants[10]];
			return item.hasAction(actions);
		}))) {
			hasFood = intConstants[0];
			"".length();
			if (((0x8 ^ 0x21) & ~(0x8F ^ 0xA6)) != 0) return ((0x51 ^ 0x66) & ~(0xF3 ^ 0xC4) & 1) != 0;
		} else {
			hasFood = intConstants[1];
		}
		return (hasFood & 1) != 0;
	}

	@Inject
	protected FleeTask(Client client, TaskContext context, SquireFenneniaConfig config) {
		super(client, context, config);
	}

	private boolean wasRecentlyHit() {
		int recentlyHit;
		if (isAtMost(this.client.getTickCount() - this.lastHitsplatTick, intConstants[8])) {
			recentlyHit = intConstants[0];
			"".length();
			if ("   ".length() < 0) return ((0x4F ^ 0x7E) & ~(0x65 ^ 0x54) & 1) != 0;
		} else {
			recentlyHit = intConstants[1];
		}
		return (recentlyHit & 1) != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static String decryptDes(String cipherText, String keyText) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), intConstants[11]), "DES");

			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[3], keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}
	}

	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[1];
		char[] cs = encoded.toCharArray();
		int length = cs.length;
		int i = intConstants[1];
		while (isLess(i, length)) {
			char c = cs[i];
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++i;
			"".length();
			if (" ".length() >= "   ".length()) return null;
		}
		return String.valueOf(result);
	}

	private static void initConstants() {
		intConstants = new int[12];
		intConstants[0] = " ".length();
		intConstants[1] = (0x95 ^ 0x84) & ~(0x7C ^ 0x6D);
		intConstants[2] = -(~0x60A2 & 0x6CB6) & (~0x4080 & 0x7FDF);
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 0x34 ^ 0x7B ^ (7 ^ 0x4C);
		intConstants[6] = (65 + 12 - -42 + 70 ^ 65 + 68 - -43 + 7);
		intConstants[7] = 0x44 ^ 0x64;
		intConstants[8] = 0x1D ^ 0x18;
		intConstants[9] = 137 + 104 - 90 + 40 ^ 162 + 57 - 203 + 169;
		intConstants[10] = 0x11 ^ 0x16;
		intConstants[11] = (0x85 ^ 0x8D);
	}
}
