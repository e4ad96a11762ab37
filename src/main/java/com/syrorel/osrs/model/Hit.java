/*
 * Describes one hit on an entity: the entity that caused it, a hit mark code, the damage and an
 * optional Type. Entity.applyHit subtracts getDamage from the target's hitpoints and adds the hit
 * to the ones shown this tick. When getSource is non-null, it also credits that source with the
 * damage. The two working constructors store their arguments without checks, so a null source or
 * negative damage passes through unchanged.
 */
package com.syrorel.osrs.model;

public class Hit {
	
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
	
	public static int[] BAR_SIZE;
	
	private Entity source;
	private int hitMark;
	private int damage;
	private Type type;

	/**
	 * The constructors nothing calls yet throw.
	 */
	public Hit(final int damage) { throw new RuntimeException(); }
	
	public Hit(final int hitMark, final int damage) { throw new RuntimeException(); }
	
	/**
	 * A hit that marks damage, or a miss when it does none.
	 */
	public Hit(final Entity source, final int damage) {
		// Example: damage 7 gives DAMAGE_MARK, while 0 or any negative damage gives MISSED_MARK;
		// the type is left null.
		this(source, damage > 0 ? DAMAGE_MARK : MISSED_MARK, damage, null);
	}
	
	public Hit(final int hitMark, final int damage, final Type type) { throw new RuntimeException(); } 
	
	/**
	 * A null source makes applyHit credit no attacker.
	 */
	public Hit(final Entity source, final int hitMark, final int damage, final Type type) {
		this.source = source;
		this.hitMark = hitMark;
		this.damage = damage;
		this.type = type;
	}
	
	public boolean interactingWith(final Entity e1, final Entity e2) { throw new RuntimeException(); }
	public int getHitMark(final Entity e1, final Entity e2) { throw new RuntimeException(); }
	
	public Entity getSource() { return source; }
	public int getHitMark() { return hitMark; }
	public int getDamage() { return damage; }
	public void setDamage(final int damage) { throw new RuntimeException(); }
	public Type getAttackType() { throw new RuntimeException(); }
	
	/**
	 * This varargs method throws, whatever types it receives.
	 */
	public static Type getType(final Type... types) { throw new RuntimeException(); }

}
