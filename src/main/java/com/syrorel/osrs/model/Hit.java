package com.syrorel.osrs.model;

public class Hit {
	
	/**
	 * Mark code 4 is not declared among these constants, so the declared values jump from 3 to 5.
	 */
	public static final int MISSED_MARK = 0;
	public static final int DAMAGE_MARK = 1;
	public static final int POISON_MARK = 2;
	public static final int DESEASE_MARK = 3;
	public static final int VENOM_MARK = 5;
	public static final int HEAL_MARK = 6;
	
	/**
	 * The kind of damage a hit does.
	 */
	public enum Type {
		MAGIC, VENGEANCE, MAGIC_REFLECT, DRAGON_FIRE;
		
		public int id;
		public String name;
		public boolean isStandard() { throw new RuntimeException(); }
		
	}
	
	/**
	 * This array is public, static and not final, so any code may replace or modify it. It stays
	 * null until something assigns it.
	 */
	public static int[] BAR_SIZE;
	
	/**
	 * Every constructor throws, so no Hit can be created.
	 */
	public Hit(final int damage) { throw new RuntimeException(); }
	
	public Hit(final int hitMark, final int damage) { throw new RuntimeException(); }
	
	public Hit(final Entity source, final int damage) { throw new RuntimeException(); }
	
	public Hit(final int hitMark, final int damage, final Type type) { throw new RuntimeException(); } 
	
	public Hit(final Entity source, final int hitMark, final int damage, final Type type) { throw new RuntimeException(); }
	
	public boolean interactingWith(final Entity e1, final Entity e2) { throw new RuntimeException(); }
	public int getHitMark(final Entity e1, final Entity e2) { throw new RuntimeException(); }
	
	public Entity getSource() { throw new RuntimeException(); }
	public int getHitMark() { throw new RuntimeException(); }
	public int getDamage() { throw new RuntimeException(); }
	public void setDamage(final int damage) { throw new RuntimeException(); }
	public Type getAttackType() { throw new RuntimeException(); }
	
	/**
	 * This varargs method throws, whatever types it receives.
	 */
	public static Type getType(final Type... types) { throw new RuntimeException(); }

}
