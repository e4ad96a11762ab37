package com.syrorel.osrs.io.cache;

/**
 * A child of a widget. Its text holds the id of the widget shown in it, "65535" when empty.
 */
public class WidgetChild {

	public static int CHILD_0 = 0;

	/**
	 * The children of the game viewport that hold the other widgets.
	 */
	public enum ViewportContainer {
		OVERLAY(10),
		FULLSCREEN(11),
		INTERACTIVE(12),
		INVENTORY(13),
		CHATBOX(14);

		private final int childId;

		ViewportContainer(int childId) {
			this.childId = childId;
		}

		public int getChildId() {
			return childId;
		}
	}

	/**
	 * An icon of the viewport.
	 */
	public enum ViewportIcon {
	}

	/**
	 * A spell book.
	 */
	public enum SpellBook {
	}

	private String text = "65535";

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
