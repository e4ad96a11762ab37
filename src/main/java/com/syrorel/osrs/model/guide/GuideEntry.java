/*
 * A guide entry made from a title and a reference, read back through getTitle, getLines and
 * getRefence.
 */
package com.syrorel.osrs.model.guide;

public class GuideEntry {

    public GuideEntry(String title, String reference) {
        throw new RuntimeException();
    }

    public String getTitle() {
        throw new RuntimeException();
    }

    public String[] getLines() {
        throw new RuntimeException();
    }

    public String getRefence() {
        throw new RuntimeException();
    }
}
