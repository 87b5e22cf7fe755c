/*
 * Wraps one MediaPlayer in a frame layout. A SurfaceView child gives the player its display, and
 * the player's callbacks drive a PlayerState field and events on this view's own event bus.
 * Callers set a path, then start and pause; listeners learn of preparation, duration, start,
 * pause, volume and completion through the bus, and of window attach and detach through the
 * observer events. Children that implement VideoViewAware get this view when they are added and
 * lose it when they are removed.
 */
package app.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.bus.EventBus;

import java.io.IOException;

/**
 * The video view (named SkipListener by the code that holds it): plays a media file with a
 * MediaPlayer on a SurfaceView, tells its VideoViewAware children when they are added and removed,
 * and publishes the player's events on its event bus.
 */
public class SkipListener extends FrameLayout implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        ViewGroup.OnHierarchyChangeListener {
    private final EventBus eventBus = new EventBus();
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread; other objects reach it
     * through getStateHandler.
     */
    private final Handler stateHandler = new Handler(Looper.getMainLooper());
    private final MediaPlayer player = new MediaPlayer();
    /**
     * Kept here instead of being asked of the player; it changes only in setVideoPath, start,
     * pause and the two player callbacks.
     */
    private PlayerState state = PlayerState.IDLE;
    private float volume = 1f;

    public SkipListener(Context context) {
        super(context);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface);
        // Set after the surface is added, so adding the SurfaceView child never reaches the
        // hierarchy callbacks.
        setOnHierarchyChangeListener(this);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
    }

    /** Prepares the media file at path; a PrepareEvent and a DurationEvent follow. */
    public void setVideoPath(String path) throws IOException {
        player.setDataSource(path);
        // setDataSource throws before this line, so a bad path leaves the state unchanged;
        // onPrepared later moves PREPARING on.
        state = PlayerState.PREPARING;
        player.prepareAsync();
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public PlayerState getState() {
        return state;
    }

    /** A handler on the main thread, where the player's events are published. */
    public Handler getStateHandler() {
        return stateHandler;
    }

    /** Starts or resumes playback and publishes a ResumeEvent. */
    public void start(StartReason reason) {
        player.start();
        state = PlayerState.STARTED;
        // Published after the state changes, so a listener calling getState already sees STARTED.
        eventBus.publish(new ResumeEvent());
    }

    /** Pauses playback; publishes a PauseEvent when report is true. */
    public void pause(boolean report) {
        player.pause();
        state = PlayerState.PAUSED;
        if (report) {
            eventBus.publish(new PauseEvent());
        }
    }

    /** In milliseconds; known once prepared. */
    public int getDuration() {
        return player.getDuration();
    }

    /** Sets the volume, from 0 to 1, and publishes a VolumeEvent. */
    public void setVolume(float volume) {
        this.volume = volume;
        player.setVolume(volume, volume);
        // Truncated to a whole percentage: 0.5 gives 50 and 0.999 gives 99, while anything below
        // 0.01 gives 0, which VolumeEvent counts as muted.
        eventBus.publish(new VolumeEvent((int) (volume * 100)));
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        state = PlayerState.PREPARED;
        eventBus.publish(new PrepareEvent());
        // Published after PrepareEvent, so a listener of both sees prepare first.
        eventBus.publish(new DurationEvent(mp.getDuration()));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = PlayerState.PLAYBACK_COMPLETED;
        eventBus.publish(new ProgressEvent(mp.getDuration(), mp.getCurrentPosition()));
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Children that are not VideoViewAware, such as plain views, are passed over.
        if (child instanceof VideoViewAware) {
            ((VideoViewAware) child).onVideoViewAttached(this);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (child instanceof VideoViewAware) {
            ((VideoViewAware) child).onVideoViewDetached(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Published once the superclass has attached the view; the detach event below goes out
        // before the superclass detaches it, so listeners always run while the view is in its
        // window.
        eventBus.publish(new RegisterObserverEvent());
    }

    @Override
    protected void onDetachedFromWindow() {
        eventBus.publish(new UnregisterObserverEvent());
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Gives the player the surface to draw on; surfaceDestroyed takes it away again, so the
        // player never keeps a destroyed surface.
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }
}
