/*
 * Combat script that sets up its npc in setNPC, accepts keyed values through setVariable, and acts
 * on each tick and on restore. It chooses the hit type applied to it and controls both projectile
 * speed and projectile sending. It also overrides applyDeadHook.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;

public class TzTokJadCS extends NCombatScript {

    public TzTokJadCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    /**
     * Takes a string key and a value of any type, so callers must pass a value that matches what
     * the key expects.
     */
    @Override
    public void setVariable(String key, Object value) {
        throw new RuntimeException();
    }

    @Override
    public void restore() {
        throw new RuntimeException();
    }

    @Override
    public void tick() {
        throw new RuntimeException();
    }

    /**
     * Receives the hit type first chosen and returns the type that is actually applied.
     */
    @Override
    public Hit.Type hitTypeHook(Hit.Type hitType) {
        throw new RuntimeException();
    }

    /**
     * Returns the projectile speed to use, given the style, the current speed, the target tile,
     * the hit type and the delay before launch.
     */
    @Override
    public Graphic.ProjectileSpeed speedHook(NCombatStyle combatStyle, Graphic.ProjectileSpeed projectileSpeed, Tile targetTile, Hit.Type hitType, int delay) {
        throw new RuntimeException();
    }

    @Override
    public void sendMapProjectile(Entity entity, Tile from, Tile to, int id, int startHeight, int endHeight, int delay, int launchingSlope, int speed, int standardRadius) {
        throw new RuntimeException();
    }

    @Override
    public void applyDeadHook() {
        throw new RuntimeException();
    }
}
