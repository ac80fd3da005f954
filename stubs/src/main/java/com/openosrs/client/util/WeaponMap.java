// Stand-in of the game client's WeaponMap: the attack style of weapons by item id; a weapon not listed fights in melee.
package com.openosrs.client.util;

import java.util.Map;

public class WeaponMap
{
	/**
	 * Lists four weapons only; the client's map covers many more.
	 */
	public static final Map<Integer, WeaponStyle> StyleMap = Map.of(
		861, WeaponStyle.RANGE,
		9185, WeaponStyle.RANGE,
		11785, WeaponStyle.RANGE,
		4675, WeaponStyle.MAGIC
	);
}
