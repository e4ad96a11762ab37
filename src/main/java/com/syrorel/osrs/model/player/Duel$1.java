package com.syrorel.osrs.model.player;

/**
 * A WidgetManager.CloseEvent owned by Duel; execute is its close hook.
 */
class Duel$1 extends WidgetManager.CloseEvent {

	private final Duel duel;

	Duel$1(Duel duel) {
		this.duel = duel;
	}

	/**
	 * Closing the options screen declines the duel; once past it, it does nothing.
	 */
	@Override
	public void execute() {
		if (duel.getState() == Duel.State.OPTIONS || duel.getState() == Duel.State.OPTIONS_ACCEPTED) {
			duel.reset();
		}
	}

}
