/*
 * A no-argument callback with no result, run once per tap.
 */
package app.actions;

/**
 * What a tap on a link does.
 */
public interface Action {
    void run();
}
