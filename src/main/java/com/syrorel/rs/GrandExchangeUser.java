package com.syrorel.rs;

/**
 * A user's Grand Exchange offers.
 */
public class GrandExchangeUser {
}
