package com.syrorel.osrs.io;

/**
 * What runs when the player enters a value the client asked for.
 */
public class ValueEnteredEvent {

	/**
	 * StringEvent takes the entered text instead.
	 */
	public static abstract class IntegerEvent {

		public abstract void execute(int value);
	}

	public static abstract class StringEvent {

		public abstract void execute(String value);
	}
}
