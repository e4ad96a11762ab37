/*
 * Teleport methods for a player and two category enums. The static methods have empty bodies.
 * getTile and every lookup return null, and both size methods of each enum return
 * Integer.MIN_VALUE, so callers must check for null and treat a negative size as empty.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.Tile;

public class Teleports {

    public Tile getTile() {
        return null;
    }

    public static void open(Player player) {

    }

    public static void openHomeSelect(Player player) {

    }

    public static void sendTeleportList(Player player) {

    }

    public static void destinationWidgetPressed(Player player, int index) {

    }

    public static void destinationWidgetPressed(Player player, int category, int index) {

    }

    public static void useTeleport(Player player, int category, int index) {

    }

    public enum Category {

        /**
         * No constants are declared, so values() is empty and there is no instance to call size,
         * getName or getTeleport on.
         */
        ;

        public int size() {
            return Integer.MIN_VALUE;
        }

        public String getName(int index) {
            return null;
        }

        public Teleports getTeleport(int index) {
            return null;
        }

        /**
         * Integer.MIN_VALUE is negative, so a loop from 0 while index < categorySize() runs zero
         * times.
         */
        public static int categorySize() {
            return Integer.MIN_VALUE;
        }

        public static Teleports.Category getCategory(int index) {
            return null;
        }
    }

    public enum CategorySpawn {

        ;

        public int size() {
            return Integer.MIN_VALUE;
        }

        public String getName(int index) {
            return null;
        }

        public Teleports getTeleport(int index) {
            return null;
        }

        public static int categorySize() {
            return Integer.MIN_VALUE;
        }

        public static CategorySpawn getCategory(int index) {
            return null;
        }

    }

}
