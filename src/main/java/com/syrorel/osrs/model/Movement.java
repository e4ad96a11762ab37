package com.syrorel.osrs.model;

/**
 * Moves an entity step by step.
 */
public class Movement {

	public Movement(Entity entity) {
	}

	public void finishNext(int steps, boolean finished) {
		throw new UnsupportedOperationException();
	}

	public void updateRegion(int x, int y) {
		throw new UnsupportedOperationException();
	}

	public void setFollowing(Entity entity, int move, int delay) {
		throw new UnsupportedOperationException();
	}

	public void setRunning(boolean running) {
		throw new UnsupportedOperationException();
	}

	public void setForceRunning(Boolean force) {
		throw new UnsupportedOperationException();
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}
}
