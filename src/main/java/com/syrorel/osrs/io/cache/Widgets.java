package com.syrorel.osrs.io.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The widgets a player's client shows: its root widget, and what each child holds by parent and
 * child id.
 */
public class Widgets {

	private final Map<Integer, WidgetChild> children = new HashMap<>();
	private int root = -1;

	public WidgetChild getChild(int parentId, int childId) {
		// Packs the parent into the high 16 bits: parent 548, child 12 gives 35913740. Child ids
		// of 65536 or more would collide. Every lookup creates the child.
		return children.computeIfAbsent(parentId << 16 | childId, k -> new WidgetChild());
	}

	public void setRoot(int root) {
		this.root = root;
	}

	/**
	 * If the widget is the root or is shown in a child of a widget that is open.
	 */
	public boolean isOpen(int widgetId) {
		final Set<Integer> open = new HashSet<>();
		// Each pass adds one newly open widget. The walk ends when no more are found. The set
		// stops it from looping when children show each other.
		for (int parent = root; parent != -1 && open.add(parent);) {
			if (parent == widgetId) {
				return true;
			}
			parent = -1;
			for (Map.Entry<Integer, WidgetChild> entry : children.entrySet()) {
				final String shown = entry.getValue().getText().split(":")[0];
				// >>> 16 recovers the parent id. Only texts starting with digits name a widget.
				if (open.contains(entry.getKey() >>> 16) && shown.matches("\\d+") && !open.contains(Integer.parseInt(shown))) {
					parent = Integer.parseInt(shown);
					break;
				}
			}
		}
		return false;
	}
}
