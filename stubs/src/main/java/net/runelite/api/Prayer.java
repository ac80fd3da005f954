// Stand-in of the game client's Prayer.
package net.runelite.api;

/**
 * This stub has only eight of RuneLite's prayers, so their ordinals differ from the real enum's.
 */
public enum Prayer
{
	PROTECT_FROM_MAGIC,
	STEEL_SKIN,
	ULTIMATE_STRENGTH,
	INCREDIBLE_REFLEXES,
	EAGLE_EYE,
	CHIVALRY,
	PIETY,
	RIGOUR
}
