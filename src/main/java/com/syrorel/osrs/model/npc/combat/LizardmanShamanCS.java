/*
 * Combat script that runs loadProfile on setup and again on every restore. It cancels the damage
 * of MAGIC_SPLASH attacks and passes styles and dropped items through unchanged. It also declares
 * the public constants JUMP_TIME and JUMP_LAND and a static ACIDIC style.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.TileHitEvent;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class LizardmanShamanCS extends NCombatScript {

    public static final int JUMP_TIME = 6, JUMP_LAND = 1;
    /**
     * This field is static and not final, so it is shared by every instance and stays null until
     * something assigns it.
     */
    public static NCombatStyle ACIDIC;

    @Override
    public void setNPC(Npc npc) {
        // loadProfile runs both here and in restore, so whatever it sets is applied again after
        // each reset.
        loadProfile();
    }

    @Override
    public void restore() {
        loadProfile();
    }

    @Override
    public void tick() {
    }

    @Override
    public NCombatStyle combatStyleHook(NCombatStyle style) {
        return style;
    }

    @Override
    public double damageInflictedHook(NCombatStyle ncs, double damage, Entity opp) {
        // For example, 8 damage from MAGIC_SPLASH becomes 0, while any other style returns 8.
        if (ncs.getStyle().getStyle() == NCombatStyle.Style.MAGIC_SPLASH) {
            return 0;
        }
        return damage;
    }

    @Override
    public void tileHitEventHook(NCombatStyle ncs, TileHitEvent th, Graphic.ProjectileSpeed ps) {
    }

    @Override
    public Item droppingItemHook(Player opp, Item item, double rate) {
        return item;
    }

    public void loadProfile() {
    }
}
