package com.syrorel.osrs.model.player;

/**
 * A quest listed in the quest tab.
 */
public enum Quest {
	/**
	 * With no constants, values() is empty and no quest is listed.
	 */
	;

	public boolean isFinished(Player player) {
		return false;
	}

	WidgetManager.QuestTabEntry getTabEntry() {
		return new WidgetManager.QuestTabEntry();
	}
}
