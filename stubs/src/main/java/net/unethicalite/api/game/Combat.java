// Stand-in of the game client's Combat: the player's combat state, read from the client.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class Combat
{
	public static int getCurrentHealth()
	{
		return Skills.getBoostedLevel(Skill.HITPOINTS);
	}

	public static int getMissingHealth()
	{
		return Skills.getLevel(Skill.HITPOINTS) - getCurrentHealth();
	}

	public static int getSpecEnergy()
	{
		return Static.getClient().specEnergy;
	}

	public static boolean isSpecEnabled()
	{
		return Static.getClient().specEnabled;
	}

	public static void toggleSpec()
	{
		Static.getClient().record("toggle special attack");
	}

	public static boolean isVenomed()
	{
		return Static.getClient().venomed;
	}

	public static boolean isPoisoned()
	{
		return Static.getClient().poisoned;
	}

	public static boolean isAntifired()
	{
		return Static.getClient().antifired;
	}

	public static boolean isSuperAntifired()
	{
		return Static.getClient().superAntifired;
	}

	/**
	 * Drinks the first boosting potion in the inventory whose skill's boost has fallen to or below
	 * the given percentage of what the potion gives; true when it drank.
	 */
	public static boolean drinkBoostingPotion(int percent)
	{
		Client client = Static.getClient();
		for (BoostingPotion potion : BoostingPotion.values())
		{
			Item item = Inventory.getFirst(i -> i.getName().startsWith(potion.getName()));
			Skill skill = potion.getSkills()[0];
			int boost = client.getBoostedSkillLevel(skill) - client.getRealSkillLevel(skill);
			if (item != null && boost * 100 <= potion.getBoostAmount(skill) * percent)
			{
				item.interact("Drink");
				return true;
			}
		}
		return false;
	}
}
