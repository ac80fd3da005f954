// Stand-in of the game client's Client: the game world as plain state that a run or a test sets, and the one action log.
package net.runelite.api;

import com.openosrs.client.game.WorldLocation;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

public class Client
{
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileItem> tileItems = new ArrayList<>();
	public final List<TileObject> tileObjects = new ArrayList<>();
	public final List<Projectile> projectiles = new ArrayList<>();
	public final List<Item> inventory = new ArrayList<>();
	public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	public final Map<Integer, Widget> widgets = new HashMap<>();
	public final Map<Integer, ItemComposition> itemCompositions = new HashMap<>();
	public final Map<Integer, Integer> prices = new HashMap<>();
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Skill, Integer> realLevels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public final Set<Prayer> activePrayers = EnumSet.noneOf(Prayer.class);
	public final int[] runePouch = new int[4];
	/** Every game action the plug-in takes, one readable line each. */
	public final List<String> actions = new ArrayList<>();

	public Player localPlayer = new Player("Player", new WorldPoint(3222, 3218, 0));
	public int tickCount;
	public int[] mapRegions = new int[0];
	public boolean instanced;
	public GameState gameState = GameState.LOGGED_IN;
	public LocalPoint destination;

	public boolean venomed, poisoned, antifired, superAntifired, specEnabled;
	public int specEnergy;
	public boolean bankOpen, bankPinOpen, hasRunePouch;
	public boolean dialogCanContinue, dialogViewingOptions, dialogEnterInputOpen;
	public boolean insideHouse;
	public TileObject jewelryBox;
	public WorldLocation houseLocation;

	public void record(String action)
	{
		actions.add(action);
	}

	public int getRealSkillLevel(Skill skill)
	{
		// A skill with no level set reads as 1 in this stub, where RuneLite reports the player's
		// actual level.
		return realLevels.getOrDefault(skill, 1);
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return boostedLevels.getOrDefault(skill, getRealSkillLevel(skill));
	}

	public ItemComposition getItemComposition(int id)
	{
		// An id with no composition set gives null in this stub, unlike RuneLite, which loads the
		// definition for any id.
		return itemCompositions.get(id);
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public int[] getMapRegions()
	{
		return mapRegions;
	}

	public int getPlane()
	{
		return localPlayer.getWorldLocation().getPlane();
	}

	public int getTickCount()
	{
		return tickCount;
	}

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public GameState getGameState()
	{
		return gameState;
	}

	public LocalPoint getLocalDestinationLocation()
	{
		return destination;
	}
}
