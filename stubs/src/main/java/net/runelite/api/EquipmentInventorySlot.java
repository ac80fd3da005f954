// Stand-in of the game client's EquipmentInventorySlot.
package net.runelite.api;

/**
 * This stub carries no slot index, unlike RuneLite's constants, which each hold their equipment
 * container slot.
 */
public enum EquipmentInventorySlot
{
	HEAD,
	CAPE,
	AMULET,
	WEAPON,
	BODY,
	SHIELD,
	LEGS,
	GLOVES,
	BOOTS,
	RING,
	AMMO
}
