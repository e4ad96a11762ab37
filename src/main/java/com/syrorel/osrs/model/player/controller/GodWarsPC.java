package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.map.MapObject;

import java.io.Serializable;
import java.util.Map;

/**
 * The controller for the God Wars Dungeon area.
 */
public class GodWarsPC extends PController implements Serializable {

	/**
	 * Changing this value makes saved controllers serialized under the old value fail to
	 * deserialize.
	 */
	public static final long serialVersionUID = 9222016L;

	@Override
	public void setEntityHook(Entity entity) {
	}

	@Override
	public void stopHook() {
	}

	@Override
	public Object getVariableHook(String var) {
		// Every variable lookup yields null here, whatever the name.
		return null;
	}

	@Override
	public void tickHook() {
	}

	@Override
	public void applyDeadHook() {
	}

	@Override
	public void loginHook() {
	}

	@Override
	public void loadHook(Map<String, Object> map) {
	}

	@Override
	public boolean saveHook(Map<String, Object> map) {
		// Returns false after writing nothing, so this controller adds no entries to the save map.
		return false;
	}
	
	@Override
	public boolean mapObjectOptionHook(int option, MapObject object) {
		// Returning false leaves every object option in this area unhandled by this controller.
		return false;
	}
	
	/**
	 * Sends the God Wars overlay.
	 */
	public void sendOverlay() {
		
	}

}
