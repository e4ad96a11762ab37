package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.ValueEnteredEvent;

/**
 * An anonymous IntegerEvent declared inside Bank. execute is its one override.
 */
class Bank$1 extends ValueEnteredEvent.IntegerEvent {

		@Override
		public void execute(int value) {
			throw new RuntimeException();
		}
	}
