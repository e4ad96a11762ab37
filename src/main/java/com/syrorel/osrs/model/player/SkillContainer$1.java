package com.syrorel.osrs.model.player;

import com.syrorel.util.event.Event;

/**
 * Event subclass that overrides both execute and stopHook, so stopping can run logic separate from
 * each execution.
 */
class SkillContainer$1 extends Event {
	@Override
	public void execute() { throw new RuntimeException(); }
	@Override
	public void stopHook() { throw new RuntimeException(); }
}
