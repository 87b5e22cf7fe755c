/*
 * Turns one ad's playback into HTTP tracking calls. Each report builds a fresh ordered parameter
 * map through buildParams, adds its own keys and hands the map to the HttpTracker with the
 * tracking URL. Progress goes out as spans, and lastPosition carries the end of one span to the
 * start of the next, so reportProgress calls must follow playback order. The settings observer is
 * only built here and gets changes only once it is registered with a content resolver.
 */
package app.video;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Bundle;

import app.analytics.HttpTracker;
import app.analytics.Tracker;
import app.config.TrackerConfig;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sends one ad's playback events to its tracking URL through an HttpTracker. Every event carries
 * its name, the configs' parameters and the data's values.
 */
public class PlaybackTracker {
    public final Context context;
    public final Tracker tracker;
    /** The tracking URL. */
    public final String trackingId;
    /** On a change to a system setting, reports the music volume as a percentage. */
    public final ContentObserver settingsObserver;
    /** The position last reported as progress, in milliseconds. */
    public int lastPosition;
    private final List<TrackerConfig> configs;
    private final Bundle data;

    /**
     * The tracker must be an HttpTracker; the headers, if any, are added to the ones it sends.
     * Data may be null.
     */
    public PlaybackTracker(Context context,
                           Tracker tracker,
                           SkipListener videoView,
                           List<TrackerConfig> configs,
                           String url,
                           Bundle data,
                           Map<String, String> headers) {
        this.context = context;
        this.tracker = tracker;
        this.configs = configs;
        this.trackingId = url;
        this.data = data;
        // Merged into the tracker's own map, so these headers stay for every event it sends
        // afterwards, and a header already there under the same key is replaced.
        if (headers != null) {
            ((HttpTracker) tracker).headers.putAll(headers);
        }
        // The handler runs on the main looper, so onChange runs on the main thread.
        settingsObserver = new ContentObserver(videoView.getStateHandler()) {
            @Override
            public void onChange(boolean selfChange) {
                AudioManager audio = (AudioManager) PlaybackTracker.this.context.getSystemService(Context.AUDIO_SERVICE);
                // Multiplying before dividing keeps the precision of the integer percentage, which
                // is truncated: stream volume 7 of a maximum 15 gives 700 / 15 = 46.
                int volume = 100 * audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                        / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                reportSeek(volume, volume == 0);
            }
        };
    }

    public void onPrepared() {
        send(buildParams(TrackEvent.PREPARE));
    }

    public Map<String, String> buildParams(TrackEvent event) {
        // LinkedHashMap keeps insertion order: event first, then configs, then data keys. A later
        // put replaces an earlier one, so a config or data key named event replaces the event
        // name, and data beats a config of the same name.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("event", event.name().toLowerCase(Locale.US));
        for (TrackerConfig config : configs) {
            params.put(config.name, config.value);
        }
        if (data != null) {
            for (String key : data.keySet()) {
                // String.valueOf turns a null value into the text null.
                params.put(key, String.valueOf(data.get(key)));
            }
        }
        return params;
    }

    /** Sends a seek event with a value (a position or a volume) and whether the sound is off. */
    public void reportSeek(int value, boolean muted) {
        Map<String, String> params = buildParams(TrackEvent.SEEK);
        params.put("value", String.valueOf(value));
        params.put("muted", String.valueOf(muted));
        send(params);
    }

    /** Reports the span from the last position to this one. */
    public void reportProgress(int position) {
        // lastPosition starts at 0: reportProgress(4000) then reportProgress(9000) sends 0 to
        // 4000, then 4000 to 9000.
        reportPosition(lastPosition, position);
    }

    /** Sends a progress event for the span from one position to another, which becomes the last. */
    public void reportPosition(int from, int to) {
        Map<String, String> params = buildParams(TrackEvent.PROGRESS);
        params.put("from", String.valueOf(from));
        params.put("to", String.valueOf(to));
        // Set before sending, so the next span starts here whatever logEvent does.
        lastPosition = to;
        send(params);
    }

    private void send(Map<String, String> params) {
        ((HttpTracker) tracker).logEvent(trackingId, params);
    }
}
