package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.ValueEnteredEvent;

	/**
	 * The event fired when a string value is entered.
	 */
	class Loadout$1 extends ValueEnteredEvent.StringEvent {

		@Override
		public void execute(String enteredName) {
			// Receives the name the player typed into the prompt.
			throw new RuntimeException();
		}
	}
