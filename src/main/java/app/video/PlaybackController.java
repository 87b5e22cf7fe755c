/*
 * Connects a video view's event bus to the reporting methods of PlaybackTracker. Each bus event
 * becomes a report (prepared, skip, pause, resume, seek, progress, volume or refresh), or it
 * registers or unregisters the settings content observer. Every constructor ends up registering
 * the same eleven listeners, so reports begin as soon as the object exists. unregisterListeners
 * removes them later through the view's state handler. Each DurationEvent refreshes lastDuration,
 * which the seek and progress listeners use to filter end-of-stream values, and resumed keeps the
 * first ResumeEvent from being logged.
 */
package app.video;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import app.analytics.HttpTracker;
import app.analytics.Tracker;
import app.bus.BusListener;
import app.config.TrackerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlaybackController extends PlaybackTracker
{
	/**
	 * A copy is kept here so the listeners can query the duration and reach the state handler
	 * directly.
	 */
	public final SkipListener videoView;
	
	/**
	 * This holds the duration read from the view at the latest DurationEvent. It stays 0 until
	 * then, which turns off the end-of-stream filters below.
	 */
	public int lastDuration;
	
	// The first resume event is not reported.
	public boolean resumed = false;
	
	public PlaybackController(Context context,
							  Tracker tracker,
							  SkipListener videoView,
							  List<TrackerConfig> configs,
							  String url)
	{
		super(context, tracker, videoView, configs, url, null, null);
		this.videoView = videoView;
		// The listener fields are initialized after super(...) returns and before this line, so
		// every listener passed here already exists.
		videoView.getEventBus().register(onPrepareListener, 
										 onSeekListener, 
										 onSkipListener, 
										 onResumeListener, 
										 onPauseListener,
										 onProgressListener, 
										 onVolumeListener, 
										 onRegisterObserverListener,
										 onUnregisterObserverListener,
										 onDurationListener,
										 onRefreshListener);
	}
	
	public PlaybackController(Context context, 
							  Tracker tracker, 
							  SkipListener videoView, 
							  String url)
	{
		// This passes an empty config list, and the five-argument constructor then supplies null
		// data and headers.
		this(context, tracker, videoView, new ArrayList<TrackerConfig>(), url);
	}
	
	public PlaybackController(Context context,
							  Tracker tracker,
							  SkipListener videoView,
							  List<TrackerConfig> configs,
							  String url,
							  Bundle data,
							  Map<String, String> headers)
	{
		super(context, tracker, videoView, configs, url, data, headers);
		this.videoView = videoView;
		// The registration is the same as in the five-argument constructor; only data and headers
		// are passed on to the superclass.
		videoView.getEventBus().register(onPrepareListener, 
										 onSeekListener, 
										 onSkipListener, 
										 onResumeListener, 
										 onPauseListener,
										 onProgressListener, 
										 onVolumeListener, 
										 onRegisterObserverListener,
										 onUnregisterObserverListener,
										 onDurationListener,
										 onRefreshListener);
	}
	
	public final PrepareListener onPrepareListener = new PrepareListener()
	{
		public void onEvent(PrepareEvent event)
		{
			PlaybackTracker tracker = PlaybackController.this;
			if (tracker != null) {
				tracker.onPrepared();
			}
		}
	};
	
	public final BusListener<SkipEvent> onSkipListener = new BusListener<SkipEvent>()
	{
		public void onEvent(SkipEvent event)
		{
			PlaybackTracker tracker = PlaybackController.this;
			if (tracker != null) {
				Tracker eventTracker = tracker.tracker;
				String trackingId = tracker.trackingId;
				// Skip, pause and resume all report the same way: inherited parameters for the
				// event kind are sent through logEvent, with the tracker cast to HttpTracker, so
				// it must be one.
				Map<String, String> params = tracker.buildParams(TrackEvent.SKIP);
				((HttpTracker) eventTracker).logEvent(trackingId, params);
			}
		}
		
		@Override
		public Class<SkipEvent> eventType() {
			return SkipEvent.class;
		}
	};
	
	public final BusListener<PauseEvent> onPauseListener = new BusListener<PauseEvent>()
	{
		public void onEvent(PauseEvent event)
		{
			PlaybackTracker tracker = PlaybackController.this;
			if (tracker != null) {
				Tracker eventTracker = tracker.tracker;
				String trackingId = tracker.trackingId;
				Map<String, String> params = tracker.buildParams(TrackEvent.PAUSE);
				((HttpTracker) eventTracker).logEvent(trackingId, params);
			}
		}
		
		@Override
		public Class<PauseEvent> eventType() {
			return PauseEvent.class;
		}
	};
	
	public final BusListener<ResumeEvent> onResumeListener = new BusListener<ResumeEvent>()
	{
		public void onEvent(ResumeEvent event)
		{
			PlaybackController tracker = PlaybackController.this;
			if (tracker != null) {
				// The first ResumeEvent only sets the flag, and every later one is logged, so the
				// second resume is the first one reported.
				if (!tracker.resumed) {
					tracker.resumed = true;
				} else {
					Tracker eventTracker = tracker.tracker;
					String trackingId = tracker.trackingId;
					Map<String, String> params = tracker.buildParams(TrackEvent.RESUME);
					((HttpTracker) eventTracker).logEvent(trackingId, params);
				}
			}
		}
		
		@Override
		public Class<ResumeEvent> eventType() {
			return ResumeEvent.class;
		}
	};
	
	public final BusListener<SeekEvent> onSeekListener = new BusListener<SeekEvent>()
	{
		public void onEvent(SeekEvent event)
		{
			int position = event.position;
			// Example: with lastDuration 30000 and the view now reporting 30500, a seek to 30500
			// is dropped. A seek to 30000 or any other position is still reported, with the muted
			// flag false.
			if (lastDuration > 0 &&
				position == videoView.getDuration() &&
				videoView.getDuration() > lastDuration) {
				/*
				 * A seek to the end is ignored while the duration is
				 * larger than the last known one.
				 */
				return;
			}
			reportSeek(position, false);
		}
		
		@Override
		public Class<SeekEvent> eventType() {
			return SeekEvent.class;
		}
	};
	
	public final BusListener<ProgressEvent> onProgressListener = new BusListener<ProgressEvent>()
	{
		public void onEvent(ProgressEvent event)
		{
			int duration = event.duration;
			int position = event.position;
			
			// Example: with lastDuration 30000, an event whose duration and position are both
			// 30500 is dropped, while 30000/30000 passes.
			if (lastDuration > 0 &&
				duration == position &&
				position > lastDuration) {
				/*
				 * A completion is ignored while the duration is larger
				 * than the last known one.
				 */
				return;
			}
			
			// Example with duration 30000: position 30400 reports 30400, position 30600 reports
			// 30000, and position 0 reports lastDuration instead of 0.
			if (position < duration + 500) { // Positions well past the duration are reported as the duration.
				if (position != 0) {
					reportProgress(position);
				} else {
					reportProgress(lastDuration);
				}
			} else {
				reportProgress(duration);
			}
		}
		
		@Override
		public Class<ProgressEvent> eventType() {
			return ProgressEvent.class;
		}
	};
	
	public final BusListener<VolumeEvent> onVolumeListener = new BusListener<VolumeEvent>()
	{
		public void onEvent(VolumeEvent event)
		{
			// Volume changes go through reportSeek, with the volume value in the position argument
			// and the mute state as the flag.
			reportSeek(event.value, event.isMuted());
		}
		
		@Override
		public Class<VolumeEvent> eventType() {
			return VolumeEvent.class;
		}
	};
	
	public final BusListener<RegisterObserverEvent> onRegisterObserverListener = new BusListener<RegisterObserverEvent>()
	{
		public void onEvent(RegisterObserverEvent event)
		{
			PlaybackTracker tracker = PlaybackController.this;
			// notifyForDescendants is true, so changes under any system settings URI reach the
			// inherited observer.
			tracker.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,
																		 true,
																		 tracker.settingsObserver);
		}
		
		@Override
		public Class<RegisterObserverEvent> eventType() {
			return RegisterObserverEvent.class;
		}
	};
	
	public final BusListener<UnregisterObserverEvent> onUnregisterObserverListener = new BusListener<UnregisterObserverEvent>()
	{
		public void onEvent(UnregisterObserverEvent event)
		{
			PlaybackTracker tracker = PlaybackController.this;
			tracker.context.getContentResolver().unregisterContentObserver(tracker.settingsObserver);
		}
		
		@Override
		public Class<UnregisterObserverEvent> eventType() {
			return UnregisterObserverEvent.class;
		}
	};
	
	public final BusListener<RefreshEvent> onRefreshListener = new BusListener<RefreshEvent>
	(){
		public void onEvent(RefreshEvent event)
		{
			PlaybackTracker tracker = PlaybackController.this;
			int position = tracker.lastPosition;
			// The last known position is reported again as both arguments.
			tracker.reportPosition(position, position);
		}
		
		@Override
		public Class<RefreshEvent> eventType() {
			return RefreshEvent.class;
		}
	};
	
	public final DurationListener onDurationListener = new DurationListener()
	{
		public void onEvent(DurationEvent event)
		{
			// The duration is read from the view, not from the event.
			lastDuration = videoView.getDuration();
		}
	};
	
	public void unregisterListeners()
	{
		// The removal is posted to the state handler, so it happens when that handler runs the
		// task, not during this call. Events dispatched before then still reach the listeners.
		videoView.getStateHandler().post(new Runnable()
		{
			public void run()
			{
				videoView.getEventBus().unregister(onPrepareListener,
												   onSeekListener,
												   onSkipListener,
												   onResumeListener, 
												   onPauseListener,
												   onProgressListener, 
												   onVolumeListener,
												   onRegisterObserverListener,
												   onUnregisterObserverListener,
												   onDurationListener,
												   onRefreshListener);
			}
		});
	}
}
