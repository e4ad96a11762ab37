package com.syrorel.osrs.model.dialogue;

public class DialogueEntry {

    private String identifier;
    private int index;
    private String titleOrContinue;
    private String[] lines;
    private String[] actions;
    /**
     * The steps of each action, in its order.
     */
    private String[][] subActions;
    private Type type;

    public DialogueEntry() {
        lines = actions = new String[0];
        subActions = new String[0][];
    }

    // Create a selection with title and sub actions
    public void setSelection(String title, String[] actions, String[] subActions) {
        type = Type.SELECTION;
        titleOrContinue = title;
        this.actions = actions;
        this.subActions = new String[subActions.length][];
        for (int i = 0; i < subActions.length; i++) {
            this.subActions[i] = subActions[i].split(",");
        }
    }

    // Create a large selection with title and sub actions
    public void setLargeSelection(String title, String[] actions, String[] subActions) {
        throw new RuntimeException();
    }

    // Create a text/continue dialogue with title and options
    public void setTextContinue(String title, String[] lines, String[] options) {
        type = Type.TEXT_CONTINUE;
        titleOrContinue = title;
        this.lines = lines;
        subActions = new String[][] { options };
    }

    // Create selection dialogue entry
    public void setSelection(String title, String... actions) {
        throw new RuntimeException();
    }

    public void setLargeSelection(String title, String... actions) {
        throw new RuntimeException();
    }

    // Build selection entries
    public void buildActions() {
        throw new RuntimeException();
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitleOrContinue() {
        return titleOrContinue;
    }


    public String[] getLines() {
        return lines;
    }

    public String[] getActions() {
        return actions;
    }

    public String[][] getSubActions() {
        return subActions;
    }

    public Type getType() {
        return type;
    }

    public DialogueScript getScript() {
        throw new RuntimeException();
    }

    public void setScript(DialogueScript script) {
        throw new RuntimeException();
    }

    /**
     * A text the player continues, or a selection of actions.
     */
    public enum Type {
        TEXT_CONTINUE, SELECTION,
        ;
    }

}
