package com.syrorel.osrs.model.dialogue;

public class DialogueEntry {

    public DialogueEntry() {
        throw new RuntimeException();
    }

    // Create a selection with title and sub actions
    public void setSelection(String title, String[] actions, String[] subActions) {
        throw new RuntimeException();
    }

    // Create a large selection with title and sub actions
    public void setLargeSelection(String title, String[] actions, String[] subActions) {
        throw new RuntimeException();
    }

    // Create a text/continue dialogue with title and options
    public void setTextContinue(String title, String[] lines, String[] options) {
        throw new RuntimeException();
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
        throw new RuntimeException();
    }

    public void setIdentifier(String identifier) {
        throw new RuntimeException();
    }

    public int getIndex() {
        throw new RuntimeException();
    }

    public void setIndex(int index) {
        throw new RuntimeException();
    }

    public String getTitleOrContinue() {
        throw new RuntimeException();
    }


    public String[] getLines() {
        throw new RuntimeException();
    }

    public String[] getActions() {
        throw new RuntimeException();
    }

    public String[][] getSubActions() {
        throw new RuntimeException();
    }

    public Type getType() {
        throw new RuntimeException();
    }

    public DialogueScript getScript() {
        throw new RuntimeException();
    }

    public void setScript(DialogueScript script) {
        throw new RuntimeException();
    }

    /**
     * The enum declares no constants in this file.
     */
    public enum Type {
        ;
    }

}
