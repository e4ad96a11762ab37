/*
 * Combat script with an explicit no-argument constructor. Its received-damage hook passes damage
 * through, and its setup and drop hooks have empty bodies.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class KolodionCS extends NCombatScript {

    public KolodionCS() {
    }

    @Override
    public void setNPC(Npc npc) {
    }

    @Override
    public double damageReceivedHook(double damage, Entity opp, Hit.Type hitType, Hit.Type originalType) {
        return damage;
    }

    @Override
    public void dropItemHook(Player opp, Tile tile, int rolls, boolean unique) {
    }
}
