/*
 * A small play/pause button overlay that stays hidden until the video reports a duration. While
 * shown, its checked flag follows bus events: pause and progress events set it, and resume events
 * clear it. A touch release starts or pauses the player depending on its current state. onAttach
 * registers the four listeners and routes touches from both the button and the overlay itself to
 * onTouch, and onDetach undoes both steps.
 */
package app.video;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class PlayToggle extends Overlay implements View.OnTouchListener
{
	private final ToggleButton toggleButton;
	
	public PlayToggle(Context context)
	{
		super(context, null, 0);
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		
		toggleButton = new ToggleButton(context, false);
		// It starts checked, the same value the pause and progress listeners set; only a
		// ResumeEvent clears it.
		toggleButton.setChecked(true);
		
		// The button is a 25 dp square, so at a density of 2.0 it is 50 by 50 px.
		int size = (int)(25 * metrics.density);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
		// The overlay stays hidden until onReadyShowListener receives a DurationEvent.
		setVisibility(GONE);
		
		addView(toggleButton, params);
		
		setClickable(true);
		setFocusable(true);
	}
	
	@Override
	public void onAttach()
	{
		toggleButton.setOnTouchListener(this);
		// Both the button and the overlay route touches to onTouch, so a release anywhere on the
		// overlay toggles playback.
		setOnTouchListener(this);
		
		if (getVideoView() != null) {
			getVideoView().getEventBus().register(onReadyShowListener, 
												  onPlayCheckListener,
												  onPauseCheckListener, 
												  onResumeUncheckListener);
		}
	}
	
	@Override
	public void onDetach()
	{
		if (getVideoView() != null) {
			getVideoView().getEventBus().unregister(onResumeUncheckListener, 
													onPauseCheckListener,
													onPlayCheckListener, 
													onReadyShowListener);
		}
		setOnTouchListener(null);
		toggleButton.setOnTouchListener(null);
	}
	
	public final PauseListener onPauseCheckListener = new PauseListener()
	{

		public void onEvent(PauseEvent event)
		{
			toggleButton.setChecked(true);
		}
	};
	
	public final ResumeListener onResumeUncheckListener = new ResumeListener()
	{

		public void onEvent(ResumeEvent event)
		{
			toggleButton.setChecked(false);
		}
	};
	
	public final PlayListener onPlayCheckListener = new PlayListener()
	{

		public void onEvent(ProgressEvent event)
		{
			toggleButton.setChecked(true);
		}
	};
	
	public final DurationListener onReadyShowListener = new DurationListener()
	{

		public void onEvent(DurationEvent event)
		{
			setVisibility(VISIBLE);
		}
	};
	
	public boolean onTouch(View v, MotionEvent event)
	{
		// Only the release acts, and every other action returns false so the touch is not
		// consumed.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			SkipListener videoView = getVideoView();
			if (videoView == null) {
				return false;
			}
			// From PREPARED, PAUSED or PLAYBACK_COMPLETED, a release starts playback as
			// user-started and consumes the touch by returning true.
			if (videoView.getState() == PlayerState.PREPARED ||
				videoView.getState() == PlayerState.PAUSED ||
				videoView.getState() == PlayerState.PLAYBACK_COMPLETED) {
				videoView.start(StartReason.USER_STARTED);
				return true;
			}
			// From STARTED a release pauses but still returns false, and in any other state it
			// does nothing.
			if (videoView.getState() == PlayerState.STARTED) {
				videoView.pause(true);
			}
			return false;
		}
		return false;
	}
}
