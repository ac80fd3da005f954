// Stand-in of the game client's SpellBook: the standard spells the plug-in casts, with their magic level.
package net.unethicalite.api.magic;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

public class SpellBook
{
	public enum Standard
	{
		CRUMBLE_UNDEAD(39, 37),
		TELEPORT_TO_HOUSE(40, 39),
		HIGH_LEVEL_ALCHEMY(55, 44);

		private static final int SPELLBOOK_GROUP = 218;
		private final int level;
		private final int child;

		Standard(int level, int child)
		{
			this.level = level;
			this.child = child;
		}

		public boolean canCast()
		{
			return Skills.getBoostedLevel(Skill.MAGIC) >= level;
		}

		/** The spell's widget id in the spellbook. */
		public int getWidget()
		{
			return SPELLBOOK_GROUP << 16 | child;
		}
	}
}
