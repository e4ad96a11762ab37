package com.syrorel.osrs.model.item;

/**
 * An item that may be rolled from a drop table.
 */
public class RandomItem {
}
