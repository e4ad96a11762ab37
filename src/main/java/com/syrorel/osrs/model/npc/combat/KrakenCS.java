/*
 * Combat script that, every 44 ticks while the NPC has a target, switches a COMBAT_ID NPC's combat
 * style between two ids derived from WHIRLPOOL_ID and whirlpoolTick. On the same schedule it
 * removes an NPC with any other id from its instance while whirlpoolTick is 1. An NPC with
 * WHIRLPOOL_ID refuses attacks. restore calls loadTentacles and resets the tick counter, and
 * TENTACLE_TILES is one static array shared by all instances.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class KrakenCS extends NCombatScript {

    /**
     * These NPC ids are compared against npc.getId(), and setCombatStyle receives WHIRLPOOL_ID
     * minus whirlpoolTick.
     */
    public static final int COMBAT_ID = 494, WHIRLPOOL_ID = 496,
                            TENTACLE_COMBAT_ID = 5535, TENTACLE_WHIRLPOOL_ID = 5534;
    /**
     * The array is static and not final, so it is shared and can be reassigned. It holds 24 tiles:
     * 12 main tiles followed by 12 side tiles.
     */
    public static Tile[] TENTACLE_TILES;

    /**
     * whirlpoolTick starts at 1, so the first switch passes 496 - 1 = 495.
     */
    private int ticks = 0, whirlpoolTick = 1;
    private boolean whirlpoolGrowing = false;
    static {
        TENTACLE_TILES = new Tile[] {
                new Tile(2278,10019,0),
                new Tile(2272,10018,0),
                new Tile(2281,10011,0),
                new Tile(2280,10005,0),
                new Tile(2275,10000,0),
                new Tile(2266,10000,0),
                new Tile(2260,10002,0),
                new Tile(2257,10004,0),
                new Tile(2255,10009,0),
                new Tile(2258,10015,0),
                new Tile(2263,10020,0),
                new Tile(2270,10022,0),

                // side tiles
                new Tile(2279,10011,0),
                new Tile(2279,10007,0),
                new Tile(2276,10001,0),
                new Tile(2270,9999,0),
                new Tile(2261,9998,0),
                new Tile(2255,10001,0),
                new Tile(2250,10003,0),
                new Tile(2249,10008,0),
                new Tile(2249,10013,0),
                new Tile(2252,10018,0),
                new Tile(2259,10022,0),
                new Tile(2264,10024,0)
        };
    }

    @Override
    public void setNPC(Npc npc) {
    }

    @Override
    public void restore() {
        loadTentacles();
        // Only ticks is reset, so whirlpoolTick and whirlpoolGrowing keep their values across
        // restore.
        ticks = 0;
    }

    @Override
    public void tick() {
        ticks++;
        // The step fires at ticks 44, 88 and so on. A negative target id skips that step, but
        // ticks still advances.
        if (ticks % 44 == 0 && npc.getTargetId() >= 0) {
            if (npc.getId() == COMBAT_ID) {
                npc.setCombatStyle(WHIRLPOOL_ID - whirlpoolTick);
                npc.setProcessing(true);
                // The value alternates. At 1 it sends style 495 and drops to 0, then at 0 it sends
                // 496 and rises back to 1.
                whirlpoolGrowing = whirlpoolTick == 0;
                whirlpoolTick += whirlpoolGrowing ? 1 : -1;
            } else if (whirlpoolTick == 1) {
                // This branch covers any id other than COMBAT_ID. In this instance whirlpoolTick
                // changes only in the COMBAT_ID branch.
                npc.getInstance().getNPCs().remove(npc);
            }
        }
    }

    @Override
    public boolean canBeAttackedHook(Player opp, boolean messages, Hit.Type type) {
        // Only the whirlpool id refuses attacks, so COMBAT_ID and every other id can be attacked.
        if (npc.getId() == WHIRLPOOL_ID) {
            return false;
        }
        return true;
    }

    public void loadTentacles() {
    }

}
