package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemArray;

import java.util.Map;

/**
 * If instances go through Java serialization, changing serialVersionUID (20171121L) stops copies
 * written earlier from being read back.
 */
public class Inventory extends ItemArray implements PScript {

	/**
	 * The serial version UID for serialization.
	 */
	public static final long serialVersionUID = 20171121L;

	/**
	 * Represents the inventory interface id.
	 */
	public static final int INTERFACE_ID = WidgetId.INVENTORY;

	/**
	 * The inventory shown beside a chatbox overlay.
	 */
	public static int INVENTORY_ITEM_SIDE_ID = INTERFACE_ID;

	/**
	 * The slots, and the key the client knows the container by.
	 */
	public static final int SIZE = 28, CONTAINER_KEY = 93;

	/**
	 * The player this script belongs to.
	 */
	private Player player;

	/**
	 * Constructs a new {@code Inventory} {@code Object}.
	 * 
	 * @param player The {@code Player} to set.
	 */
	public Inventory(Player player) {
		super();
		this.player = player;
		setPlayer(player);
		setWidget(INTERFACE_ID, 0, CONTAINER_KEY);
		setCapacity(SIZE);
	}

	/**
	 * Called when the items in the provided range are sent.
	 * 
	 * @param fromIndex The first index to include.
	 * @param count     The amount to include.
	 */

	@Override
	public void sendItemsHook(int fromIndex, int count) {
		// fromIndex and count describe a slot range: fromIndex 3 with count 2 covers slots 3 and
		// 4.
		throw new RuntimeException();
	}

	/**
	 * Loads the {@code PScript}.
	 * 
	 * @param map The saving script node.
	 */

	@Override
	public void load(Map<String, Object> map) {
		if (map.containsKey("inventory")) {
			setItems((Item[]) map.get("inventory"));
		}
	}

	/**
	 * Saves the {@code PScript}.
	 * 
	 * @param map The saving script node.
	 * @return {@code true} if the {@code PScript} state should be saved.
	 */

	@Override
	public boolean save(Map<String, Object> map) {
		map.put("inventory", toItemArray());
		return true;
	}

	/**
	 * Sends the items at login.
	 */
	@Override
	public void login() {
		sendItems();
	}

	/**
	 * Sends the items when they changed.
	 */
	@Override
	public void tick() {
		if (getUpdate()) {
			sendItems();
		}
	}

	/**
	 * Restores the {@code PScript} to a logged in state.
	 */

	@Override
	public void restore() {
		throw new RuntimeException();
	}
}
