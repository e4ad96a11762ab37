package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.npc.Npc;

import java.util.Map;

/**
 * Per-player pet and familiar state, loaded and saved through the PScript map.
 */
public class Familiar implements PScript {
	
	/** A pet */
	public static class Pet {

		/**
		 * Both arguments are ints, item id first and npc id second. Swapping them still compiles,
		 * so check the order at each call site.
		 */
		public Pet(int itemId, int npcId) {
			
		}
		
	}

	@Override
	public void load(Map<String, Object> map) {
		;
	}
	
	@Override
	public boolean save(Map<String, Object> map) {
		return false;
	}
	
	@Override
	public void discard() {
		;
	}

	@Override
	public void tick() {
		;
	}

	/** Gets the chance for a skill pet. */
	public int getSkillPetChance(int skillId, int level, int boost) {
		return 0;
	}
	
	/** Rolls for a skill pet. */
	public void rollSkillPet(int skillId, int level, int boost) {
		;
	}
	
	/** Rolls for a pet. */
	public boolean rollPet(int itemId, double chance) {
		return false;
	}
	
	/** Unlocks the pet of the given id and completes other checks if needed. */
	public void unlockPet(int itemId) {
		;
	}
	
	/** Calls the pet. */
	public void callPet(boolean logout) {
		;
	}
	
	/** Summons a pet. */
	public void summonPet(int scrollId) {
		;
	}
	
	/** Removes the familiar. */
	public void removeFamiliar() {
		;
	}
	
	/** Updates the familiar after the player changes region instances */
	public void updateInstance() {
		;
	}

	/** Returns true if a player has a familiar. */
	public boolean hasFamiliar() {
		return false;
	}
	
	public Npc getFamiliar() {
		return null;
	}
	
	/** Returns true if a player is carrying a pet item. */
	public static boolean isPetItem(int itemId) {
		// Static, so it checks an item id on its own without any player's familiar state.
		return false;
	}
	
	/** Returns true if a NPC is a pet. */
	public static boolean isPetNPC(int npcId) {
		// Static, so it checks an npc id on its own without any player's familiar state.
		return false;
	}

	/** The player's familiar instance */
	public Familiar(Player player) {
		
	}
	
}
