package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.ClueChestSetEntry;
import com.syrorel.osrs.model.item.ItemDef;

import java.util.Map;

/**
 * Holds one map per clue tier, beginner through master. Each map goes from a String key to a
 * ClueChestSetEntry.
 */
public class ClueChest implements PScript {
	
	/** The clue chest entries for each clue tier */
	private Map<String, ClueChestSetEntry> beginner;
	private Map<String, ClueChestSetEntry> easy;
	private Map<String, ClueChestSetEntry> medium;
	private Map<String, ClueChestSetEntry> hard;
	private Map<String, ClueChestSetEntry> elite;
	private Map<String, ClueChestSetEntry> master;
	
	/** The player */
	private Player player;
	
	@Override
	@SuppressWarnings("unchecked")
	public void load(Map<String, Object> map) {
		// Each tier is read from its own key, and a key absent from the map leaves that tier null.
		// The cast only checks that the value is a Map, so wrongly typed entries fail later, when
		// they are read as ClueChestSetEntry.
		beginner = (Map<String, ClueChestSetEntry>) map.get("beginnerChest");
		easy = (Map<String, ClueChestSetEntry>) map.get("easyChest");
		medium = (Map<String, ClueChestSetEntry>) map.get("mediumChest");
		hard = (Map<String, ClueChestSetEntry>) map.get("hardChest");
		elite = (Map<String, ClueChestSetEntry>) map.get("eliteChest");
		master = (Map<String, ClueChestSetEntry>) map.get("masterChest");
	}
	
	@Override
	public boolean save(Map<String, Object> map) {
		// These key names must match the ones load reads, or saved tiers will not come back. A
		// null tier is stored as a null value, and this always reports success.
		map.put("beginnerChest", beginner);
		map.put("easyChest", easy);
		map.put("mediumChest", medium);
		map.put("hardChest", hard);
		map.put("eliteChest", elite);
		map.put("masterChest", master);
		return true;
	}
	
	/*
	 * Other Methods
	 */
	
	/** Opens the clue chest. */
	public void open(ItemDef.ClueChestType type) {
		;
	}
	
	/** Adds an item of the given item id to the clue chest. */
	public void addItem(int itemId) {
		;
	}
	
	/** Returns true if the id is found in the clue chest. */
	public boolean hasId(int id) {
		return false;
	}
	
	/** Gets the section of the clue chest. */
	public Map<String, ClueChestSetEntry> getClueChest(ItemDef.ClueChestType clueChest) {
		return null;
	}
	
	/** The player's clue chest instance */
	public ClueChest(Player player) {
		;
	}

}
