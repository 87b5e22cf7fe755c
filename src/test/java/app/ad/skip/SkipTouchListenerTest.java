/*
 * Robolectric tests that release a touch on the skip listener for three kinds of ad and check
 * which listener calls happen and whether the activity finishes. Each test builds a fresh activity
 * and controller through release, whose recording listener appends to the calls list. JUnit makes
 * a new instance for each test method, so that list starts empty every time.
 */
package app.ad.skip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import app.sdk.core.ad.video.VideoAd;
import app.sdk.core.ad.video.VideoController.SkipListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkipTouchListenerTest {
    private final List<String> calls = new ArrayList<String>();

    @Test
    public void releaseSkipsAndClosesSkippableAd() {
        // Skippable with 5: the press is reported first, then the close, and the activity
        // finishes.
        assertTrue(release(new VideoAd(true, 5)).isFinishing());
        assertEquals(Arrays.asList("pressed", "closed"), calls);
    }

    @Test
    public void zeroSkipSecondsOnlyClose() {
        assertTrue(release(new VideoAd(true, 0)).isFinishing());
        assertEquals(Arrays.asList("closed"), calls);
    }

    @Test
    public void nonSkippableAdStaysOpen() {
        // A non-skippable ad gets no listener calls and its activity keeps running.
        assertFalse(release(new VideoAd(false, 5)).isFinishing());
        assertTrue(calls.isEmpty());
    }

    private Activity release(VideoAd ad) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkipController controller = new SkipController(activity, ad);
        controller.listener = new SkipListener() {
            public void onSkipPressed() {
                calls.add("pressed");
            }

            public void onSkipClosed() {
                calls.add("closed");
            }
        };
        // An ACTION_UP at (0,0) with no view; the listener must report it as handled in every
        // case, even when nothing is skipped.
        assertTrue(new SkipTouchListener(controller).onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        return activity;
    }
}
