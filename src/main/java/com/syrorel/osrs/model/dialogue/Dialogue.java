package com.syrorel.osrs.model.dialogue;

import com.syrorel.osrs.model.player.Player;

import java.util.List;

/**
 * All members are static, so callers pass the Player on every call and no Dialogue instance is
 * ever needed.
 */
public class Dialogue {

    // Set dialogue text
    public static void setText(Player player, String title, String... lines) {
        throw new RuntimeException();
    }

    // Convert text into lines based on max characters per line
    public static String[] getLines(String fullText, int maxCharactersPerLine) {
        throw new RuntimeException();
    }

    // Open dialogue at the given entry index
    public static void open(Player player, String identifier, int firstEntryIndex) {
        throw new RuntimeException();
    }

    // Open dialogue entry
    public static void open(Player player, DialogueEntry entry) {
        throw new RuntimeException();
    }

    // Open dialogue entry
    public static void open(Player player, DialogueEntry entry, DialogueScript script) {
        throw new RuntimeException();
    }

    public static void openChatboxMessage(Player player, String text) {
        throw new RuntimeException();
    }

    public static void openScroll(Player player, String title, String[] lines) {
        throw new RuntimeException();
    }

    /**
     * This overload takes a List, so callers holding a list need not convert it to an array first.
     */
    public static void openScroll(Player player, String title, List<String> lines) {
        throw new RuntimeException();
    }

    public static boolean handleAction(Player player, String identifier, DialogueEntry entry, int index, int entryAction, String option) {
        throw new RuntimeException();
    }

    // Handle widget clicks for dialogue widgets
    public static void handleWidget(Player player, int widgetID, int componentIndex) {
        throw new RuntimeException();
    }

    // Execute dialogue script
    public static void executeScript(Player player, String identifier, int scriptIndex, int comId) {
        throw new RuntimeException();
    }

    public static void init() {
        throw new RuntimeException();
    }

}
