package com.syrorel.osrs.model.player;

import java.io.Serializable;

/**
 * Custom loadout for a player.
 */
public class CustomLoadout implements Serializable {

	/**
	 * Changing this value makes loadouts serialized under the old value fail to deserialize.
	 */
	public static final long serialVersionUID = 10232016L;
	
	public static final int MAX_CUSTOM_LOADOUTS = 15;

	/**
	 * Creates a new custom loadout.
	 * 
	 * @param player The player creating the loadout.
	 * @param name The name of the loadout.
	 */
	public CustomLoadout(Player player, String name) {
		
	}

	/**
	 * Loads the saved custom loadout.
	 * 
	 * @param player The player loading the loadout.
	 */
	public void load(Player player) {

	}

	/**
	 * Gets the name of the custom loadout.
	 * 
	 * @return The name.
	 */
	public String getName() {
		// Always returns null, so callers must handle a missing name.
		return null;
	}

}
