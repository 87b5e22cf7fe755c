package app.analytics;

/**
 * Something that events are logged to; see {@link HttpTracker}.
 */
public interface Tracker {
}
