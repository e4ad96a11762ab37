/*
 * Stores a graphic's id, start height and delay. Of the constructors shown, only the one that
 * takes an id and the one that takes id, height and delay set these fields, and
 * Entity.setGraphic(int) goes through the id-only form. ProjectileSpeed groups an event delay with
 * a client speed and a client delay.
 */
package com.syrorel.osrs.model;

/**
 * A graphic shown on an entity or a tile: its id, start height and delay.
 */
public class Graphic {
	public static class ProjectileSpeed {
		public int eventDelay;
		public int clientSpeed;
		public int clientDelay;
		
		public ProjectileSpeed(final int eventDelay, final int clientSpeed, final int clientDelay) {
			throw new RuntimeException();
		}
		
		public int getContactDelay() { throw new RuntimeException(); }
	}
	
	private int id;
	private int height;
	private int delay;

	public Graphic() { throw new RuntimeException(); }
	/**
	 * Example: new Graphic(5) gives height 0 and delay 0.
	 */
	public Graphic(final int id) { this(id, 0, 0); }
	public Graphic(final int id, final int startHeight) { throw new RuntimeException(); }
	public Graphic(final int id, final int startHeight, final ProjectileSpeed speed) { throw new RuntimeException(); }
	public Graphic(final int id, final int startHeight, final int delay) {
		this.id = id;
		this.height = startHeight;
		this.delay = delay;
	}
	
	public Graphic delay(final int delay) { throw new RuntimeException(); }
	public int getId() { return id; }
	public int getHeight() { return height; }
	public int getDelay() { return delay; }
	public static ProjectileSpeed getDefaultSpeed() { throw new RuntimeException(); }
}
