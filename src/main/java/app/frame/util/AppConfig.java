/*
 * Constructing it sets the defaults once. The ready check skips later constructions, so changes
 * made to the state in between are kept.
 */
package app.frame.util;

/**
 * Sets the defaults that the editor reads, and so makes AppState ready.
 */
public class AppConfig {

    public AppConfig() {
        if (!AppState.ready) {
            AppState.selectedMode = "null";
            AppState.fontName = "font3";
            AppState.currentText = "";
            AppState.ready = true;
        }
    }
}
