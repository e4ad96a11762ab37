package com.syrorel.osrs.model.dialogue;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.player.PacketBuilder;
import com.syrorel.osrs.model.player.Player;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so callers pass the Player on every call and no Dialogue instance is
 * ever needed.
 */
public class Dialogue {

    /**
     * The entries of each dialogue, by its identifier; an entry's index is its place.
     */
    private static final Map<String, List<DialogueEntry>> DIALOGUES = new HashMap<>();

    /**
     * The scripts a dialogue's "script n" steps run, by its identifier and n.
     */
    private static final Map<String, DialogueScript[]> SCRIPTS = Map.of(
            "man", new DialogueScript[] {
                    (player, widgetId, componentId, option) -> player.getWidgetManager().changeWorldMapState() });

    // Set dialogue text
    public static void setText(Player player, String title, String... lines) {
        sendTexts(player, player.getWidgetManager().getChatboxOverlay(), title, lines);
    }

    /**
     * The title in the widget's child 0, the lines in its children from 1 on.
     */
    private static void sendTexts(Player player, int widgetId, String title, String[] lines) {
        player.getActionSender().sendWidget(widgetId, 0, PacketBuilder.WidgetBuilder.getSize(1).setText(title).build());
        for (int i = 0; i < lines.length; i++) {
            player.getActionSender().sendWidget(widgetId, i + 1, PacketBuilder.WidgetBuilder.getSize(1).setText(lines[i]).build());
        }
    }

    // Convert text into lines based on max characters per line
    public static String[] getLines(String fullText, int maxCharactersPerLine) {
        throw new RuntimeException();
    }

    // Open dialogue at the given entry index
    public static void open(Player player, String identifier, int firstEntryIndex) {
        final List<DialogueEntry> entries = DIALOGUES.get(identifier);
        if (entries != null && firstEntryIndex >= 0 && firstEntryIndex < entries.size()) {
            open(player, entries.get(firstEntryIndex));
        }
    }

    // Open dialogue entry
    public static void open(Player player, DialogueEntry entry) {
        open(player, entry, null);
    }

    // Open dialogue entry
    public static void open(Player player, DialogueEntry entry, DialogueScript script) {
        final boolean selection = entry.getType() == DialogueEntry.Type.SELECTION;
        player.getWidgetManager().sendChatboxOverlay(selection ? WidgetId.CHATBOX_SELECTION : WidgetId.CHATBOX_CONTINUE,
                new DialogueEntryCloseEvent(player), false);
        if (script != null) {
            player.getWidgetManager().addChatboxCloseEvent(new DialogueScriptCloseEvent(player));
        }
        player.setDialogue(entry);
        player.setDialogueScript(script);
        setText(player, entry.getTitleOrContinue(), selection ? entry.getActions() : entry.getLines());
    }

    public static void openChatboxMessage(Player player, String text) {
        player.getWidgetManager().sendChatboxOverlay(WidgetId.CHATBOX_CONTINUE, null, false);
        player.setDialogue(null);
        player.setDialogueScript(null);
        setText(player, "", text);
    }

    public static void openScroll(Player player, String title, String[] lines) {
        player.getWidgetManager().sendInteractiveOverlay(WidgetId.SCROLL);
        sendTexts(player, WidgetId.SCROLL, title, lines);
    }

    /**
     * This overload takes a List, so callers holding a list need not convert it to an array first.
     */
    public static void openScroll(Player player, String title, List<String> lines) {
        openScroll(player, title, lines.toArray(new String[0]));
    }

    /**
     * Runs one step of the action picked: "goto n" opens the dialogue's entry n, "script n" runs
     * its script n, "close" ends it.
     * @return If another entry opened, so that the action's later steps don't run.
     */
    public static boolean handleAction(Player player, String identifier, DialogueEntry entry, int index, int entryAction, String option) {
        final String[] step = option.trim().split(" ");
        if (step[0].equals("goto")) {
            open(player, identifier, Integer.parseInt(step[1]));
            return true;
        }
        if (step[0].equals("script")) {
            executeScript(player, identifier, Integer.parseInt(step[1]), entryAction);
        }
        return false;
    }

    // Handle widget clicks for dialogue widgets
    // A text continues by a click on any child; a selection's action n is its child n. The dialogue's
    // widget closes first, then the action's steps run, or the script the dialogue was opened with.
    public static void handleWidget(Player player, int widgetID, int componentIndex) {
        final DialogueEntry entry = player.getDialogue();
        final DialogueScript script = player.getDialogueScript();
        final int action = entry == null || entry.getType() == DialogueEntry.Type.TEXT_CONTINUE ? 0 : componentIndex - 1;
        if (entry != null && (action < 0 || action >= entry.getSubActions().length)) {
            return;
        }
        player.getWidgetManager().removeInteractiveWidgets();
        if (entry == null) {
            return;
        }
        if (script != null) {
            script.execute(player, widgetID, componentIndex, action);
            return;
        }
        for (String step : entry.getSubActions()[action]) {
            if (handleAction(player, entry.getIdentifier(), entry, entry.getIndex(), action, step)) {
                return;
            }
        }
    }

    // Execute dialogue script
    // The dialogue's widget has closed, so the script gets no widget (-1); the action picked is
    // both its component and its option.
    public static void executeScript(Player player, String identifier, int scriptIndex, int comId) {
        final DialogueScript[] scripts = SCRIPTS.get(identifier);
        if (scripts != null && scriptIndex >= 0 && scriptIndex < scripts.length) {
            scripts[scriptIndex].execute(player, -1, comId, comId);
        }
    }

    /**
     * Loads the dialogues file (the setting "dialogues"). Each line: identifier|text or
     * select|title|lines or actions, separated by ;|the steps of the continue or of each action,
     * separated by ; (an action's steps joined by ,). A dialogue's entries are numbered from 0 in
     * their order.
     */
    public static void init() {
        final String file = Main.getSettings().getString("dialogues");
        DIALOGUES.clear();
        try {
            for (String line : Files.readAllLines(Paths.get(file))) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                final String[] values = line.split("\\|");
                final DialogueEntry entry = new DialogueEntry();
                if (values[1].equals("select")) {
                    entry.setSelection(values[2], values[3].split(";"), values[4].split(";"));
                } else {
                    entry.setTextContinue(values[2], values[3].split(";"), values[4].split(","));
                }
                final List<DialogueEntry> entries = DIALOGUES.computeIfAbsent(values[0], k -> new ArrayList<>());
                entry.setIdentifier(values[0]);
                entry.setIndex(entries.size());
                entries.add(entry);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("the dialogues can't be read from " + file, e);
        }
    }

}
