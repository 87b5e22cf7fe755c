/*
 * Tests the video controls and the playback controller on a SkipListener player view under
 * Robolectric. A shadow media player serves a 3000 ms clip. Each test adds a control with addView,
 * drives the player through prepare, start, pause and its event bus, and then advances the paused
 * main looper with idle so that posted work runs and playback time passes. prepare has to come
 * before start or any toggle tap, because the play toggle stays GONE until the clip is prepared.
 */
package app.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import adservice.TrackingServer;
import app.analytics.HttpTracker;
import app.bus.BusListener;
import app.config.TrackerConfig;
import app.ui.icons.IconAsset;
import common.graphics.IconBitmaps;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoControlsTest {
    /**
     * The setUp method registers this path with ShadowMediaPlayer, so setVideoPath on it finds a
     * known clip.
     */
    private static final String CLIP = "/sdcard/clip.mp4";
    private Activity activity;
    private SkipListener video;

    @Before
    public void setUp() {
        // MediaInfo(3000, 0) gives a 3000 ms duration and no preparation delay, so prepare
        // completes after idle(0). Registering it before each test keeps the clip known to the
        // shadow player in every test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(3000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        video = new SkipListener(activity);
    }

    @Test
    public void imageOverlayShowsPictureExceptWhilePlaying() throws Exception {
        ImageOverlay overlay = new ImageOverlay(activity);
        video.addView(overlay);
        overlay.setImage(null);
        assertEquals(View.GONE, overlay.getVisibility());
        overlay.setImage(new File("src/main/resources/common/graphics/sound_off.png").toURI().toString());
        // The picture arrives asynchronously. The loop polls up to 100 times, sleeping 20 ms each
        // time (about 2 s), and idles the looper on each pass so the posted drawable can be set.
        for (int i = 0; i < 100 && overlay.imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
        // Checking one pixel of the decoded bitmap shows that the given file, not an empty view,
        // is what is displayed.
        assertEquals(0xff909090, ((BitmapDrawable) overlay.imageView.getDrawable()).getBitmap().getPixel(48, 24));
        prepare();
        video.start(StartReason.USER_STARTED);
        // The overlay hides as soon as playback starts. After 3000 ms of looper time the 3000 ms
        // clip has ended and the picture shows again.
        assertEquals(View.GONE, overlay.getVisibility());
        idle(3000);
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void linkLabelPublishesClickAndOpensWebLinks() {
        final List<Uri> clicks = new ArrayList<Uri>();
        video.getEventBus().register(new BusListener<LinkClickEvent>() {
            public void onEvent(LinkClickEvent event) {
                clicks.add(event.url);
            }

            public Class<LinkClickEvent> eventType() {
                return LinkClickEvent.class;
            }
        });
        // Both labels publish a LinkClickEvent, in click order. Only the https one is expected to
        // start an ACTION_VIEW activity.
        LinkLabel web = new LinkLabel(activity, "https://localhost/offer", null, "ad", "Open");
        LinkLabel mail = new LinkLabel(activity, "mailto:ads@localhost", null, "ad", "Mail");
        video.addView(web);
        video.addView(mail);
        web.textView.performClick();
        mail.textView.performClick();
        assertEquals(Arrays.asList(Uri.parse("https://localhost/offer"), Uri.parse("mailto:ads@localhost")), clicks);
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://localhost/offer"), opened.getData());
        // The second lookup finding nothing proves that the mailto label started no activity.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void playToggleAppearsWithDurationAndTogglesPlayback() throws Exception {
        PlayToggle toggle = new PlayToggle(activity);
        video.addView(toggle);
        assertEquals(View.GONE, toggle.getVisibility());
        prepare();
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // A single ACTION_UP from tap is enough for the toggle. The taps run start, pause and
        // resume; after 3000 ms the clip completes, and a fourth tap restarts it from the
        // completed state.
        tap(toggle);
        assertEquals(PlayerState.STARTED, video.getState());
        tap(toggle);
        assertEquals(PlayerState.PAUSED, video.getState());
        tap(toggle);
        idle(3000);
        assertEquals(PlayerState.PLAYBACK_COMPLETED, video.getState());
        tap(toggle);
        assertEquals(PlayerState.STARTED, video.getState());
    }

    @Test
    public void volumeToggleSwitchesVolumeAndIcon() {
        VolumeToggle toggle = new VolumeToggle(activity);
        video.addView(toggle);
        // The first click mutes to volume 0 and the second restores 1, with the icon following
        // each time.
        toggle.performClick();
        assertEquals(0f, video.getVolume(), 0f);
        assertTrue(((BitmapDrawable) toggle.getDrawable()).getBitmap().sameAs(IconBitmaps.getBitmap(IconAsset.SOUND_OFF)));
        toggle.performClick();
        assertEquals(1f, video.getVolume(), 0f);
        assertTrue(((BitmapDrawable) toggle.getDrawable()).getBitmap().sameAs(IconBitmaps.getBitmap(IconAsset.SOUND_ON)));
        // The toggle paints every opaque pixel white, so the two icons must differ in shape.
        assertFalse(IconBitmaps.getBitmap(IconAsset.SOUND_ON).extractAlpha()
                .sameAs(IconBitmaps.getBitmap(IconAsset.SOUND_OFF).extractAlpha()));
    }

    @Test
    public void playbackControllerReportsPlayerEvents() throws Exception {
        TrackingServer server = new TrackingServer();
        // The controller listens to the player and its bus and reports each event to the server
        // URL. The nine reports asserted below arrive in the same order as the actions that
        // follow.
        new PlaybackController(activity, new HttpTracker(), video, new ArrayList<TrackerConfig>(), server.url(), null, null);
        activity.setContentView(video);
        prepare();
        video.start(StartReason.USER_STARTED);
        video.pause(true);
        video.start(StartReason.USER_STARTED);
        video.setVolume(0);
        video.getEventBus().publish(new SeekEvent(1000));
        video.getEventBus().publish(new ProgressEvent(3000, 0));
        video.getEventBus().publish(new RefreshEvent());
        video.getEventBus().publish(new SkipEvent());
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Raising the music stream to its maximum and then notifying the volume settings URI fires
        // the controller's content observer, which gives the ninth report.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        Uri volumeSetting = Settings.System.getUriFor(Settings.System.VOLUME_MUSIC);
        activity.getContentResolver().notifyChange(volumeSetting, null);
        idle(0);
        ((ViewGroup) video.getParent()).removeView(video);
        // Removing the player from its parent, just above, must unregister the controller's
        // observer on the volume URI.
        assertTrue(shadowOf(activity.getContentResolver()).getContentObservers(volumeSetting).isEmpty());
        List<String> received = new ArrayList<String>();
        // Reports are sent asynchronously, so each of the nine is awaited for up to 5 s. A report
        // that never comes polls as null and fails the list comparison.
        for (int i = 0; i < 9; i++) {
            received.add(server.received.poll(5, TimeUnit.SECONDS));
        }
        assertEquals(Arrays.asList("event=prepare", "event=pause", "event=resume", "event=seek&value=0&muted=true",
                "event=seek&value=1000&muted=false", "event=progress&from=0&to=3000",
                "event=progress&from=3000&to=3000", "event=skip", "event=seek&value=100&muted=false"), received);
    }

    private void prepare() throws Exception {
        // setVideoPath followed by idle(0) lets the zero-delay preparation finish, so the duration
        // is known to the controls.
        video.setVideoPath(CLIP);
        idle(0);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs everything that falls due.
        // idle(0) runs only the work that is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(View view) {
        // A lone ACTION_UP at (0, 0) with zero times, with no matching ACTION_DOWN, is all the
        // toggle needs to react.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
