/*
 * Builds the tap action for a link, and gives only web URLs an action, which starts a view intent
 * for the URL.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.Tracker;

import java.util.Map;

/**
 * Makes the action for a link's URL.
 */
public class ActionFactory {
    /**
     * For an http or https URL, an action that opens it in the browser; null for any other URL.
     */
    public static Action create(final Context context, Tracker tracker, String sourceId, final Uri url, Map params) {
        // The scheme match is exact and case-sensitive, so "HTTP" or a relative URL with a null
        // scheme returns null; callers must handle null.
        if (!"http".equals(url.getScheme()) && !"https".equals(url.getScheme())) {
            return null;
        }
        return new Action() {
            public void run() {
                // FLAG_ACTIVITY_NEW_TASK lets the start work when the context is not an activity.
                context.startActivity(new Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }
}
