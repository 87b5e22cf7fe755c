/*
 * Runs a whole ad playback under Robolectric and prints what happens instead of asserting. A
 * 3-second clip plays in the video view with four overlays and a PlaybackController; then play,
 * volume and the link are tapped, a seek is published and the music is turned up, and finally a
 * skip button is released. A listener registered for Object prints each event it gets, and the
 * tracking server's received queries are printed last. Posted work runs only when idle advances
 * the main looper, so each step that depends on callbacks is followed by idle.
 */
package app.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import adservice.TrackingServer;
import app.ad.skip.SkipController;
import app.ad.skip.SkipTouchListener;
import app.analytics.HttpTracker;
import app.bus.BusListener;
import app.sdk.core.ad.video.VideoAd;
import app.sdk.core.ad.video.VideoController;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The example: a 3-second clip in the video view with the four overlays and a PlaybackController,
 * tapped through, then a skip button released; prints what the tracking stand-in received. Not a
 * test (surefire skips the name); run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdExample {
    @Test
    public void run() throws Exception {
        TrackingServer server = new TrackingServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final SkipListener video = new SkipListener(activity);
        new PlaybackController(activity, new HttpTracker(), video, server.url());
        video.getEventBus().register(new BusListener<Object>() {
            public void onEvent(Object event) {
                System.out.println("bus: " + event.getClass().getSimpleName());
            }

            public Class<Object> eventType() {
                return Object.class;
            }
        });

        ImageOverlay image = new ImageOverlay(activity);
        LinkLabel link = new LinkLabel(activity, "https://localhost/offer", null, "example", "Learn more");
        PlayToggle play = new PlayToggle(activity);
        VolumeToggle volume = new VolumeToggle(activity);
        // Each add reaches the overlay's onVideoViewAttached through the video view's hierarchy
        // listener.
        video.addView(image);
        video.addView(link);
        video.addView(play);
        video.addView(volume);
        activity.setContentView(video);
        // Tells the shadow player that this path holds 3000 ms of media with no preparation delay,
        // so setVideoPath can prepare it without a real file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/clip.mp4"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        video.setVideoPath("/sdcard/clip.mp4");
        // Runs the posted prepare callbacks, so PrepareEvent and DurationEvent are published
        // before the image starts loading.
        idle(0);
        image.setImage(new File("src/main/resources/common/graphics/sound_on.png").toURI().toString());
        // The loader decodes on its own thread and posts back, so this loop sleeps and idles up to
        // 100 times, about two seconds, until the drawable appears.
        for (int i = 0; i < 100 && image.imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
        System.out.println("prepared: play toggle shown " + (play.getVisibility() == View.VISIBLE)
                + ", picture loaded " + (image.imageView.getDrawable() != null));

        tap(play);
        System.out.println("tap play: " + video.getState() + ", picture shown " + (image.getVisibility() == View.VISIBLE));
        volume.performClick();
        System.out.println("tap volume: volume " + video.getVolume());
        // Published straight onto the bus, as if a seek to 1000 ms had happened.
        video.getEventBus().publish(new SeekEvent(1000));
        // The user turns the music up; the system then notifies the observers of its settings.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        // notifyChange reaches observers registered for the music volume setting; the idle that
        // follows runs their onChange on the main looper.
        activity.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.VOLUME_MUSIC), null);
        idle(0);
        tap(play);
        System.out.println("tap play: " + video.getState());
        tap(play);
        // Advances the clock by the clip's 3000 ms so that a playing clip can reach its end.
        idle(3000);
        System.out.println("played to the end: " + video.getState() + ", picture shown " + (image.getVisibility() == View.VISIBLE));
        video.getEventBus().publish(new RefreshEvent());
        link.textView.performClick();
        // getNextStartedActivity returns the intent that was started, or null if there was none.
        System.out.println("tap link: opened " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Same ad arguments as the skip test's first case, where a release reports a press, then a
        // close, and finishes the activity.
        SkipController skip = new SkipController(activity, new VideoAd(true, 5));
        skip.listener = new VideoController.SkipListener() {
            public void onSkipPressed() {
                video.getEventBus().publish(new SkipEvent());
            }

            public void onSkipClosed() {
                System.out.println("skip closed");
            }
        };
        View skipButton = new View(activity);
        skipButton.setOnTouchListener(new SkipTouchListener(skip));
        // Dispatched to the view so its touch listener sees the release as it would see a user
        // lifting a finger.
        skipButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        System.out.println("released skip: activity finishing " + activity.isFinishing());
        ((ViewGroup) video.getParent()).removeView(video);

        // poll waits up to two seconds for each query, and the loop ends at the first wait that
        // gets nothing.
        for (String query; (query = server.received.poll(2, TimeUnit.SECONDS)) != null; ) {
            System.out.println("tracking server received: " + query);
        }
    }

    private static void tap(View view) {
        // Sends a lone ACTION_UP at (0,0), with no ACTION_DOWN before it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void idle(long millis) {
        // Runs everything due on the main looper within the given time while advancing its clock;
        // idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
