/*
 * A serializable set built from an array of ClueChestSetEntry and queried through containsId,
 * getEntries and size. Its fixed serialVersionUID keeps stored instances readable after the class
 * changes.
 */
package com.syrorel.osrs.model.item;

import java.io.Serializable;

public class ClueChestSet implements Serializable {

    // Serialization ID
    public static final long serialVersionUID = 20190424L;

    public ClueChestSet(ClueChestSetEntry[] entries) {
        throw new RuntimeException();
    }

    // Check if the set contains the ID
    public boolean containsId(int id) {
        throw new RuntimeException();
    }

    public ClueChestSetEntry[] getEntries() {
        throw new RuntimeException();
    }

    public int size() {
        throw new RuntimeException();
    }

}
