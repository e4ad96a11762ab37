package com.syrorel.osrs.model.player;

/**
 * WidgetManager close event that overrides only execute.
 */
class SkillContainer$2 extends WidgetManager.CloseEvent {
	@Override
	public void execute() { throw new RuntimeException(); }
}
