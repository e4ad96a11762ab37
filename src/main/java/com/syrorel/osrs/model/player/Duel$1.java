package com.syrorel.osrs.model.player;

/**
 * A WidgetManager.CloseEvent owned by Duel; execute is its close hook.
 */
class Duel$1 extends WidgetManager.CloseEvent {

	@Override
	public void execute() {
		;
	}

}
