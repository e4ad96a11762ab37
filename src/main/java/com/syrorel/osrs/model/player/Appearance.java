/*
 * Keeps a player's look (gender, seven body styles, five colours) plus skull and prayer icons, and
 * turns them into an encoded Stream. Only gender, styles and colours go through load and save; the
 * icons live only in memory. The Stream is cached: setUpdate(true) marks it stale, and the next
 * getStream rebuilds it with encodeStream. The rebuilt stream also reads the player's username and
 * worn equipment, so the player reference must be set whenever a rebuild happens.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.io.Stream;

import java.util.Map;

/**
 * Collection of appearance attributes.
 *
 */
public class Appearance implements PScript {

	public static final int PK_ICON_SKULL = 0;
	public static final int PK_ICON_RED_SKULL = 1;
	public final static int MALE = 0;
	public final static int FEMALE = 1;

	public enum Style {
		;

		public static Style get(int id) {
			throw new RuntimeException();
		}
	}
	/**
	 * The look a new player starts with: head, jaw, torso, arms, hands, legs, feet.
	 */
	private static final int[] DEFAULT_STYLES = { 0, 10, 18, 26, 33, 36, 42 };

	private Player player;
	private int gender = MALE;
	/**
	 * Cloned so each Appearance has its own array; setting a style can never write into
	 * DEFAULT_STYLES shared by all players.
	 */
	private int[] styles = DEFAULT_STYLES.clone();
	/**
	 * Five colour slots, each written as one byte by encodeStream.
	 */
	private int[] colors = new int[5];
	private int skullIcon = -1;
	private int prayerIcon = -1;
	/**
	 * Both flags start true so the first getStream encodes the stream rather than returning null.
	 */
	private boolean update = true;
	private boolean streamUpdate = true;
	private Stream stream;

	public Appearance(Player player) {
		this.player = player;
	}

	@Override
	public void load(Map<String, Object> data) {
		// The three keys are read only when gender is present, matching save, which always writes
		// all three together; a map without gender keeps the defaults.
		if (data.containsKey("gender")) {
			gender = (Integer) data.get("gender");
			// The stored arrays are used as they are, with no length check, so their lengths set
			// how many shorts and bytes encodeStream writes.
			styles = (int[]) data.get("styles");
			colors = (int[]) data.get("colors");
		}
	}

	@Override
	public boolean save(Map<String, Object> data) {
		// The arrays are put by reference, so later changes to styles or colours show in the map
		// until it is written out; the icons are not stored.
		data.put("gender", gender);
		data.put("styles", styles);
		data.put("colors", colors);
		return true;
	}

	public boolean getUpdate() {
		return update;
	}

	public boolean getStreamUpdate() {
		throw new RuntimeException();
	}

	/**
	 * Clearing update leaves streamUpdate alone, so a stale stream is still rebuilt on the next
	 * getStream.
	 */
	public void setUpdate(boolean update) {
		this.update = update;
		if (update) {
			streamUpdate = true;
		}
	}

	public void encodeStream() {
		stream = new Stream();
		// Layout: gender, skull and prayer icons as one byte each, a short per style, a byte per
		// colour, the username, then one short per equipment slot; with the default seven styles
		// and five colours that is 3 + 14 + 5 = 22 bytes before the name.
		stream.writeByte(gender).writeByte(skullIcon).writeByte(prayerIcon);
		for (int style : styles) {
			stream.writeShort(style);
		}
		for (int color : colors) {
			stream.writeByte(color);
		}
		stream.writeString(player.getUsername());
		// Then what is worn, by equipment slot, 65535 for nothing.
		for (int slot = 0; slot < Equipment.SIZE; slot++) {
			stream.writeShort(player.getWidgetManager().getEquipment().getId(slot));
		}
		// Cleared only after the whole stream is written, so getStream keeps returning this stream
		// until setUpdate(true) is called again.
		streamUpdate = false;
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
		this.skullIcon = skullIcon;
		// Routes through setUpdate so the skull change also forces the stream to be re-encoded.
		setUpdate(true);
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

	@Override
	public void discard() {
		// Drops the player reference; since encodeStream reads the player's name and equipment, no
		// rebuild through getStream may happen while it is null.
		player = null;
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
		// Encodes lazily, so several changes between reads cost one encode.
		if (streamUpdate) {
			encodeStream();
		}
		return stream;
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
