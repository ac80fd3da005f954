package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Swapping bolts", priority = 50)
public class BoltSwapTask extends BaseFenneniaTask {
	@Inject
	protected BoltSwapTask(Client client, TaskContext ctx, SquireFenneniaConfig config) {
		super(client, ctx, config);
	}

	private static final int threshold;

	@Override
	public boolean fightStep() {
		NPC fennenia = context.getFennenia(true);
		if (fennenia == null) {
			return false;
		}

		double hpRemaining = ((double) fennenia.getHealthRatio() / fennenia.getHealthScale()) * 100;
		boolean aboveThreshold = hpRemaining > threshold;
		Item bolts = aboveThreshold ? Inventory.getFirst(item -> item.getName().contains(strings[4]) && item.getName().toLowerCase().contains(strings[5])) :
				Inventory.getFirst(item -> item.getName().contains(strings[2]) && item.getName().toLowerCase().contains(strings[3]));
		if (bolts == null) {
			return false;
		}

		if (!bolts.hasAction(strings[1])) {
			return false;
		}

		bolts.interact(strings[0]);
		return true;
	}

	private static String[] strings;

	private static String decryptDes(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static String decrypt(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static String decodeXor(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyArray = key.toCharArray();
		int keyCounter = constants[1];
		for (char c : input.toCharArray()) {
			sb.append((char) (c ^ keyArray[keyCounter % keyArray.length]));
			keyCounter++;
		}

		return String.valueOf(sb);
	}

	private static int[] constants;

	private static void initStrings() {
		strings = new String[constants[7]];
		strings[0] = decryptDes("", "");
		strings[1] = decryptDes("", "");
		strings[2] = decrypt("", "");
		strings[3] = decodeXor("", "");
		strings[4] = decryptDes("", "");
		strings[5] = decryptDes("", "");
	}

	private static void initConstants() {
		constants = new int[9];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 35;
		constants[7] = 6;
		constants[8] = 8;
	}

	static {
		initConstants();
		initStrings();
		threshold = constants[6];
	}
}
