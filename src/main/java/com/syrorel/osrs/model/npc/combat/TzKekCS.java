package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class TzKekCS extends NCombatScript {

    public TzKekCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    /**
     * receiver keeps the base parameter name; position alone ties it to the base hook.
     */
    @Override
    public void dropItemHook(Player killer, Tile dropTile, int id, boolean receiver) {
        throw new RuntimeException();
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
