package com.syrorel.osrs.model.npc;

import com.syrorel.osrs.model.item.RandomItem;

/**
 * NPC Drop table
 */
public class NDrop implements Comparable {

    /**
     * The chance, from 0 to 1, that the table drops, and its entries: the items of one entry are
     * dropped together.
     */
    private double chance;
    private RandomItem[][] items;

    /**
     * A table of one entry, dropped at the chance given.
     */
    public NDrop(double chance, RandomItem... items) {
        this.chance = chance;
        this.items = new RandomItem[][] { items };
    }

    /**
     * Constructor
     */
    public NDrop() {
        throw new RuntimeException();
    }

    /**
     * NDrop implements the raw Comparable, so sorting and other Comparable users call this Object
     * overload, not compareTo(NDrop). The two overloads must give the same ordering, or results
     * will depend on which one a caller's static type picks.
     */
    @Override
    public int compareTo(Object other) {
        throw new RuntimeException();
    }

    /**
     * Compares drop tables
     * @param other Drop compared with
     * @return Comparison result
     */
    public int compareTo(NDrop other) {
        // This is an overload, not the Comparable method. Only calls whose argument is statically
        // typed as NDrop reach it directly.
        throw new RuntimeException();
    }

    /**
     * Gets a item index
     * @return Item index
     */
    public int getRandomItemIndex() {
        return (int) (Math.random() * items.length);
    }

    /**
     * Gets the weighted size of the table
     * @return Weighted size
     */
    public int getWeightedSize() {
        throw new RuntimeException();
    }

    /**
     * Shuffle lootable slots
     */
    public void shuffleItems() {
        throw new RuntimeException();
    }

    /**
     * Build indices
     */
    public void buildIndices() {
        throw new RuntimeException();
    }

    /**
     * Gets the size of the droptable
     * @return Table size
     */
    public int size() {
        throw new RuntimeException();
    }

    /**
     * Fetches the possible items based on index
     * @param index Item index
     * @return Possible items
     */
    public RandomItem[] getItems(int index) {
        return items[index];
    }

    /**
     * Gets the drop chance of the table
     * @return drop chance
     */
    public double getChance() {
        return chance;
    }

    /**
     * Determines if the items should be dropped in order.
     * @return True if the items should be droppped in order
     */
    public boolean getDropInOrder() {
        throw new RuntimeException();
    }

    /**
     * Determines if the items should be dropped randomly.
     * @return True if the items should be droppped randomly
     */
    public boolean getDropInRandomOrder() {
        throw new RuntimeException();
    }

    /**
     * Determines if the drop requires a slayer task
     * @return slayer task
     */
    public boolean getSlayerTask() {
        throw new RuntimeException();
    }

    /**
     * Fetches if the loot is broadcasted to the server
     * @return True if loot is broadcasted
     */
    public boolean getLootBroadcast() {
        throw new RuntimeException();
    }

    /**
     * Fetches if the loot is logged
     * @return True if loot is logged
     */
    public boolean getLogLoot() {
        throw new RuntimeException();
    }

    /**
     * Fetches a array of items
     * @return Items
     */
    public RandomItem[][] getItems() {
        throw new RuntimeException();
    }
}
