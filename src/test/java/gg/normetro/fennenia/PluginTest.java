/*
 * Checks how the plug-in registers and removes its parts, and how it totals loot. Starting adds
 * the tile overlay and the info box to the overlay manager, and registers the chat listener and
 * the task context on the event bus. forceStop removes all of them. A posted NpcLootReceived adds
 * price times quantity to getLootValue.
 */
package gg.normetro.fennenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fennenia.tasks.FenneniaChatListener;
import fennenia.tasks.TaskContext;
import gg.normetro.fennenia.ui.FenneniaInfoBox;

import java.util.List;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.game.ItemStack;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;

class PluginTest extends HostTest
{
	@Test
	void startAddsOverlaysAndListenersAndForceStopTakesThemAway()
	{
		OverlayManager overlays = plugin.getInjector().getInstance(OverlayManager.class);
		EventBus eventBus = plugin.getInjector().getInstance(EventBus.class);
		Object listener = plugin.getInjector().getInstance(FenneniaChatListener.class);
		Object context = plugin.getInjector().getInstance(TaskContext.class);

		assertTrue(overlays.getOverlays().contains(plugin.getOverlay()));
		assertTrue(overlays.getOverlays().stream().anyMatch(FenneniaInfoBox.class::isInstance));
		assertTrue(eventBus.isRegistered(listener));
		assertTrue(eventBus.isRegistered(context));

		plugin.forceStop();

		// The manager's list ends up fully empty, not merely without the two overlays checked
		// above.
		assertTrue(overlays.getOverlays().isEmpty());
		assertFalse(eventBus.isRegistered(listener));
		assertFalse(eventBus.isRegistered(context));
	}

	@Test
	void lootAddsPriceTimesQuantity()
	{
		client.prices.put(1751, 1500);
		client.prices.put(536, 2000);

		post(new NpcLootReceived(List.of(new ItemStack(1751, 3), new ItemStack(536, 1))));

		// 1500 * 3 + 2000 * 1 = 6500, starting from no earlier loot.
		assertEquals(6500, plugin.getLootValue());
	}
}
