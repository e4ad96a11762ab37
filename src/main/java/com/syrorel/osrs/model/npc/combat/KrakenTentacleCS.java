/*
 * Combat script that reports a maxHp of 200 through getVariable and allows attacks only while the
 * NPC has WHIRLPOOL_ID.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class KrakenTentacleCS extends NCombatScript {

    public static final int COMBAT_ID = 5535, WHIRLPOOL_ID = 5534;

    @Override
    public void setNPC(Npc npc) {
    }

    @Override
    public Object getVariable(String id) {
        // Only "maxHp" is recognised, and any other id returns null. A null id throws
        // NullPointerException from the string switch.
        switch (id) {
            case "maxHp":
                return 200;
        }
        return null;
    }

    @Override
    public void restore() {
    }

    @Override
    public void tick() {
    }

    @Override
    public boolean canBeAttackedHook(Player opp, boolean messages, Hit.Type type) {
        // The player, messages and type are ignored, and only the NPC's current id decides the
        // result.
        return npc.getId() == WHIRLPOOL_ID;
    }
}
