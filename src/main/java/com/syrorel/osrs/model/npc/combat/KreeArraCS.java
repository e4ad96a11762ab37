/*
 * Combat script that turns every outgoing hit type into MAGIC. It accepts incoming hits only of
 * the magic, vengeance or magic reflect types, or with no type. Its style and projectile speed
 * hooks return their inputs, and its setup, respawn and attack-end hooks have empty bodies.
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

public class KreeArraCS extends NCombatScript {

    @Override
    public void setNPC(Npc npc) {
    }

    @Override
    public void respawnHook() {
    }

    @Override
    public NCombatStyle applyAttackCombatStyleHook(NCombatStyle combatStyle, Entity target) {
        // The chosen style is returned as is, whatever the target.
        return combatStyle;
    }

    @Override
    public Graphic.ProjectileSpeed speedHook(NCombatStyle ncs, Graphic.ProjectileSpeed speed, Tile tile, Hit.Type type, int duration) {
        // The speed is returned unchanged, whatever the tile, type or duration.
        return speed;
    }

    @Override
    public void applyAttackEndHook(NCombatStyle ncs, Entity opp, HitEvent he) {
    }

    @Override
    public Hit.Type hitTypeHook(Hit.Type he) {
        // The given type is ignored, so even DRAGON_FIRE comes back as MAGIC.
        return Hit.Type.MAGIC;
    }

    @Override
    public boolean canBeAttackedHook(Player opp, boolean messages, Hit.Type type) {
        // A null type skips the check and returns true, while any other type outside the three
        // listed, such as DRAGON_FIRE, returns false.
        if (type != null && type != Hit.Type.MAGIC && type != Hit.Type.VENGEANCE &&
            type != Hit.Type.MAGIC_REFLECT) {
            return false;
        }
        return true;
    }
}
