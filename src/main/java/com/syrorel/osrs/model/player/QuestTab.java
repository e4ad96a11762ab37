/*
 * Holds the widget id of the quest tab, taken from WidgetId.QUEST.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetId;

/**
 * The quest tab.
 */
public class QuestTab {

	public static int INTERFACE_ID = WidgetId.QUEST;
}
