// Stand-in of the game client's WeaponStyle.
package com.openosrs.client.util;

public enum WeaponStyle
{
	MELEE,
	RANGE,
	MAGIC
}
