package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.combat.TzHaar;

public class TzKekCS extends NCombatScript {

    public TzKekCS() {
        // The npc is set through setNPCHook.
    }

    @Override
    public void setNPC(Npc npc) {
        // Nothing of the npc is kept beyond the base script's field.
    }

    /**
     * receiver keeps the base parameter name; position alone ties it to the base hook.
     */
    @Override
    public void dropItemHook(Player killer, Tile dropTile, int id, boolean receiver) {
        // A Tz-Kek splits into two small ones, which join the killer's fight cave wave.
        for (int i = 0; i < 2; i++) {
            final Npc small = new Npc(null, TzHaar.SMALL_TZ_KEK, dropTile.getX() + i, dropTile.getY(), dropTile.getPlane());
            killer.getWorld().addNPC(small);
            small.getCombat().setTarget(killer);
            killer.getCombat().getTzHaar().addMonster(small);
        }
    }

    /**
     * This changes only incoming damage; everything else about how this npc attacks comes from the
     * base script.
     */
    @Override
    public double damageReceivedHook(double damage, Entity attacker, Hit.Type hitStyle, Hit.Type defenceStyle) {
        throw new RuntimeException();
    }

}
