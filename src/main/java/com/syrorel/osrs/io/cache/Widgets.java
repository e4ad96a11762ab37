package com.syrorel.osrs.io.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The widgets a player's client shows, by parent and child id.
 */
public class Widgets {

	private final Map<Integer, WidgetChild> children = new HashMap<>();

	public WidgetChild getChild(int parentId, int childId) {
		return children.computeIfAbsent(parentId << 16 | childId, k -> new WidgetChild());
	}
}
