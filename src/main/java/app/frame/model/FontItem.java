/*
 * A mutable holder of one font's asset base name, read by FontAdapter.
 */
package app.frame.model;

/**
 * A font of the text dialog's grid.
 */
public class FontItem {
    public String fontName;
}
