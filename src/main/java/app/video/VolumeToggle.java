/*
 * A circular mute button drawn over the video: a translucent black circle behind a white-tinted
 * speaker icon. A click switches the attached view's volume between 0 and 1 and refreshes the
 * icon. onVideoViewAttached stores the view and registers a listener that refreshes the icon on
 * each PrepareEvent, and onVideoViewDetached unregisters it and clears the reference, after which
 * clicks do nothing.
 */
package app.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import app.ui.icons.IconAsset;
import common.graphics.IconBitmaps;

public class VolumeToggle extends ImageView implements VideoViewAware
{
	/**
	 * This is 4 dp computed once from the system display metrics, so at a density of 3.0 each side
	 * gets 12 px.
	 */
	public static final int iconPadding = (int)(4 * Resources.getSystem().getDisplayMetrics().density);
	
	public final Paint circlePaint;
	private SkipListener videoView;
	
	public VolumeToggle(Context context)
	{
		super(context);
		
		circlePaint = new Paint();
		// An alpha of 0x99 is 153 out of 255, about 60% opaque black.
		circlePaint.setColor(0x99000000);
		setColorFilter(Color.WHITE);
		setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		setImageBitmap(IconBitmaps.getBitmap(IconAsset.SOUND_ON));
		
		setOnClickListener(new OnClickListener()
		{
			public void onClick(View view)
			{
				if (videoView == null) {
					return;
				}
				// Muted means a volume of exactly 0, so any nonzero volume counts as unmuted and a
				// click sets it to 0.
				if (isMuted()) {
					videoView.setVolume(1);
				} else {
					videoView.setVolume(0);
				}
				updateIcon();
			}
		});
	}
	
	public final void updateIcon()
	{
		if (videoView == null) {
			return;
		}
		// Until a view is attached, the sound-on icon set in the constructor stays.
		if (isMuted()) {
			setImageBitmap(IconBitmaps.getBitmap(IconAsset.SOUND_OFF));
		} else {
			setImageBitmap(IconBitmaps.getBitmap(IconAsset.SOUND_ON));
		}
	}
	
	@Override
	public void onVideoViewDetached(SkipListener view)
	{
		// This unregisters from the stored view, not from the argument.
		if (videoView != null) {
			videoView.getEventBus().unregister(volumeListener);
		}
		videoView = null;
	}
	
	@Override
	public void onVideoViewAttached(SkipListener view)
	{
		videoView = view;
		if (view != null) {
			view.getEventBus().register(volumeListener);
		}
	}
	
	public final PrepareListener volumeListener = new PrepareListener()
	{
		public void onEvent(PrepareEvent event)
		{
			updateIcon();
		}
	};
	
	
	private boolean isMuted()
	{
		return (videoView != null &&
				videoView.getVolume() == 0f);
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		int x = getWidth() / 2;
		int y = getHeight() / 2;
		// The radius is half the smaller side, using integer division. An 80 by 60 view gets its
		// center at (40, 30) and a radius of 30.
		canvas.drawCircle(x, y, Math.min(x, y), circlePaint);
		super.onDraw(canvas);
	}
}
