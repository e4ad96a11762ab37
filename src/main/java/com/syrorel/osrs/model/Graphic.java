package com.syrorel.osrs.model;

/**
 * Every constructor here throws, as do the delay builder and the default-speed lookup.
 */
public class Graphic {
	/**
	 * The three speed fields are public and mutable, so other code can assign them directly
	 * without going through the constructor. The constructor itself throws.
	 */
	public static class ProjectileSpeed {
		public int eventDelay;
		public int clientSpeed;
		public int clientDelay;
		
		public ProjectileSpeed(final int eventDelay, final int clientSpeed, final int clientDelay) {
			throw new RuntimeException();
		}
		
		public int getContactDelay() { throw new RuntimeException(); }
	}
	
	public Graphic() { throw new RuntimeException(); }
	public Graphic(final int id) { throw new RuntimeException(); }
	public Graphic(final int id, final int startHeight) { throw new RuntimeException(); }
	public Graphic(final int id, final int startHeight, final ProjectileSpeed speed) { throw new RuntimeException(); }
	public Graphic(final int id, final int startHeight, final int delay) { throw new RuntimeException(); }
	
	public Graphic delay(final int delay) { throw new RuntimeException(); }
	public int getId() { throw new RuntimeException(); }
	public int getHeight() { throw new RuntimeException(); }
	public int getDelay() { throw new RuntimeException(); }
	/**
	 * This static accessor throws, so no default ProjectileSpeed is ever produced.
	 */
	public static ProjectileSpeed getDefaultSpeed() { throw new RuntimeException(); }
}
