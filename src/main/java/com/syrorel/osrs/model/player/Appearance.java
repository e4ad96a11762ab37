package com.syrorel.osrs.model.player;

import com.syrorel.io.Stream;

import java.util.Map;

/**
 * Collection of appearance attributes.
 *
 */
public class Appearance implements PScript {

	/**
	 * The skull ids and the gender ids both use 0 and 1. A bare int does not say which set it
	 * belongs to, so don't pass one where the other is expected.
	 */
	public static final int PK_ICON_SKULL = 0;
	public static final int PK_ICON_RED_SKULL = 1;
	public final static int MALE = 0;
	public final static int FEMALE = 1;

	public enum Style {
		;

		/**
		 * A static lookup from a numeric id to a Style constant.
		 */
		public static Style get(int id) {
			throw new RuntimeException();
		}
	}
	public Appearance(Player player) {
		throw new RuntimeException();
	}

	@Override
	public void load(Map<String, Object> data) {
		throw new RuntimeException();
	}

	@Override
	public boolean save(Map<String, Object> data) {
		throw new RuntimeException();
	}

	public boolean getUpdate() {
		throw new RuntimeException();
	}

	/**
	 * This flag is separate from getUpdate, and each one is read on its own.
	 */
	public boolean getStreamUpdate() {
		throw new RuntimeException();
	}

	public void setUpdate(boolean update) {
		throw new RuntimeException();
	}

	public void encodeStream() {
		throw new RuntimeException();
	}

	public int getGender() {
		throw new RuntimeException();
	}

	public void setGender(int gender) {
		throw new RuntimeException();
	}

	public int getSkullIcon() {
		throw new RuntimeException();
	}

	public void setSkullIcon(int skullIcon) {
		throw new RuntimeException();
	}

	public int getPrayerIcon() {
		throw new RuntimeException();
	}

	public void setPrayerIcon(int prayerIcon) {
		throw new RuntimeException();
	}

	public int[] getStyles() {
		throw new RuntimeException();
	}

	public int getStyle(Style style) {
		throw new RuntimeException();
	}

	/**
	 * The single-slot setters change one entry. setStyles and setColors take a whole array.
	 */
	public void setStyle(int slot, int style) {
		throw new RuntimeException();
	}

	public void setStyles(int[] styles) {
		throw new RuntimeException();
	}

	public int[] getColors() {
		throw new RuntimeException();
	}

	public void setColor(int slot, int color) {
		throw new RuntimeException();
	}

	public void setColors(int[] colors) {
		throw new RuntimeException();
	}

	/**
	 * discard and restore are PScript overrides.
	 */
	@Override
	public void discard() {
		throw new RuntimeException();
	}

	@Override
	public void restore() {
		throw new RuntimeException();
	}

	public int getNpcId() {
		throw new RuntimeException();
	}

	public void setNpcId(int npcId) {
		throw new RuntimeException();
	}

	public Stream getStream() {
		throw new RuntimeException();
	}

	public boolean isMale() {
		throw new RuntimeException();
	}

	public boolean isFemale() {
		throw new RuntimeException();
	}

	public void setForceMoveAnimation(int forceMoveAnimation) {
		throw new RuntimeException();
	}

	public int getHiddenTeamId() {
		throw new RuntimeException();
	}

	public void setHiddenTeamId(int hiddenTeamId) {
		throw new RuntimeException();
	}

}
