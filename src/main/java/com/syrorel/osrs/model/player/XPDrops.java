/*
 * Holds a player's XP drops settings, reads and writes them under the map's xpdrops_ keys, and
 * sends them to the client as vars through the player's VarManager. The drops show as overlay 122
 * through WidgetManager. The setup widget 137 goes in the inventory container with a close event
 * that puts the drops back when the interactive widgets are removed. load ends by sending the
 * settings and the points of the skill that getLastSaved names.
 */
package com.syrorel.osrs.model.player;

import java.util.Map;

public class XPDrops implements PScript {
	
	public static final int INTERFACE_ID = 122;
	public static final int INTERFACE_SETUP_ID = 137;
	
	public static int[] POSITIONS;
	public static int[] SIZES;
	public static int[] SPEEDS;
	public static int[] DURATIONS;
	public static int[] COUNTERS;
	public static int[] PROGRESS_BARS;
	public static int[] COLORS;
	public static int[] GROUPS;
	public static int[] START_POINTS;
	public static int[] END_POINTS;
	public static int[] POINTS_TO_SKILLS;
	public static int[] SKILLS_TO_POINTS;
	
	/*
	 * Fields.
	 */
	
	private Player player;
	private boolean show;
	
	private int position;
	private int size;
	private int speed;
	private int duration;
	private int counter;
	private int progressBar;
	private int color;
	private int group;
	
	private int startPoint;
	private int endPoint;
	
	public XPDrops(Player player) {
		this.player = player;
	}
	
	@Override
	public void load(Map<String, Object> map) {
		// A missing key keeps the field's current value, zero for the ints and false for show; a
		// value of the wrong type throws ClassCastException.
		if (map.containsKey("xpdrops_show")) {
			show = (Boolean) map.get("xpdrops_show");
		}
		if (map.containsKey("xpdrops_position")) {
			position = (Integer) map.get("xpdrops_position");
		}
		if (map.containsKey("xpdrops_size")) {
			size = (Integer) map.get("xpdrops_size");
		}
		if (map.containsKey("xpdrops_speed")) {
			speed = (Integer) map.get("xpdrops_speed");
		}
		if (map.containsKey("xpdrops_duration")) {
			duration = (Integer) map.get("xpdrops_duration");
		}
		if (map.containsKey("xpdrops_counter")) {
			counter = (Integer) map.get("xpdrops_counter");
		}
		if (map.containsKey("xpdrops_progressbar")) {
			progressBar = (Integer) map.get("xpdrops_progressbar");
		}
		if (map.containsKey("xpdrops_color")) {
			color = (Integer) map.get("xpdrops_color");
		}
		if (map.containsKey("xpdrops_group")) {
			// The group goes through setGroup so that its var is sent as well.
			setGroup((Integer) map.get("xpdrops_group"));
		}
		// Sent after every key is read, so the packed var holds the loaded values.
		sendSettingsConfig();
		saveSkill();
	}
	
	@Override
	public boolean save(Map<String, Object> map) {
		map.put("xpdrops_show", show);
		map.put("xpdrops_position", position);
		map.put("xpdrops_size", size);
		map.put("xpdrops_speed", speed);
		map.put("xpdrops_duration", duration);
		map.put("xpdrops_counter", counter);
		map.put("xpdrops_progressbar", progressBar);
		map.put("xpdrops_color", color);
		map.put("xpdrops_group", group);
		return false;
	}
	
	@Override
	public void discard() {
		// After this, any method that reaches player throws NullPointerException.
		player = null;
	}
	
	public void switchShow() {
		// The flag flips first, then open or close acts on the new value.
		this.show = !show;
		if (show) {
			open();
		} else {
			close();
		}
	}
	
	public void open() {
		if (!show) {
			return;
		}
		player.getWidgetManager().sendOverlay(INTERFACE_ID);
	}
	
	public void close() {
		// Only this widget is removed, so a world map in the overlay child stays.
		if (player.getWidgetManager().getOverlay() == INTERFACE_ID) {
			player.getWidgetManager().removeOverlay();
		}
	}
	
	public void openSetup() {
		// Putting the setup in the inventory container sets one of WidgetManager's interactive
		// flags, and the close event registered next reopens the drops once the setup is torn
		// down.
		player.getWidgetManager().sendInventoryOverlay(INTERFACE_SETUP_ID);
		player.getWidgetManager().addChatboxCloseEvent(new SetupCloseEvent(this));
		sendSettingsConfig();
		sendPointsConfig();
	}
	
	/**
	 * A click on the setup widget: children 1 to 8 set the position, size, speed, duration,
	 * counter, progress bar, color and group to the option clicked.
	 */
	public void handleButton(int childId, int option) {
		// Other child ids are ignored; the option is stored unchecked as the new value.
		switch (childId) {
		case 1: setPosition(option); break;
		case 2: setSize(option); break;
		case 3: setSpeed(option); break;
		case 4: setDuration(option); break;
		case 5: setCounter(option); break;
		case 6: setProgressBar(option); break;
		case 7: setColor(option); break;
		case 8: setGroup(option); break;
		}
	}
	
	public void setPosition(int position) {
		this.position = position;
		sendSettingsConfig();
	}
	
	public void setSize(int size) {
		this.size = size;
		sendSettingsConfig();
	}
	
	public void setSpeed(int speed) {
		this.speed = speed;
		sendSettingsConfig();
	}
	
	public void setDuration(int duration) {
		this.duration = duration;
		sendSettingsConfig();
	}
	
	public void setCounter(int counter) {
		this.counter = counter;
		sendSettingsConfig();
	}
	
	public void setProgressBar(int progressBar) {
		this.progressBar = progressBar;
		sendSettingsConfig();
	}
	
	public void setColor(int color) {
		this.color = color;
		sendSettingsConfig();
	}

	public void setGroup(int group) {
		this.group = group;
		// The var holds twice the group: group 3 sends 6.
		player.getVarManager().setVarValue(4195, group * 2);
	}
	
	public void sendSettingsConfig() {
		// The settings are summed at bit shifts 0, 7, 20, 22, 24, 25 and 26 (128 is 2 to the 7th,
		// 1048576 is 2 to the 20th, and so on), so size 2 and position 1 give 257. Since they are
		// added, a value too wide for its room runs into the next field: a position of 128 adds to
		// size.
		player.getVarManager().setVarValue(3592, size * 128 + position
				+ speed * 1048576 + duration * 4194304 + counter * 16777216
				+ progressBar * 33554432 + color * 67108864);
	}
	
	public void sendPointsConfig() {
		// Sends the id of the skill that getLastSaved reports.
		player.getVarManager().sendVar(4196, player.getSkills().getLastSaved());
	}
	
	public void saveSkill() {
		// Start point, then end point, then the var, in that order; all three read the skill from
		// getLastSaved.
		setStartPointToCurrentXP();
		setEndPointToNextLevel();
		sendPointsConfig();
	}
	
	public void setStartPointToCurrentXP() {
		final int skillId = player.getSkills().getLastSaved();
		setStartPoint(player.getSkills().getXP(skillId));
	}
	
	public void setEndPointToNextLevel() {
		final int skillId = player.getSkills().getLastSaved();
		final int level = player.getSkills().getLevel(skillId);
		// Looks up XP_TABLE at the current level, clamped to the last index, so a level past the
		// table's end uses the last entry.
		setEndPoint(Skills.XP_TABLE[Math.min(level, Skills.XP_TABLE.length - 1)]);
	}
	
	public void setStartPoint(int xp) {
		startPoint = xp;
	}
	
	public void setEndPoint(int xp) {
		endPoint = xp;
	}
	
	/*
	 * Getters & setters.
	 */
	
	public boolean show() {
		return show;
	}

	/**
	 * Runs when the XP drops setup closes: the drops are shown again with the settings chosen.
	 */
	private static final class SetupCloseEvent extends WidgetManager.CloseEvent {

		private final XPDrops xpDrops;

		SetupCloseEvent(XPDrops xpDrops) {
			this.xpDrops = xpDrops;
		}

		@Override
		public void execute() {
			// open does nothing while the drops are switched off.
			xpDrops.open();
		}
	}
}
