package app.video;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.bus.BusListener;
import app.ui.views.ViewUtils;
import app.video.image.ImageCallback;
import app.video.image.ImageLoader;

/**
 * A full-size image shown over the video. It is hidden on resume and shown again on each progress
 * event.
 */
public class ImageOverlay extends Overlay
{
	public final ImageView imageView;
	
	public ImageOverlay(Context context)
	{
		super(context);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ViewUtils.setBackgroundColor(imageView, Color.BLACK);
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
																  RelativeLayout.LayoutParams.MATCH_PARENT));
		addView(imageView);
	}
	
	/**
	 * Loads the image at the given URL, or hides this overlay when the URL is null.
	 * An optional callback is handed to the image loader.
	 */
	public void loadImage(String url,
						  ImageCallback callback)
	{
		if (url == null) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
			// Each call creates a new loader for the same ImageView.
			ImageLoader loader = new ImageLoader(imageView);
			loader.prepare();
			// With a null callback, the loader's own callback is left as it is.
			if (callback != null) {
				loader.callback = callback;
			}
			loader.load(url);
		}
	}
	
	@Override
	public void onAttach()
	{
		if (getVideoView() != null) {
			getVideoView().getEventBus().register(onResumeHideListener,
												  onPlayShowListener);
		}
	}
	
	@Override
	public void onDetach()
	{
		if (getVideoView() != null) {
			getVideoView().getEventBus().unregister(onPlayShowListener,
													onResumeHideListener);
		}
	}
	
	public final BusListener<ResumeEvent> onResumeHideListener = new BusListener<ResumeEvent>()
	{

		public void onEvent(ResumeEvent event)
		{
			setVisibility(GONE);
		}
		
		@Override
		public Class<ResumeEvent> eventType() {
			return ResumeEvent.class;
		}
	};
	
	public final BusListener<ProgressEvent> onPlayShowListener = new BusListener<ProgressEvent>()
	{

		public void onEvent(ProgressEvent event)
		{
			setVisibility(VISIBLE);
		}
		
		@Override
		public Class<ProgressEvent> eventType() {
			return ProgressEvent.class;
		}
	};
	
	public void onLayout(boolean changed,
						 int l,
						 int t,
						 int r,
						 int b)
	{
		// Children are laid out relative to this view. With l=10 and r=110, the image is 100
		// pixels wide starting at 0.
		imageView.layout(0, 0, r - l, b - t);
	}
	
	/**
	 * Sets an image to be displayed. Call with null to hide this overlay.
	 * @param url The url of the image to display.
	 */
	public void setImage(String url)
	{
		this.loadImage(url, null);
	}
}
