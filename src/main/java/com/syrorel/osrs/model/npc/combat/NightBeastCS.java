/*
 * Combat script for one kind of npc. NCombatScript.getCombatScript creates it by reflection from
 * its simple class name in this package, and setNPCHook then stores the npc in the inherited field
 * before calling setNPC. After that, the game drives it through tick and restore and through the
 * style, accuracy, attack-end and drop hooks it overrides. Every hook it leaves alone keeps the
 * base behaviour.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.HitEvent;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class NightBeastCS extends NCombatScript {

    /**
     * Static and not final, so one style value is shared by every instance and can be reassigned
     * from outside this class.
     */
    public static NCombatStyle SPECIAL;

    /**
     * getCombatScript calls this public no-argument constructor reflectively, so it must stay
     * public and take no parameters.
     */
    public NightBeastCS() {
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

    @Override
    public NCombatStyle combatStyleHook(NCombatStyle combatStyle) {
        throw new RuntimeException();
    }

    @Override
    public void applyAttackEndHook(NCombatStyle combatStyle, Entity opponent, HitEvent hitEvent) {
        throw new RuntimeException();
    }

    @Override
    public double accuracyHook(NCombatStyle combatStyle, double accuracy) {
        throw new RuntimeException();
    }

    /**
     * The int parameter is named id here but fills the same slot as the base class parameter;
     * only its position and type matter.
     */
    @Override
    public void dropItemHook(Player killer, Tile dropTile, int id, boolean multiDrop) {
        throw new RuntimeException();
    }
}
