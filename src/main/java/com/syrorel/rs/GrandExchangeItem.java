package com.syrorel.rs;

/**
 * An offer on the Grand Exchange.
 */
public class GrandExchangeItem {
}
