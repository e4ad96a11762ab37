package com.syrorel.osrs.model;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Moves an entity a tile at a time along the steps it is given: one step a tick walking, two
 * running. Directions are 0 to 7: north-west, north, north-east, west, east, south-west, south,
 * south-east.
 */
public class Movement {

	/**
	 * Indexed by direction. y grows northward.
	 */
	public static final int[] DIRECTION_DELTA_X = { -1, 0, 1, -1, 1, -1, 0, 1 };
	public static final int[] DIRECTION_DELTA_Y = { 1, 1, 1, 0, 0, -1, -1, -1 };

	protected Entity entity;
	private final Deque<Tile> steps = new ArrayDeque<>();
	private boolean running;
	private Boolean forceRunning;
	private Tile teleport;
	private boolean teleported;
	private int walkDirection = -1;
	private int runDirection = -1;

	public Movement(Entity entity) {
		this.entity = entity;
	}

	/**
	 * The direction of a step, -1 when the deltas are not one step.
	 */
	public static int getDirection(int dx, int dy) {
		// Returns -1 for no move, and for moves of more than one tile.
		for (int direction = 0; direction < DIRECTION_DELTA_X.length; direction++) {
			if (DIRECTION_DELTA_X[direction] == dx && DIRECTION_DELTA_Y[direction] == dy) {
				return direction;
			}
		}
		return -1;
	}

	/**
	 * Adds the steps from the last step queued, or from the entity, to the given tile: diagonal
	 * first, then straight.
	 */
	public void addStep(int x, int y) {
		// Starting from the last step queued lets consecutive calls chain into one path.
		final Tile last = steps.isEmpty() ? entity : steps.peekLast();
		int stepX = last.getX();
		int stepY = last.getY();
		while (stepX != x || stepY != y) {
			// Both axes move while both differ: from (0,0) to (3,1) the steps are (1,1), (2,1),
			// (3,1). A target equal to the start adds no steps.
			stepX += Integer.signum(x - stepX);
			stepY += Integer.signum(y - stepY);
			steps.add(new Tile(stepX, stepY, entity.getPlane()));
		}
	}

	/**
	 * Moves the entity to a tile at once.
	 */
	public void teleport(Tile tile) {
		clear();
		teleport = tile;
	}

	/**
	 * The tile of a teleport not yet taken, or null.
	 */
	public Tile getTeleport() {
		return teleport;
	}

	/**
	 * Takes this tick's steps.
	 * @return The number of steps taken.
	 */
	public int process() {
		// Cleared so last tick's directions do not carry over.
		walkDirection = runDirection = -1;
		teleported = teleport != null;
		// A teleport takes the whole tick; teleport() already dropped the steps.
		if (teleported) {
			entity.setTile(teleport);
			teleport = null;
			return 0;
		}
		walkDirection = step();
		// A run step is taken only after a walk step.
		if (walkDirection != -1 && isRunning()) {
			runDirection = step();
		}
		if (steps.isEmpty()) {
			// Forced running lasts only until the path is used up.
			forceRunning = null;
		}
		return walkDirection == -1 ? 0 : runDirection == -1 ? 1 : 2;
	}

	private int step() {
		final Tile next = steps.poll();
		if (next == null) {
			return -1;
		}
		final int direction = getDirection(next.getX() - entity.getX(), next.getY() - entity.getY());
		entity.setTile(next);
		return direction;
	}

	public boolean hasSteps() {
		return !steps.isEmpty();
	}

	public int getWalkDirection() {
		return walkDirection;
	}

	public int getRunDirection() {
		return runDirection;
	}

	/**
	 * If the entity teleported this tick.
	 */
	public boolean isTeleported() {
		return teleported;
	}

	/**
	 * If the entity runs: run held for the current steps, else the run setting.
	 */
	public boolean isRunning() {
		// forceRunning wins whenever it is set, even against the run setting.
		return forceRunning != null ? forceRunning : running;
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
		this.running = running;
	}

	/**
	 * Runs or walks the current steps whatever the run setting; null goes back to the setting.
	 */
	public void setForceRunning(Boolean force) {
		this.forceRunning = force;
	}

	public void clear() {
		steps.clear();
		// Dropping the steps also ends forced running.
		forceRunning = null;
	}
}
