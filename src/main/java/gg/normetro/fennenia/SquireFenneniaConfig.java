/*
 * Declares the plug-in's settings under the group squirefennenia, which is the group the tests
 * write to by these same key names. Each default method gives the value used until the user sets
 * one.
 */
package gg.normetro.fennenia;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.bankloadouts.LoadoutSelection;

@ConfigGroup("squirefennenia")
public interface SquireFenneniaConfig extends Config
{
	@ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "The items each trip starts with")
	default LoadoutSelection bankLoadout()
	{
		// The first array holds inventory item ids and the second holds equipment ids, as the trip
		// tests fill them; both are empty by default.
		return new LoadoutSelection(new BankLoadout(new int[0], new int[0]));
	}

	@ConfigItem(keyName = "bankLocation", name = "Bank location", description = "Where the plug-in banks")
	default BankLocation bankLocation()
	{
		// The only constant BankLocation declares, and also the default.
		return BankLocation.FEROX_ENCLAVE;
	}

	@ConfigItem(keyName = "eatAtHP", name = "Eat at HP", description = "Eat when hitpoints fall to this")
	default int eatAtHP()
	{
		return 50;
	}

	@ConfigItem(keyName = "multiple", name = "Loot multiple", description = "Items that count as room for loot")
	default int multiple()
	{
		return 0;
	}

	@ConfigItem(keyName = "alch", name = "Alch", description = "Cast high level alchemy on drops during the fight")
	default boolean alch()
	{
		return false;
	}

	@ConfigItem(keyName = "debug", name = "Debug", description = "Show the fight's state in the info box")
	default boolean debug()
	{
		return false;
	}
}
