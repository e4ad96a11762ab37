package com.syrorel.osrs.model.guide;

import com.syrorel.osrs.model.player.Player;

// Houses core components of the guide infrastructure
public class Guide {

    public String getName() {
        throw new RuntimeException();
    }

    // Open on a specific page
    public static void openEntry(Player player, String identifier, int page) {
        throw new RuntimeException();
    }

    // Open on a specific page via a reference
    public static void openEntry(Player player, String identifier, String desiredRef) {
        throw new RuntimeException();
    }

    // Open dialogue for specific guide
    public static void openDialogue(Player player, String identifier) {
        throw new RuntimeException();
    }

    // Get the name of a guide entry
    public static String getEntryName(String guideIdentifier, int entry) {
        throw new RuntimeException();
    }

    /**
     * Static setup entry point, alongside the static openEntry and openDialogue methods.
     */
    public static void init() {
        throw new RuntimeException();
    }

}
