package com.syrorel.osrs.model.item;

/**
 * An item that may be rolled from a drop table, in an amount from its least to its most.
 */
public class RandomItem {

	private final int id;
	private final int minAmount;
	private final int maxAmount;

	public RandomItem(int id, int minAmount, int maxAmount) {
		this.id = id;
		this.minAmount = minAmount;
		this.maxAmount = maxAmount;
	}

	/**
	 * @return The item, in an amount rolled between the least and the most.
	 */
	public Item getItem() {
		// Both ends are inclusive and equally likely: a least of 1 and a most of 3 give 1, 2 or 3.
		return new Item(id, minAmount + (int) (Math.random() * (maxAmount - minAmount + 1)));
	}
}
