package fennenia.tasks;

import com.openosrs.client.util.WeaponMap;
import com.openosrs.client.util.WeaponStyle;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Pray", priority = Integer.MAX_VALUE)
public class PrayerTask extends BaseFenneniaTask {
	@Inject
	protected PrayerTask(Client client, TaskContext ctx, SquireFenneniaConfig config) {
		super(client, ctx, config);
	}

	@Override
	public boolean fightStep() {
		NPC fennenia = context.getFennenia(true);
		if (fennenia == null) {
			if (Prayers.anyActive()) {
				Prayers.disableAll();
				return true;
			}

			return false;
		}

		List<Prayer> prayers = new ArrayList<>();
		prayers.add(Prayer.PROTECT_FROM_MAGIC);
		prayers.addAll(getWeaponPrayers());
		Prayers.flick(prayers);
		return true;
	}

	private List<Prayer> getWeaponPrayers() {
		Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		if (weapon == null) {
			return getMeleePrayers();
		}

		WeaponStyle style = WeaponMap.StyleMap.getOrDefault(weapon.getId(), WeaponStyle.MELEE);
		if (style == WeaponStyle.MELEE) {
			return getMeleePrayers();
		} else {
			return getRangedPrayers();
		}
	}

	private List<Prayer> getRangedPrayers() {
		int rigourVarBit = 5451;
		if (Vars.getBit(rigourVarBit) == 0) {
			return List.of(Prayer.EAGLE_EYE, Prayer.STEEL_SKIN);
		} else {
			return Collections.singletonList(Prayer.RIGOUR);
		}
	}

	private List<Prayer> getMeleePrayers() {
		int pietyVarBit = 3909;
		if (Vars.getBit(pietyVarBit) == 0) {
			return List.of(Prayer.ULTIMATE_STRENGTH, Prayer.INCREDIBLE_REFLEXES);
		} else if (Skills.getLevel(Skill.PRAYER) >= 70) {
			return Collections.singletonList(Prayer.PIETY);
		} else {
			return Collections.singletonList(Prayer.CHIVALRY);
		}
	}
}
