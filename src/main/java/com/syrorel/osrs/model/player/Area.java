/*
 * An Area is built from a list of int exceptions and exposes load, unload and tick, plus npc and
 * object option hooks that return whether the area handled the option. A player is attached
 * through setPlayer and read back with getPlayer. The static verifyArea takes an area and a player
 * and returns an Area, and script looks up an Object by keyword.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.npc.Npc;

public class Area {

    /**
     * A static, non-final field, so any code can replace which Area this name refers to.
     */
    public static Area MISTHALIN;

    public Area(int... exceptions) {
        throw new RuntimeException();
    }

    public Object script(String keyword) {
        throw new RuntimeException();
    }

    public void load() {
        throw new RuntimeException();
    }

    public void unload() {
        throw new RuntimeException();
    }

    public void tick() {
        throw new RuntimeException();
    }

    public boolean npcOptionHook(int opcode, Npc npc) {
        throw new RuntimeException();
    }

    public boolean mapObjectOptionHook(int opcode, MapObject mapObject) {
        throw new RuntimeException();
    }

    public static Area verifyArea(Area area, Player player) {
        throw new RuntimeException();
    }

    public Player getPlayer() {
        throw new RuntimeException();
    }

    public void setPlayer(Player player) {
        throw new RuntimeException();
    }
}
