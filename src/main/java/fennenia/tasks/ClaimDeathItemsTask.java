package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.RunePouch;
import net.unethicalite.api.magic.RunePouch.RuneSlot;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(
	name = "Claiming death items",
	priority = 125,
	register = true,
	blocking = true
)
public class ClaimDeathItemsTask extends Task {
	private final SquireFenneniaPlugin plugin;
	private final SquireFenneniaConfig config;

	@Inject
	public ClaimDeathItemsTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config) {
		this.plugin = plugin;
		this.config = config;
	}

	@Override
	public boolean run() {
		if (!plugin.isFinished()) {
			return false;
		}

		if (Bank.isPinWindowOpen()) {
			Log.info(stringTable[constantTable[0]]);
			return true;
		}

		if (Dialog.canContinue()) {
			plugin.setFinished(false);
			return false;
		}

		if (Dialog.isViewingOptions()) {
			Dialog.chooseOption(2);
			return true;
		}

		if (Inventory.isFull()) {
			int[] gear = config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup().getIds();
			if (Inventory.contains(gear)) {
				Log.info(stringTable[constantTable[1]]);
				Gear.swapTo(gear);
			}
			else {
				Log.info(stringTable[constantTable[2]]);
				fillRunePouch();
			}
			return true;
		}

		Widget deathWidget = Widgets.get(deathWidgetGroupId, deathWidgetChildId);
		if (!Widgets.isVisible(deathWidget)) {
			Log.info(stringTable[constantTable[4]]);
			NPC deathNpc = NPCs.getNearest(x -> x.hasAction(stringTable[constantTable[18]]) && x.getName().equals(stringTable[constantTable[19]]));
			if (deathNpc == null) {
				return false;
			}

			deathNpc.interact(stringTable[constantTable[5]]);
			return true;
		}

		Widget[] items = deathWidget.getChildren();
		if (items != null && items.length != 0 && !allHidden(items)) {
			Widget selectedWidget = Widgets.get(deathWidgetGroupId, claimWidgetChildId);
			if (Widgets.isVisible(selectedWidget) && selectedWidget.hasAction(stringTable[constantTable[7]])) {
				Log.info(stringTable[constantTable[8]]);
				selectedWidget.interact(stringTable[constantTable[9]]);
				return true;
			}

			if (Widgets.isVisible(selectedWidget) && selectedWidget.hasAction(stringTable[constantTable[10]])) {
				Log.info(stringTable[constantTable[11]]);
				selectedWidget.interact(stringTable[constantTable[12]]);
				return true;
			}

			return false;
		}
		else {
			Log.info(stringTable[constantTable[6]]);
			plugin.setFinished(false);
		}
		return true;
	}

	@Subscribe
	public void onChatMessage(ChatMessage evt) {
		if (evt.getMessage().contains(stringTable[constantTable[14]])) {
			plugin.setFinished(true);
		}
	}

	private void fillRunePouch() {
		if (!RunePouch.hasPouch()) {
			return;
		}

		if (!Inventory.contains(item -> item.getName().toLowerCase().endsWith(stringTable[constantTable[17]]))) {
			return;
		}

		Item runes = Inventory.getFirst(item -> item.getName().toLowerCase().contains(stringTable[constantTable[16]]));
		// Number of pouch slots to check
		int pouchSlots = Inventory.contains(stringTable[constantTable[13]]) ? 4 : 3;

		for (int i = 0; i < pouchSlots; i++) {
			if (RuneSlot.values()[i].getQuantity() > 0) {
				continue;
			}

			Item pouch = Inventory.getFirst(item -> item.getName().toLowerCase().endsWith(stringTable[constantTable[15]]));
			if (pouch == null) {
				return;
			}

			pouch.useOn(runes);
			return;
		}
	}

	private boolean allHidden(Widget[] widgets) {
		for (Widget x : widgets) {
			if (Widgets.isVisible(x)) {
				return false;
			}
		}

		return true;
	}

	private static final int deathWidgetGroupId = 602, deathWidgetChildId = 3, claimWidgetChildId = 6;

	static {
		initConstants();
		initStrings();
	}
	private static int[] constantTable;
	// Decoded string table, filled once at class load
	private static String[] stringTable;
	private static void initConstants() {
		constantTable = new int[22];
		constantTable[0] = (0x24 ^ 0x74 ^ (0x22 ^ 0x78)) & (99 + 21 - -15 + 7 ^ 91 + 60 - 47 + 28 ^ -" ".length());
		constantTable[1] = " ".length();
		constantTable[2] = "  ".length();
		constantTable[3] = -(~0xe58 & 0x7fda) & (~0xc04 & 0x7fdf);
		constantTable[4] = "   ".length();
		constantTable[5] = 134 + 16 - -10 + 10 ^ 113 + 79 - 146 + 128;
		constantTable[6] = 0x90 ^ 0xa5 ^ (0xb0 ^ 0x80);
		constantTable[7] = 64 + 19 - 31 + 114 ^ 154 + 37 - 115 + 84;
		constantTable[8] = 148 + 96 - 113 + 60 ^ 68 + 155 - 120 + 81;
		constantTable[9] = 0x1a ^ 0x12;
		constantTable[10] = 70 + 166 - 100 + 50 ^ 11 + 52 - 5 + 121;
		constantTable[11] = 157 + 155 - 238 + 93 ^ 111 + 45 - -8 + 9;
		constantTable[12] = 136 + 83 - 135 + 95 ^ 111 + 173 - 108 + 8;
		constantTable[13] = 0xa6 ^ 0xaa;
		constantTable[14] = 0x27 ^ 0x2a;
		constantTable[15] = 116 + 14 - 64 + 62 ^ 11 + 131 - 94 + 94;
		constantTable[16] = 0xcb ^ 0xc4;
		constantTable[17] = 0x7e ^ 0x6e;
		constantTable[18] = 0x8c ^ 0x99 ^ (0xa1 ^ 0xa5);
		constantTable[19] = 0xe ^ 0x10 ^ (0x8a ^ 0x86);
		constantTable[20] = ~0x401 & 0xb7ff;
		constantTable[21] = 0x43 ^ 0x50;
	}
	private static boolean isLess(int n, int n2) {
		return n < n2;
	}
	private static String decodeXor(final String s, final String s2) {
		String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = constantTable[0];
		final char[] charArray2 = s3.toCharArray();
		for (int length = charArray2.length, i = constantTable[0]; isLess(i, length); ++i) {
			final char c = charArray2[i];
			sb.append((char)(c ^ charArray[n % charArray.length]));
			++n;
		}
		s3 = String.valueOf(sb);
		return s3;
	}
	private static String decodeDes(String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), constantTable[9]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(constantTable[2], key);
			s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception s3) {
			s3.printStackTrace();
			s = null;
		}
		return s;
	}
	private static String decodeWithHashedKey(String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(constantTable[2], key);
			s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception s3) {
			s3.printStackTrace();
			s = null;
		}
		return s;
	}
	private static void initStrings() {
		stringTable = new String[constantTable[21]];
		stringTable[constantTable[0]] = decodeXor("", "");
		stringTable[constantTable[1]] = decodeDes("", "");
		stringTable[constantTable[2]] = decodeDes("", "");
		stringTable[constantTable[4]] = decodeDes("", "");
		stringTable[constantTable[5]] = decodeWithHashedKey("", "");
		stringTable[constantTable[6]] = decodeDes("", "");
		stringTable[constantTable[7]] = decodeWithHashedKey("", "");
		stringTable[constantTable[8]] = decodeWithHashedKey("", "");
		stringTable[constantTable[9]] = decodeWithHashedKey("", "");
		stringTable[constantTable[10]] = decodeDes("", "");
		stringTable[constantTable[11]] = decodeXor("", "");
		stringTable[constantTable[12]] = decodeDes("", "");
		stringTable[constantTable[13]] = decodeDes("", "");
		stringTable[constantTable[14]] = decodeXor("", "");
		stringTable[constantTable[15]] = decodeWithHashedKey("", "");
		stringTable[constantTable[16]] = decodeWithHashedKey("", "");
		stringTable[constantTable[17]] = decodeXor("", "");
		stringTable[constantTable[18]] = decodeDes("", "");
		stringTable[constantTable[19]] = decodeXor("", "");
	}
}
