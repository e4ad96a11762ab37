package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.ActionSender;
import com.syrorel.osrs.io.cache.Widgets;
import com.syrorel.osrs.model.Entity;

/**
 * A player in the game world.
 */
public class Player extends Entity {

	private ActionSender actionSender;
	private WidgetManager widgetManager;
	private Widgets widgets;
	private VarManager varManager;
	private Skills skills;
	private PCombat combat;
	private Minigames minigames;
	private Area area;
	private boolean fixedScreen = true;

	public ActionSender getActionSender() {
		return actionSender;
	}

	public boolean isFixedScreen() {
		return fixedScreen;
	}

	public WidgetManager getWidgetManager() {
		return widgetManager;
	}

	public Widgets getWidgets() {
		return widgets;
	}

	/**
	 * Queues a client script to run on the player's client.
	 */
	public void queueClientScript(int id, Object[] args) {
		throw new UnsupportedOperationException();
	}

	public Area getArea() {
		return area;
	}

	public VarManager getVarManager() {
		return varManager;
	}

	public Skills getSkills() {
		return skills;
	}

	public PCombat getCombat() {
		return combat;
	}

	public Minigames getMinigames() {
		return minigames;
	}
}
