package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.player.PacketBuilder;
import com.syrorel.osrs.model.player.Player;

import java.io.Serializable;
import java.util.Map;

/**
 * The controller for the God Wars Dungeon area.
 */
public class GodWarsPC extends PController implements Serializable {

	/**
	 * Changing this value makes saved controllers serialized under the old value fail to
	 * deserialize.
	 */
	public static final long serialVersionUID = 9222016L;

	/**
	 * The objects of data/map_objects.txt: the entrance, the ropes out and the door of Kree'arra's
	 * room.
	 */
	public static final int ENTRANCE_ID = 3000, ROPE_ID = 3001, ARMADYL_DOOR_ID = 3002;

	/**
	 * Where the player comes in, beyond the door, and out; the god of the door and the kill count
	 * it takes.
	 */
	public static final Tile ENTRY = new Tile(2880, 5310, 2), BOSS_ROOM = new Tile(2880, 5298, 2), EXIT = new Tile(3224, 3213, 0);
	public static final String ARMADYL = "Armadyl";
	public static final int KILL_COUNT_REQUIRED = 40;

	/**
	 * The god wars screen's child that shows the kill count.
	 */
	public static final int KILL_COUNT_CHILD = 1;

	private int shownKillCount = -1;

	@Override
	public void setEntityHook(Entity entity) {
		setExitTile(EXIT);
		getPlayer().getMovement().teleport(ENTRY);
		getPlayer().getWidgetManager().sendOverlay(WidgetId.GOD_WARS_OVERLAY);
	}

	@Override
	public void stopHook() {
	}

	@Override
	public Object getVariableHook(String var) {
		// Every variable lookup yields null here, whatever the name.
		return null;
	}

	@Override
	public void tickHook() {
		if (shownKillCount != getVariableInt(ARMADYL)) {
			sendOverlay();
		}
	}

	/**
	 * The items not kept drop for the killer, and the kill counts are lost with the area.
	 */
	@Override
	public void applyDeadHook() {
		getPlayer().getCombat().dropAllItems();
		getPlayer().getWidgetManager().removeOverlay();
		getPlayer().setController(new BasicPC());
	}

	/**
	 * A teleport out takes the kill count screen away, as the rope does.
	 */
	@Override
	public void stopWithTeleportHook() {
		getPlayer().getWidgetManager().removeOverlay();
	}

	@Override
	public void loginHook() {
	}

	@Override
	public void loadHook(Map<String, Object> map) {
	}

	@Override
	public boolean saveHook(Map<String, Object> map) {
		// Returns false after writing nothing, so this controller adds no entries to the save map.
		return false;
	}
	
	/**
	 * A rope leaves the area; the door lets a player with the kill count into Kree'arra's room,
	 * taking the kill count.
	 */
	@Override
	public boolean mapObjectOptionHook(int option, MapObject object) {
		final Player player = getPlayer();
		if (object.getId() == ROPE_ID) {
			player.getWidgetManager().removeOverlay();
			leave(EXIT);
		} else if (object.getId() == ARMADYL_DOOR_ID && getVariableInt(ARMADYL) < KILL_COUNT_REQUIRED) {
			player.getActionSender().sendMessage("You need " + KILL_COUNT_REQUIRED + " " + ARMADYL + " kill count to enter.");
		} else if (object.getId() == ARMADYL_DOOR_ID) {
			setVariable(ARMADYL, getVariableInt(ARMADYL) - KILL_COUNT_REQUIRED);
			player.getMovement().teleport(BOSS_ROOM);
		} else {
			return false;
		}
		return true;
	}
	
	/**
	 * Sends the God Wars overlay.
	 */
	public void sendOverlay() {
		shownKillCount = getVariableInt(ARMADYL);
		getPlayer().getActionSender().sendWidget(WidgetId.GOD_WARS_OVERLAY, KILL_COUNT_CHILD,
				PacketBuilder.WidgetBuilder.getSize(1).setText(ARMADYL + " kill count: " + shownKillCount).build());
	}

}
