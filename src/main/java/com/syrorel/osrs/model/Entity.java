/*
 * Holds the per-tick state of a game entity at a tile. Its visual updates (animation, graphic,
 * facing, forced message, hits shown this tick, forced movement) are what hasUpdates reports and
 * clearUpdates resets. Its combat state is hitpoints, queued hit events and per-attacker damage
 * totals. Hits arrive as HitEvents through addHit and are advanced by hitEventsTick.
 * HitEvent.execute calls applyHit, which lowers hitpoints, records the hit for display and credits
 * its source in hitCount. tick counts a timed lock down and then hands the tick to the controller,
 * so setController must have run first.
 */
package com.syrorel.osrs.model;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.world.World;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entity extends Tile, so an Entity can be passed anywhere a Tile is expected. Every constructor
 * and method that nothing calls yet throws RuntimeException.
 */
public class Entity extends Tile {
	
	public static final long serialVersionUID = 20180505L;
	public static final int COMBAT_DELAY  = 16;
	public static final int POISON_SPEED  = 25;
	public static final int VENOM_SPEED   = 34;
	public static final int PLAYER_RESPAWN_DELAY  = 8;
	public static final int NPC_RESPAWN_DELAY  = 4;
	
	/**
	 * Every new entity starts with this index until setIndex gives it another.
	 */
	public static final int INDEX_PENDING = -1;
	public static final int INDEX_REMOVED = 0;

	/**
	 * The lock that lock() sets, which does not count down.
	 */
	private static final int LOCKED = Integer.MAX_VALUE;

	private int index = INDEX_PENDING;
	private int id;
	private Controller controller;
	/**
	 * 0 means unlocked, LOCKED means held until unlock, and any other positive value is the number
	 * of ticks left.
	 */
	private int lock;
	/**
	 * A two-element pair of animation id and delay, or null when no animation is pending this
	 * tick.
	 */
	private int[] animation;
	private Graphic graphic;
	private Entity faceEntity;
	/**
	 * Set by setFaceEntity even when facing is null, so clearing the face also counts as an
	 * update. clearUpdates resets only this flag, not faceEntity.
	 */
	private boolean faceEntityUpdate;
	private Tile faceTile;
	private String forceMessage;
	/**
	 * Hits shown this tick, filled by applyHit and emptied by clearUpdates; hits still waiting sit
	 * in hitEvents instead.
	 */
	private final List<Hit> hits = new ArrayList<>();
	/**
	 * The hits on their way, and the hitpoints.
	 */
	private final List<HitEvent> hitEvents = new ArrayList<>();
	private int hitpoints;
	private int maxHitpoints;
	/**
	 * The entity this one attacks.
	 */
	private Entity attackingEntity;
	/**
	 * The damage each attacker has done since the last death, and the wilderness level last seen.
	 */
	private final Map<Entity, Integer> hitCount = new HashMap<>();
	private int wildernessChange;
	private ForceMovement forceMovement;
	
	/**
	 * Every subclass constructor calls this one through super().
	 */
	public Entity() { }
	
	public boolean init() { throw new RuntimeException(); }
	public void restore() { throw new RuntimeException(); }
	/**
	 * Pending hitEvents and a changed hitpoints value do not count on their own; only the fields
	 * that clearUpdates resets do.
	 */
	public boolean hasUpdates() {
		return animation != null || graphic != null || faceEntityUpdate || faceTile != null || forceMessage != null
				|| !hits.isEmpty() || forceMovement != null;
	}
	public void clearUpdates() {
		animation = null;
		graphic = null;
		faceEntityUpdate = false;
		faceTile = null;
		forceMessage = null;
		hits.clear();
		forceMovement = null;
	}
	public void tick() {
		// Example: setLock(3) becomes 2, 1 and then 0 over three ticks, and isLocked turns false
		// at 0; a lock of LOCKED never counts down.
		if (lock > 0 && lock != LOCKED) {
			lock--;
		}
		// Throws NullPointerException if no controller was set.
		controller.tick();
	}
	/**
	 * Each event's tick runs once per call, and an event is dropped as soon as its tick returns
	 * false.
	 */
	public void hitEventsTick() { hitEvents.removeIf(event -> !event.tick()); }
	public void adjustHitpoints(final int damage) { throw new RuntimeException(); }
	public void adjustHitpoints(final int damage, final int maxHitpoints) { throw new RuntimeException(); }
	
	public void addHit(final HitEvent hitEvent) { hitEvents.add(hitEvent); }
	public void clearHits() { throw new RuntimeException(); }
	
	/**
	 * Takes the hit's damage from the hitpoints, down to 0, and shows the hit this tick.
	 */
	public void applyHit(final Hit hit) {
		// Clamped at 0: 5 hitpoints and an 8 damage hit leave 0, not -3, and isDead then reports
		// true.
		setHitpoints(Math.max(0, getHitpoints() - hit.getDamage()));
		hits.add(hit);
		if (hit.getSource() != null) {
			// A hit without a source changes hitpoints but credits no attacker. The full damage is
			// credited, even the part above the remaining hitpoints: that 8 damage hit adds 8, not
			// 5.
			addHitCount(hit.getSource(), hit.getDamage());
		}
	}
	
	/**
	 * The player who did the most damage, if any.
	 */
	public Player getPlayerFromHitCount(final boolean orIsLocked) {
		// Only Player keys are compared, by their summed damage. The result is null when no player
		// has been credited since the last clearHitCount, and equal totals are settled by HashMap
		// iteration order.
		return (Player) hitCount.keySet().stream().filter(entity -> entity instanceof Player)
				.max(Comparator.comparingInt(hitCount::get)).orElse(null);
	}
	
	public Npc getNPCFromHitCount(final boolean orIsLocked) { throw new RuntimeException(); }
	
	public Map.Entry<Integer, Integer> getEntryFromHitCount(final boolean includePlayers, 
			final boolean includeNPCs, final boolean orIsLocked) {
		throw new RuntimeException();
	}
	
	/**
	 * Example: 10 and then 4 from the same attacker sum to 14; a first hit simply stores its
	 * damage.
	 */
	public void addHitCount(final Entity attackingEntity, final int damage) { hitCount.merge(attackingEntity, damage, Integer::sum); }
	
	public void clearHitCount() { hitCount.clear(); }
	
	public boolean isPoisonImmune() { throw new RuntimeException(); }
	public void clearPoison() { throw new RuntimeException(); }
	public void setPoison(final int damage) { throw new RuntimeException(); }
	public void setPoison(final int damage, final int speed, final int duration) { throw new RuntimeException(); }
	public int getPoisonDamage() { throw new RuntimeException(); }
	public int getPoisonDelay() { throw new RuntimeException(); }
	public int getPoisonCount() { throw new RuntimeException(); }
	public boolean isVenomImmune() { throw new RuntimeException(); }
	public void clearVenom() { throw new RuntimeException(); }
	public void setVenom(final int damage) { throw new RuntimeException(); }
	public void setVenom(final int speed, final int duration) { throw new RuntimeException(); }
	public int getVenomDamage() { throw new RuntimeException(); }
	public int getVenomDelay() { throw new RuntimeException(); }
	public void setFaceEntity(final Entity facing) {
		faceEntity = facing;
		faceEntityUpdate = true;
	}
	public boolean getFaceEntityUpdate() { return faceEntityUpdate; }
	public Entity getFaceEntity() { return faceEntity; }
	/**
	 * Example: a player at index 12 gives 32780, and an npc at index 12 gives 12.
	 */
	public int getFaceEntityId() {
		// Players are told apart from npcs by 32768 added to their index; 65535 faces nothing.
		return faceEntity == null ? 65535 : faceEntity instanceof Player ? faceEntity.getIndex() + 32768 : faceEntity.getIndex();
	}
	public Tile getFaceTile() { return faceTile; }
	public void setFaceTile(final Tile tile) { faceTile = tile; }
	public int[] getAnimation() { return animation; }
	public void setAnimation(final int id) { setAnimation(id, 0); }
	/**
	 * The one-argument form passes delay 0; each call replaces any animation already set this
	 * tick.
	 */
	public void setAnimation(final int id, final int delay) { animation = new int[] { id, delay }; }
	public Graphic getGraphic() { return graphic; }
	/**
	 * Delegates with start height 0 and delay 0.
	 */
	public void setGraphic(final int id) { setGraphic(new Graphic(id)); }
	public void setGraphic(final int id, final int delay) { throw new RuntimeException(); }
	public void setGraphic(final int id, final int delay, final int height) { throw new RuntimeException(); }
	public void setGraphic(final Graphic graphic) { this.graphic = graphic; }
	public List<Hit> getHits() { return hits; }
	public ForceMovement getForceMovement() { return forceMovement; }
	public void setForceMovement(final ForceMovement forceMovement) { throw new RuntimeException(); }
	public void setForceMovementTeleport(final ForceMovement forceMovement, 
			final int firstTeleport, final int secondTeleport, final String message) {
		throw new RuntimeException();
	}
	public void setForceMovementMove(final ForceMovement forceMovement, 
			final int firstDelay, final int duration, 
			final String message, final boolean hideSelf) {
		throw new RuntimeException();
	}
	public String getForceMessage() { return forceMessage; }
	public void setForceMessage(final String message) { forceMessage = message; }
	public int getLoopIndex() { throw new RuntimeException(); }
	public void setLoopIndex(final int index) { throw new RuntimeException(); }
	public int getIndex() { return index; }
	public void setIndex(final int index) { this.index = index; }
	public int getId() { return id; }
	public void setId(final int id) { this.id = id; }

	/**
	 * This overrides the visibility accessors of Tile. Calling through a Tile reference still
	 * reaches these methods.
	 */
	@Override
	public boolean isVisible() { return super.isVisible(); }
	
	@Override
	public void setVisible(final boolean visible) { super.setVisible(visible); }
	public int getLock() { return lock; }
	public boolean isLocked() { return lock > 0; }
	/**
	 * tick skips a lock of LOCKED, so it holds until unlock or setLock replaces it.
	 */
	public void lock() { lock = LOCKED; }
	public void unlock() { lock = 0; }
	/**
	 * A lock counts down by one a tick; the attack-lock setters throw, whatever the delay.
	 */
	public void setLock(final int delay) { lock = delay; }
	public int getAttackLock() { throw new RuntimeException(); }
	public boolean isAttackLocked() { throw new RuntimeException(); }
	public void attackLock() { throw new RuntimeException(); }
	public void attackUnlock() { throw new RuntimeException(); }
	public void setAttackLock(final int delay) { throw new RuntimeException(); }
	public World getWorld() { return Main.getWorld(); }
	public Controller getController() { return controller; }
	public void setController(final Controller controller) {
		this.controller = controller;
		// Binds back after storing the controller, so from here on the controller's getEntity
		// returns this entity, and its setEntityHook sees it.
		controller.setEntity(this);
	}
	public Movement getMovement() { throw new RuntimeException(); }
	/**
	 * A new entity has 0 hitpoints, so it reads as dead until setHitpoints raises them.
	 */
	public boolean isDead() { return getHitpoints() <= 0; }
	public boolean getAttacking() { throw new RuntimeException(); }
	public void setAttacking(final boolean attacking) { throw new RuntimeException(); }
	public Entity getAttackingEntity() { return attackingEntity; }
	public void setAttackingEntity(final Entity attacking) { attackingEntity = attacking; }
	public Entity getEngagingEntity() { throw new RuntimeException(); }
	public void setEngagingEntity(final Entity engaging) { throw new RuntimeException(); }
	public Entity getInteractingEntity() { throw new RuntimeException(); }
	public void setInteractingEntity(final Entity interacting) { throw new RuntimeException(); }
	public int getHitDelay() { throw new RuntimeException(); }
	public void setHitDelay(final int hitDelay) { throw new RuntimeException(); }
	public int getHitpoints() { return hitpoints; }
	public void setHitpoints(final int hitpoints) { this.hitpoints = hitpoints; }
	public int getMaxHitpoints() { return maxHitpoints; }
	public void setMaxHitpoints(final int maxHitpoints) { this.maxHitpoints = maxHitpoints; }
	public int getRespawnDelay() { throw new RuntimeException(); }
	public void setRespawnDelay(final int respawnDelay) { throw new RuntimeException(); }
	public Entity getLastHitByEntity() { throw new RuntimeException(); }
	public void setLastHitByEntity(final Entity lastHitByEntity) { throw new RuntimeException(); }
	public int getLastHitByDelay() { throw new RuntimeException(); }
	public void setLastHitByDelay(final int lastHitBy) { throw new RuntimeException(); }
	public int getCombatDelay() { throw new RuntimeException(); }
	public void setCombatDelay(final int combatDelay) { throw new RuntimeException(); }
	public int getCombatTime() { throw new RuntimeException(); }
	public boolean hasAttribute(final String key) { throw new RuntimeException(); }
	public Object getAttribute(final String key) { throw new RuntimeException(); }
	public int getAttributeInt(final String key) { throw new RuntimeException(); }
	public boolean getAttributeBool(final String key) { throw new RuntimeException(); }
	public Object putAttribute(final String key, final Object value) { throw new RuntimeException(); }
	public Object removeAttribute(final String key) { throw new RuntimeException(); }
	public int removeAttributeInt(final String key) { throw new RuntimeException(); }
	
	public boolean getHideForceMessageSelf() { throw new RuntimeException(); }
	public void setHideForceMessageSelf(final boolean hideForceMessageSelf) { throw new RuntimeException(); }
	public int getCombatImmunity() { throw new RuntimeException(); }
	public void setCombatImmunity(final int combatImmunity) { throw new RuntimeException(); }
	public int getCombatIdleTime() { throw new RuntimeException(); }
	public void setCombatIdleTime(final int combatIdleTime) { throw new RuntimeException(); }
	public int getTotalTicks() { throw new RuntimeException(); }
	public void setTotalTicks(final int totalTicks) { throw new RuntimeException(); }
	public boolean getAlwaysShowHitpoints() { throw new RuntimeException(); }
	public void setAlwaysShowHitpoints(final boolean alwaysShowHitpoints) { throw new RuntimeException(); }
	public int getCombatLastDamage() { throw new RuntimeException(); }
	public void setCombatLastDamage(final int combatLastDamage) { throw new RuntimeException(); }
	public int getWildernessChange() { return wildernessChange; }
	public void setWildernessChange(final int wildernessChange) { this.wildernessChange = wildernessChange; }
}
