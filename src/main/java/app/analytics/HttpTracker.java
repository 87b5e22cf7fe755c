/*
 * Turns each logged event into a GET request. The params are added as query parameters on the
 * caller's thread, then one background thread opens the connection with a snapshot of the headers.
 * Because that executor has one thread, requests go out in call order, and failures are only
 * logged.
 */
package app.analytics;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Logs events to tracking URLs with HTTP GET requests, sent one at a time, in order, off the
 * calling thread.
 */
public class HttpTracker implements Tracker {
    /** Request headers sent with every event. */
    public final Map<String, String> headers = new HashMap<String, String>();
    private final Executor sender = Executors.newSingleThreadExecutor();

    /** Sends the params as the query of a GET request to the tracking URL. */
    public void logEvent(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        final String address = builder.build().toString();
        // Copied now, so header changes after this call don't alter a request still waiting in the
        // queue.
        final Map<String, String> sentHeaders = new HashMap<String, String>(headers);
        sender.execute(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    for (Map.Entry<String, String> header : sentHeaders.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    // Reading the response code is what sends the request; the body is never read.
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    Log.w("HttpTracker", "Not sent: " + address, e);
                }
            }
        });
    }
}
