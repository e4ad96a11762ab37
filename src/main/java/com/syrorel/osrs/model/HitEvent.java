/*
 * Schedules one Hit for a target. The four-argument constructor stores the target, source and hit
 * and sets the start delay through Event.setDelay. execute applies the hit with Entity.applyHit
 * and then calls stop(). Entity.addHit queues these events, and Entity.hitEventsTick drops each
 * one whose tick returns false.
 */
package com.syrorel.osrs.model;

import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.util.event.Event;

/**
 * HitEvent overrides execute from Event: once its delay has passed, its hit lands on its target.
 */
public class HitEvent extends Event {

	private Entity target;
	private Entity source;
	private Hit hit;

	/**
	 * The constructors nothing calls yet throw.
	 */
	public HitEvent(final int startDelay, final Entity target) { throw new RuntimeException(); }
	public HitEvent(final int startDelay, final Entity target, final Entity source) { throw new RuntimeException(); }
	public HitEvent(final int startDelay, final Entity target, final Hit hit) { throw new RuntimeException(); }
	public HitEvent(final int startDelay, final Entity target, final Entity source, final Hit hit) {
		this.target = target;
		this.source = source;
		this.hit = hit;
		setDelay(startDelay);
	}
	
	@Override
	public void execute() {
		// applyHit credits the hit's own source, not this event's source field, so the two can
		// differ; a null target throws NullPointerException.
		target.applyHit(hit);
		stop();
	}
	
	public boolean autoRetaliateNPC(final Npc npc) { throw new RuntimeException(); }
	public boolean autoRetaliatePlayer(final Player player) { throw new RuntimeException(); }
	
	public Hit getHit() { throw new RuntimeException(); }
	public int getDamage() { throw new RuntimeException(); }
	public void setHit(final Hit hit) { throw new RuntimeException(); }
	public void setAnimation(final int animationId) { throw new RuntimeException(); }
	public void setGraphic(final Graphic graphic) { throw new RuntimeException(); }
	public boolean getDefenceBlocked() { throw new RuntimeException(); }
	public void setDefenceBlocked(final boolean defenceBlocked) { throw new RuntimeException(); }
}
