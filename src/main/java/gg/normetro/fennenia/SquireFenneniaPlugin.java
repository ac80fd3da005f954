package gg.normetro.fennenia;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.ui.FenneniaInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.game.Prices;

import fennenia.tasks.PrayerTask;
import fennenia.tasks.SpecTask;
import fennenia.tasks.BoltSwapTask;
import fennenia.tasks.WalkToSafeSpotTask;
import fennenia.tasks.AntifireTask;
import fennenia.tasks.CombatPotionTask;
import fennenia.tasks.EatTask;
import fennenia.tasks.PrayerPotionTask;
import fennenia.tasks.TickEatTask;
import fennenia.tasks.VenomTask;
import fennenia.tasks.AlchemyTask;
import fennenia.tasks.LootTask;
import fennenia.tasks.BoatBoardingTask;
import fennenia.tasks.TraverseToRellekkaTask;
import fennenia.tasks.EnterFightTask;
import fennenia.tasks.TileOverlay;
import fennenia.tasks.ClaimDeathItemsTask;
import fennenia.tasks.FenneniaChatListener;
import fennenia.tasks.TaskContext;
import fennenia.tasks.BankLoadoutTask;
import fennenia.tasks.EnterPortalTask;
import fennenia.tasks.WalkToBankTask;
import fennenia.tasks.HandleHouseTask;
import fennenia.tasks.OpenBankTask;
import fennenia.tasks.TeleportToRellekaTask;
import fennenia.tasks.AttackTask;
import gg.normetro.fennenia.tasks.CombatTask;
import fennenia.tasks.FleeTask;
import fennenia.tasks.ZombieSpawnTask;
import fennenia.tasks.PokeTask;

@SquireUtil
@PluginDescriptor(
	name = "Squire Fennenia",
	description = "Kills the big blue dragon",
	tags = { "fennenia", "prayer", "bones" },
	enabledByDefault = false
)
public class SquireFenneniaPlugin extends SquirePlugin
{
	@Inject
	FenneniaChatListener chatListener;

	@Getter
	private int kills = 0;
	@Getter
	private @Setter boolean active = false;
	@Getter
	private int tickCount = 0;
	@Getter
	private @Setter boolean finished = false;

	@Inject
	private EventBus eventBus;

	@Subscribe
	public void onNpcLootReceived(NpcLootReceived received)
	{
		int loot = received.getItems().stream().mapToInt(l -> Prices.getItemPrice(l.getId()) * l.getQuantity()).sum();
		this.lootValue += loot;
	}

	@Getter
	private int lootValue = 0;

	@Getter
	@Inject
	TileOverlay overlay;

	@Inject
	OverlayManager overlayManager;

	@Inject
	ClientToolbar clientToolbar;

	@Subscribe
	public void onChatMessage(ChatMessage e)
	{
		if (e.getMessage().contains(strings[0]))
		{
			kills++;
		}

		if (e.getMessage().contains(strings[1]))
		{
			setFinished(true);
			Log.info(strings[2]);
			forceStop();
		}
	}

	@Inject
	private FenneniaInfoBox infoBox;

	@Override
	protected void onStart()
	{
		resetState();

		overlayManager.add(overlay);
		overlayManager.add(infoBox);

		context.reset();
		eventBus.register(chatListener);
		eventBus.register(context);
		active = true;

	}

	private void resetState()
	{
		kills = 0;
		active = false;
		tickCount = 0;
		finished = false;
		lootValue = 0;
	}

	@Override
	protected void onStop()
	{
		overlayManager.remove(overlay);
		overlayManager.remove(infoBox);
		eventBus.unregister(chatListener);
		eventBus.unregister(context);
	}

	@Inject
	TaskContext context;

	@Override
	protected Class<?>[] tasks()
	{
		return new Class[]{
			FleeTask.class,
			PrayerTask.class,
			TickEatTask.class,
			EatTask.class,
			AntifireTask.class,
			PrayerPotionTask.class,
			VenomTask.class,
			CombatPotionTask.class,
			CombatTask.class,
			SpecTask.class,
			AttackTask.class,
			LootTask.class,
			PokeTask.class,
			ZombieSpawnTask.class,
			WalkToSafeSpotTask.class,
			BoltSwapTask.class,
			AlchemyTask.class,
			EnterFightTask.class,
			BoatBoardingTask.class,
			ClaimDeathItemsTask.class,
			TraverseToRellekkaTask.class,
			BankLoadoutTask.class,
			OpenBankTask.class,
			TeleportToRellekaTask.class,
			EnterPortalTask.class,
			WalkToBankTask.class,
			HandleHouseTask.class
		};
	}

	@Provides
	SquireFenneniaConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquireFenneniaConfig.class);
	}

	private static int[] constants;

	// The constants must be set up before the strings are decoded
	static
	{
		initIntConstants();
		initStrings();
	}

	private static String decryptBlowfish(String encryptedText, String key) {
		try {
			// Derive a key from the input string
			MessageDigest sha = MessageDigest.getInstance("");
			byte[] derivedKey = sha.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(derivedKey, "Blowfish");
			
			// Initialize the cipher for decryption with Blowfish
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], secretKey);
			
			// Decrypt the data and decode it from Base64
			byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			
			// Convert the decrypted bytes into a string
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String encryptedText, String key) {
		try {
			// Derive a key from the input string
			MessageDigest sha = MessageDigest.getInstance("");
			byte[] derivedKey = sha.digest(key.getBytes(StandardCharsets.UTF_8));
			
			// DES uses a 8-byte (64-bit) key, so we need to truncate the derived key if it's longer
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(derivedKey, SquireFenneniaPlugin.constants[9]), "DES");
			
			// Initialize the cipher for decryption with DES
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], secretKey);
			
			// Decrypt the data and decode it from Base64
			byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			
			// Convert the decrypted bytes into a string
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initStrings() {
		strings = new String[constants[4]];
		strings[constants[0]] = SquireFenneniaPlugin.decryptDes("", "OEpou");
		strings[constants[2]] = SquireFenneniaPlugin.decodeXorBase64("", "");
		strings[constants[3]] = SquireFenneniaPlugin.decryptBlowfish("", "");
	}

	private static String[] strings;

		private static void initIntConstants() {
			constants = new int[28];
			constants[0] = (0xF & 0x51) & (~((0x5E & 0x67) | (~(0x0 ^ 0x5E))));
			constants[1] = 0xcf ^ 0x9f ^ (0xec ^ 0xa7);
			constants[2] = 1;
			constants[3] = 2;
			constants[4] = 3;
			constants[5] = 0x1c ^ 0x18;
			constants[6] = 156 + 12 - 99 + 89 ^ 84 + 81 - 18 + 8;
			constants[7] = (0x2A ^ 0x2C);
			constants[8] = 0x7f ^ 0x40 ^ (1 ^ 0x39);
			constants[9] = 0xaf ^ 0x94 ^ (0xb2 ^ 0x81);
			constants[10] = 0xb9 ^ 0xb0;
			constants[11] = 9 ^ 5 ^ (0xc3 ^ 0xc5);
			constants[12] = 0x24 ^ 0x66 ^ (0xf2 ^ 0xbb);
			constants[13] = 8 + 55 - 21 + 111 ^ 59 + 78 - 92 + 104;
			constants[14] = 87 + 134 - 86 + 23 ^ 122 + 27 - 107 + 105;
			constants[15] = 0x44 ^ 0x4a;
			constants[16] = 0x14 ^ 0x5a ^ (0xe9 ^ 0xa8);
			constants[17] = 0xf ^ 0x1f;
			constants[18] = 0xd5 ^ 0xc4;
			constants[19] = 0x67 ^ 0x75;
			constants[20] = 0xb3 ^ 0xa0;
			constants[21] = 0xb5 ^ 0x85 ^ (0x84 ^ 0xa0);
			constants[22] = 0x38 ^ 0x2d;
			constants[23] = 105 + 161 - 68 + 14 ^ 152 + 66 - 97 + 73;
			constants[24] = 100 + 160 - 237 + 190 ^ 55 + 84 - -4 + 51;
			constants[25] = 0x1f ^ 7;
			constants[26] = 8 ^ 0x7a ^ (0x3d ^ 0x56);
			constants[27] = 138 + 63 - 96 + 50 ^ 102 + 35 - 75 + 67;
		}		
		

	public SquireFenneniaPlugin()
	{
		finished = false;
		lootValue = 0;
	}

	private static String decodeXorBase64(String base64Encoded, String key) {
		// Decode the Base64 string to bytes
		base64Encoded = new String(Base64.getDecoder().decode(base64Encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		// Create a StringBuilder to store the decoded result
		StringBuilder decodedString = new StringBuilder();
		
		// Convert the key string to a character array to manage its usage
		char[] keyArray = key.toCharArray();
		int keyIndex = 0;
		
		// Iterate over each character of the base64Encoded string
		char[] chars = base64Encoded.toCharArray();
		int length = chars.length;
	
		for(int i = SquireFenneniaPlugin.constants[0]; isLessThan(i, length); ++i) {
			char encodedChar = chars[i];
	
			// XOR the current encoded character with the current key character
				char decodedChar = (char) (encodedChar ^ keyArray[keyIndex % keyArray.length]);
	
				// Append the decoded character to the StringBuilder
				decodedString.append(decodedChar);
	
				// Increment the key index to use the next character of the key
				keyIndex++;
		}
	
		// Convert the StringBuilder to a String
		return String.valueOf(decodedString);
	}

	private static boolean isLessThan(int left, int right)   { for(; left < right; ++ left) { return true; } while(left > right) { return false; } return false; }

}
