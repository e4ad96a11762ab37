/*
 * Combat script that sets up its npc in setNPC and acts on each tick and on restore. It hooks both
 * the start and the end of hits it applies, the damage it deals, which entity an attack lands on
 * and how its projectiles are timed and sent. canBeAttackedHook decides whether players may attack
 * it. Tiles for its spawns are static and shared by every instance, and public helpers test an
 * entity's safety and toggle a widget.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.HitEvent;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class TzKalZukCS extends NCombatScript {

    /**
     * Three compile-time constants that rise from 81 to 600 to 960. Because they are inlined into
     * every reader, changing one means recompiling those readers.
     */
    public static final int MAGE_RANGE_SPAWNS_1 = 81;
    public static final int MAGE_RANGE_SPAWNS_2 = 600;
    public static final int MAGE_RANGE_SPAWNS_3 = 960;

    /**
     * Three consecutive values starting at 0.
     */
    public static final int SPAWN_PHASE_1 = 0;
    public static final int SPAWN_PHASE_2 = 1;
    public static final int SPAWN_PHASE_3 = 2;

    /**
     * This tile and the others below are static and not final, so all instances share them and
     * outside code can reassign them.
     */
    public static Tile MAGE_TILE;
    public static Tile RANGER_TILE;
    public static Tile JAD_TILE;
    public static Tile[] JAK_TILES;

    public TzKalZukCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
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
     * Runs when the npc starts applying a hit, before applyHitEndHook handles the same hit.
     */
    @Override
    public void applyHitStartHook(Hit hit) {
        throw new RuntimeException();
    }

    @Override
    public void applyHitEndHook(Hit hit) {
        throw new RuntimeException();
    }

    @Override
    public double damageInflictedHook(NCombatStyle combatStyle, double damage, Entity target) {
        throw new RuntimeException();
    }

    /**
     * Takes the opponent picked for the attack and returns the entity the attack is applied to.
     */
    @Override
    public Entity applyAttackEntityHook(Entity entity) {
        throw new RuntimeException();
    }

    @Override
    public void applyAttackEndHook(NCombatStyle combatStyle, Entity opponent, HitEvent hitEvent) {
        throw new RuntimeException();
    }

    /**
     * Receives the current projectile speed, the target tile, the hit type and the delay before
     * launch, and returns the speed that is used.
     */
    @Override
    public Graphic.ProjectileSpeed speedHook(NCombatStyle combatStyle, Graphic.ProjectileSpeed projectileSpeed, Tile targetTile, Hit.Type hitType, int delay) {
        throw new RuntimeException();
    }

    /**
     * Overrides the base projectile sender, so this script controls how a projectile is sent
     * between two tiles.
     */
    @Override
    public void sendMapProjectile(Entity entity, Tile from, Tile to, int id, int startHeight, int endHeight, int delay, int launchingSlope, int speed, int standardRadius) {
        throw new RuntimeException();
    }

    /**
     * A false result stops the player's attack; the base version always allows it.
     */
    @Override
    public boolean canBeAttackedHook(Player player, boolean cannonHit, Hit.Type hitType) {
        throw new RuntimeException();
    }

    /**
     * Public helper that gives a yes or no answer for each entity.
     */
    public boolean entityIsSafe(Entity entity) {
        throw new RuntimeException();
    }

    /**
     * Takes one boolean that switches the widget on or off.
     */
    public void sendWidget(boolean enable) {
        throw new RuntimeException();
    }
}
