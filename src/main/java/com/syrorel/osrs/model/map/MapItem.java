package com.syrorel.osrs.model.map;

import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.player.Player;

/**
 * An item lying on the map. While its hidden ticks last only its owner sees it; then everyone
 * does, until its visible ticks run out and it is gone.
 */
public class MapItem {

	/**
	 * The ticks a dropped item lies visible to everyone: two minutes.
	 */
	public static final int VISIBLE_TICKS = 200;

	private final Item item;
	private final Tile tile;
	private int visibleTicks;
	private int hiddenTicks;
	/**
	 * The id of the player who sees it first, -1 for none.
	 */
	private final int ownerId;

	public MapItem(Item item, Tile tile, int visibleTicks, int hiddenTicks, int ownerId) {
		this.item = item;
		this.tile = tile;
		this.visibleTicks = visibleTicks;
		// With no owner, the item is visible to everyone at once.
		this.hiddenTicks = ownerId == -1 ? 0 : hiddenTicks;
		this.ownerId = ownerId;
	}

	/**
	 * Counts a tick down.
	 * @return True when the item has just become visible to everyone.
	 */
	public boolean tickHidden() {
		// True exactly once, on the tick the count reaches zero.
		return hiddenTicks > 0 && --hiddenTicks == 0;
	}

	/**
	 * Counts a tick down once the item is visible to everyone.
	 * @return True when the item is gone.
	 */
	public boolean tickVisible() {
		// Counts only once the item is no longer hidden. 200 ticks make two minutes at 0.6 seconds
		// a tick. 0 visible ticks means the item is gone on the first tick.
		return hiddenTicks == 0 && --visibleTicks <= 0;
	}

	public boolean isHidden() {
		return hiddenTicks > 0;
	}

	public boolean isVisibleTo(Player player) {
		// The owner always sees the item.
		return !isHidden() || player.getId() == ownerId;
	}

	public Item getItem() {
		return item;
	}

	public Tile getTile() {
		return tile;
	}

	public int getOwnerId() {
		return ownerId;
	}
}
