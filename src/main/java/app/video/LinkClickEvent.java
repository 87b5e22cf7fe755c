/*
 * An immutable bus event holding the tapped link's Uri.
 */
package app.video;

import android.net.Uri;

/**
 * Published by a {@link LinkLabel} when it is tapped.
 */
public class LinkClickEvent {
    public final Uri url;

    public LinkClickEvent(Uri url) {
        this.url = url;
    }
}
