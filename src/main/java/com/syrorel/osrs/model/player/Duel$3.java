package com.syrorel.osrs.model.player;

/**
 * A WidgetManager.CloseEvent owned by Duel; execute is its close hook.
 */
class Duel$3 extends WidgetManager.CloseEvent {

	private final Duel duel;

	Duel$3(Duel duel) {
		this.duel = duel;
	}

	/**
	 * Closing the confirm screen declines the duel; once past it, it does nothing.
	 */
	@Override
	public void execute() {
		if (duel.getState() == Duel.State.CONFIRM || duel.getState() == Duel.State.CONFIRM_ACCEPTED) {
			duel.reset();
		}
	}

}
