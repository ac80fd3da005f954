/*
 * Builds a top-left stats panel each frame from the plugin's counters, with extra rows from the
 * task context when debug mode is on. A static initializer fills an integer table and then a
 * string table filled by the three decode helpers. The render method reads row labels and format
 * patterns from the string table by index, and it compares against entries of the integer table
 * where a boolean literal would do. scaleToHourly turns the plugin's totals into per-hour rates
 * from its start instant.
 */
package gg.normetro.fennenia.ui;

import com.google.inject.Inject;

import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.runelite.client.util.QuantityFormatter;
import net.unethicalite.api.commons.Time;
import net.unethicalite.client.Static;

import fennenia.tasks.TaskContext;
import fennenia.tasks.FenneniaChatListener;

public class FenneniaInfoBox extends OverlayPanel {

    private final FenneniaChatListener chatListener;

    private final SquireFenneniaPlugin plugin;

    private SquireFenneniaConfig config;

    private final TaskContext context;

    private static int[] ints;

    private static String[] strings;

    static {
        // The integer table must be filled first, because initStringTable sizes its array from
        // ints[17] and the helpers read ints[2], ints[4] and ints[10].
        initIntConstants();
        initStringTable();
    }

    // stats panel in the top left, skipped while painting is disabled
    @Override
    public Dimension render(Graphics2D graphics) {
        // ints[2] is 0, so this compares against false and returns null, drawing nothing, whenever
        // painting is disabled.
        if (plugin.isPaintDisabled() != (ints[2] != 0)) {
            return null;
        }

        // ints[0] is 10, giving a 10 px border on every side; the preferred size below is 258 wide
        // (ints[1]) by 0 tall (ints[2]).
        panelComponent.setBorder(new Rectangle(ints[0], ints[0], ints[0], ints[0]));
        panelComponent.setPreferredSize(new Dimension(ints[1], ints[2]));
        panelComponent.getChildren().add(
                TitleComponent.builder()
                        .color(ColorScheme.BRAND_ORANGE)
                        .text(
                                strings[0]
                        )
                        .build()
        );

        panelComponent.getChildren().add(LineComponent.builder().left(
                        strings[1]
                )
                .right(
                        strings[2]
                )
                .build());

        // Elapsed run time is measured from the plugin's start instant to now.
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(
                        strings[3]
                ).right(
                        Time.format(duration)
                )
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(
                        strings[4]
                )
                .right(
                        plugin.getManager().getCurrentTask()
                )
                .build());

        // The pattern strings[6] receives the kill total and its hourly rate, in that order.
        panelComponent.getChildren().add(LineComponent.builder()
                .left(
                        strings[5]
                )
                .right(
                        String.format(strings[6],
                                plugin.getKills(),
                                scaleToHourly(plugin.getKills())
                        )
                )
                .build());

        // Both the loot total and the hourly loot pass through quantityToRSDecimalStack, so the
        // pattern strings[8] receives two formatted strings rather than numbers.
        panelComponent.getChildren().add(LineComponent.builder()
                .left(
                        strings[7]
                )
                .right(
                        String.format(strings[8],
                                QuantityFormatter.quantityToRSDecimalStack(plugin.getLootValue()),
                                QuantityFormatter.quantityToRSDecimalStack(scaleToHourly(plugin.getLootValue()))
                        )
                )
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(
                        strings[9]
                )
                .right(
                        String.format(strings[10],
                                plugin.getTickCount()
                        )
                )
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(
                        strings[11]
                )
                .right(String.valueOf(plugin.isActive()))
                .build());

        // ints[3] is 1, so getFennenia is called with true.
        NPC npc = context.getFennenia(ints[3] != 0);
        // The comparison is against false, so the four debug rows are added only when an NPC was
        // returned and the debug option is enabled.
        if (Objects.nonNull(npc) && config.debug() != (ints[2] != 0) ) { // only show when debugging
            panelComponent.getChildren().add(
                LineComponent.builder()
                .left(strings[12])
                .right(String.valueOf(npc.getActionFrame()))
                .build()
            );
            // Ticks since the context's last event, for example client tick 1050 minus last event
            // tick 1042 shows 8.
            panelComponent.getChildren().add(
                LineComponent.builder()
                .left(strings[13])
                .right(String.valueOf(Static.getClient().getTickCount() - context.getLastEventTick()))
                .build()
            );

            panelComponent.getChildren().add(
                LineComponent.builder()
                .left(strings[14])
                .right(String.valueOf(context.isBusy()))
                .build()
            );
            panelComponent.getChildren().add(
                LineComponent.builder()
                .left(strings[15])
                .right(String.valueOf(context.getActiveThreat()))
                .build()
            );
        }

        // The parent panel lays out and paints every row added above.
        return super.render(graphics);
    }

    /**
     * The constructor has Guice supply the plugin, listener, context and config, and it sets
     * top-left as the overlay position.
     */
    @Inject
    public FenneniaInfoBox(SquireFenneniaPlugin plugin, FenneniaChatListener chatListener, TaskContext context, SquireFenneniaConfig config) {
        this.plugin = plugin;
        this.chatListener = chatListener;
        this.context = context;
        this.config = config;
        setPosition(OverlayPosition.TOP_LEFT);
    }

    /**
     * Scales a running total to a per-hour figure as input times 3,600,000 ms divided by elapsed
     * ms, computed in double and then truncated to int. For example, 30 kills after 30 minutes
     * gives 30 × 3,600,000 / 1,800,000 = 60. A zero elapsed duration returns 0 instead of dividing
     * by zero, and Java's narrowing cast clamps a very large result to Integer.MAX_VALUE.
     */
    public int scaleToHourly(int input) {
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        return duration.isZero() == (ints[2] != 0) ? (int) (((double) input * Duration.ofHours(1).toMillis()) / duration.toMillis()) :  0;
    }

    private static void initIntConstants() {
        // The table holds 18 entries; index 2 holds 0, used in the comparisons above, and index 17
        // holds 16, the size of the string table.
        ints = new int[18];
                ints[0] = 0xa;
                ints[1] = 0x102;
                ints[2] = 0x0;
                ints[3] = 0x1;
                ints[4] = 0x2;
                ints[5] = 0x3;
                ints[6] = 0x4;
                ints[7] = 0x5;
                ints[8] = 0x6;
                ints[9] = 0x7;
                ints[10] = 0x8;
                ints[11] = 0x9;
                ints[12] = 0xb;
                ints[13] = 0xc;
                ints[14] = 0xd;
                ints[15] = 0xe;
                ints[16] = 0xf;
                ints[17] = 0x10;
    }

    private static void initStringTable() {
        // Each of the 16 slots is filled by one of the three decode helpers, each given an encoded
        // text and a key argument.
        strings = new String[ints[17]];
        strings[0x0] = decryptBlankKey("", "");
        strings[0x1] = decryptDes("", "");
        strings[0x2] = xorDecode("", "");
        strings[0x3] = decryptDes("", "");
        strings[0x4] = decryptDes("", "");
        strings[0x5] = xorDecode("", "");
        strings[0x6] = decryptDes("", "");
        strings[0x7] = decryptBlankKey("", "");
        strings[0x8] = xorDecode("", "");
        strings[0x9] = decryptDes("", "");
        strings[0xa] = decryptDes("", "");
        strings[0xb] = decryptBlankKey("", "");
        strings[0xc] = decryptDes("", "");
        strings[0xd] = xorDecode("", "");
        strings[0xe] = xorDecode("", "");
        strings[0xf] = decryptDes("", "");
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key's characters
     * in a repeating cycle starting at ints[2], which is 0. For example, with a 3-character key,
     * the fifth character uses key[4 % 3], which is key[1].
     */
    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int indexInKey = ints[2];
        for (char c : str.toCharArray()) {
            c ^= keyChars[indexInKey % keyChars.length];
            sb.append(c);
            indexInKey++;
        }
        return String.valueOf(sb);
    }

    /**
     * Hashes the secret, keeps the first ints[10] (8) bytes of the digest as the DES key, and
     * decrypts the Base64-decoded text with mode ints[4]. That value is 2, the same as
     * Cipher.DECRYPT_MODE. Any exception is printed, and the method returns null, which leaves
     * that table slot null.
     */
    private static String decryptDes(String text, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), ints[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[4], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same flow as decryptDes, except that the whole digest is used as key bytes
     * without truncation. Failures are likewise printed and the method returns null.
     */
    private static String decryptBlankKey(String text, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[4], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
