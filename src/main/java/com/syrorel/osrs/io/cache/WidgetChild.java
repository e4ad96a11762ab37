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

		/**
		 * The child of the viewport, 10 to 14.
		 */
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
		/**
		 * A spell of the standard book: its child on the spell book 218, name, Magic level, XP, max
		 * hit, and runes (item id and amount, from data/item_definitions.txt).
		 */
		WIND_STRIKE(1, "Wind Strike", 1, 5, 2, new int[][] { { 4, 1 }, { 22, 1 } });

		public final int childId;
		public final String spellName;
		public final int level;
		public final int xp;
		public final int damage;
		/**
		 * Each row is an item id and an amount. The array is not copied, so changes to it show in
		 * every use of the spell.
		 */
		public final int[][] runes;

		SpellBook(int childId, String spellName, int level, int xp, int damage, int[][] runes) {
			this.childId = childId;
			this.spellName = spellName;
			this.level = level;
			this.xp = xp;
			this.damage = damage;
			this.runes = runes;
		}
	}

	/**
	 * 65535 is 0xFFFF, the unsigned 16-bit form of -1.
	 */
	private String text = "65535";

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
