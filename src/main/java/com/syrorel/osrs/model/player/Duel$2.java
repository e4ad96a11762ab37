package com.syrorel.osrs.model.player;

/**
 * A WidgetManager.CloseEvent owned by Duel; execute is its close hook.
 */
class Duel$2 extends WidgetManager.CloseEvent {

	private final Duel duel;

	Duel$2(Duel duel) {
		this.duel = duel;
	}

	/**
	 * Closing the stake screen declines the duel; once past it, it does nothing.
	 */
	@Override
	public void execute() {
		if (duel.getState() == Duel.State.STAKE || duel.getState() == Duel.State.STAKE_ACCEPTED) {
			duel.reset();
		}
	}

}
