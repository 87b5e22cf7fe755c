/*
 * An immutable pair; both fields are set once in the constructor and may be null.
 */
package app.config;

/**
 * A parameter sent with every event of a playback tracker.
 */
public class TrackerConfig {
    public final String name;
    public final String value;

    public TrackerConfig(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
