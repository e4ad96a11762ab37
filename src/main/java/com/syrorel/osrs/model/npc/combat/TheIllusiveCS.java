/*
 * Combat script that sets up its npc in setNPC and reshapes the damage it takes through
 * damageReceivedHook. burrow is a public helper, and BURROWS is a static, non-final tile array
 * that every instance shares.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;

public class TheIllusiveCS extends NCombatScript {

    public static Tile[] BURROWS;

    public TheIllusiveCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    @Override
    public double damageReceivedHook(double damage, Entity attacker, Hit.Type hitStyle, Hit.Type defenceStyle) {
        throw new RuntimeException();
    }

    public void burrow() {
        throw new RuntimeException();
    }

}
