/*
 * A serializable group of item ids, built from an int array or an Integer list. containsId tests
 * one id, and getMatchId works on an ItemContainer of Items. Its fixed serialVersionUID keeps
 * stored instances readable.
 */
package com.syrorel.osrs.model.item;

import java.io.Serializable;
import java.util.List;

public class ClueChestSetEntry implements Serializable {

    // Serialization ID
    public static final long serialVersionUID = 20190424L;

    public ClueChestSetEntry(int[] ids) {
        throw new RuntimeException();
    }

    public ClueChestSetEntry(List<Integer> ids) {
        throw new RuntimeException();
    }

    public boolean containsId(int id) {
        throw new RuntimeException();
    }

    // Get the ID that is in this set
    public int getMatchId(ItemContainer<Item> container) {
        throw new RuntimeException();
    }

}
