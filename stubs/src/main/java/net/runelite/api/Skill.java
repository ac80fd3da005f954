// Stand-in of the game client's Skill.
package net.runelite.api;

/**
 * This stub keeps only RuneLite's first seven skills, in the same order; every other skill is
 * missing.
 */
public enum Skill
{
	ATTACK,
	DEFENCE,
	STRENGTH,
	HITPOINTS,
	RANGED,
	PRAYER,
	MAGIC
}
