package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.ValueEnteredEvent;

	/**
	 * The event fired when a string value is entered.
	 */
	class Loadout$2 extends ValueEnteredEvent.StringEvent {

		@Override
		public void execute(String enteredName) {
			// Receives the typed text as enteredName, as in Loadout$1.
			throw new RuntimeException();
		}
	}
