package com.syrorel.osrs.model.npc;

import com.syrorel.osrs.model.item.Item;

import java.io.Serializable;
import java.util.List;

/**
 * Tracks kill logs for entities
 */
public class NKillLog implements Serializable {

    /**
     * Serializable version ID
     */
    public static final long serialVersionUID = 20170903L;

    private String name;
    private int count;

    /**
     * Constructs the kill log
     * @param name Kill log name
     * @param count Kill count
     */
    public NKillLog(String name, int count) {
        // NKillLog is Serializable with a fixed serialVersionUID. Changing that value, or changing
        // fields in a way serialization cannot match, makes previously serialized kill logs fail
        // to load with InvalidClassException.
        this.name = name;
        this.count = count;
    }

    /**
     * Adds loot to the kill log
     * @param id Item id dropped
     * @param count Item drop count
     */
    public void addItem(int id, int count) {
        throw new RuntimeException();
    }

    /**
     * Adds loot to the kill log
     * @param id Item id dropped
     * @param count Item drop count
     * @param streak Current streak
     */
    public void addItem(int id, int count, int streak) {
        throw new RuntimeException();
    }

    /**
     * Sorts the kill log items
     */
    public void sortItems() {
        throw new RuntimeException();
    }

    /**
     * Fetches a string containing the kill counts each item was found at.
     * @param value Item value in gold
     * @return Kill counts item was found at
     */
    public String getItemOnCounts(int value) {
        throw new RuntimeException();
    }

    /**
     * Fetches the NPC name 
     * @return NPC name
     */
    public String getName() {
        throw new RuntimeException();
    }

    /**
     * Fetches the milestone kill id
     * @return Milestone kill id
     */
    public int getId() {
        throw new RuntimeException();
    }

    /**
     * Sets the milestone kill id
     * @param id Kill id
     */
    public void setId(int id) {
        throw new RuntimeException();
    }

    /**
     * Fetches the kill count
     * @return Kill count
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets the new kill count
     * @param count New kill count
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Fetches the current streak
     * @return Current streak
     */
    public int getStreak() {
        throw new RuntimeException();
    }

    /**
     * Sets the current streak
     * @param streak New streak
     */
    public void setStreak(int streak) {
        throw new RuntimeException();
    }

    /**
     * Fetches the list of items
     * @return List of items
     */
    public List<Item> getItems() {
        throw new RuntimeException();
    }

    /**
     * Get item array
     * @return Item array
     */
    public Item[] getItemArray() {
        throw new RuntimeException();
    }
}
