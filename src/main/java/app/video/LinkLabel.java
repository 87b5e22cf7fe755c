/*
 * Shows a text label on a translucent black rectangle over the video and turns a tap on the text
 * into a link action. The constructor builds the text view and the background paint. onAttach
 * installs the click handler, which publishes a LinkClickEvent on the video view's event bus and
 * then runs the action that ActionFactory builds from the stored URL, tracker and source id.
 * onDetach removes the handler, and onDraw paints the rectangle before calling the superclass
 * draw.
 */
package app.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.actions.Action;
import app.actions.ActionFactory;
import app.analytics.Tracker;
import app.ui.views.ViewUtils;

import java.util.HashMap;

public class LinkLabel extends Overlay
{
	public final RectF bounds;
	public final Paint backgroundPaint;
	public final TextView textView;
	private final String url;
	private final Tracker tracker;
	private final String sourceId;
	
	public LinkLabel(Context context,
					 String url,
					 Tracker tracker,
					 String sourceId,
					 String text)
	{
		super(context);
		
		this.url = url;
		this.tracker = tracker;
		this.sourceId = sourceId;
		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		
		textView = new TextView(getContext());
		textView.setTextColor(Color.LTGRAY);
		textView.setTextSize(16f);
		// Padding is in density-independent units, 6 horizontally and 4 vertically, so at a
		// density of 2.0 the text gets 12 px left and right and 8 px top and bottom.
		textView.setPadding((int)(6 * metrics.density),
							(int)(4 * metrics.density),
							(int)(6 * metrics.density),
							(int)(4 * metrics.density));
		
		backgroundPaint = new Paint();
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setColor(Color.BLACK);
		// An alpha of 178 out of 255 is about 70% opacity, so the video stays partly visible
		// behind the label.
		backgroundPaint.setAlpha(178);
		
		bounds = new RectF();
		
		// A zero color is fully transparent, so the only backdrop is the rectangle drawn in
		// onDraw.
		ViewUtils.setBackgroundColor(this, 0);
		textView.setText(text);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
																				   ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(textView, layoutParams);
	}
	
	@Override
	public void onAttach()
	{
		// The handler needs the video view, so it is installed on attach rather than in the
		// constructor, and onDetach clears it again.
		textView.setOnClickListener(new View.OnClickListener()
		{	
			public void onClick(View view)
			{
				// With no video view there is no bus to publish to, so the tap is ignored and no
				// action runs either.
				if (getVideoView() == null) {
					return;
				}
				Uri url = Uri.parse(LinkLabel.this.url);
				getVideoView().getEventBus().publish(new LinkClickEvent(url));
				
				Action action = ActionFactory.create(getContext(), 
													 tracker, 
													 sourceId, 
													 url,
													 new HashMap());
				// A null action means nothing runs, but the click event has already been
				// published.
				if (action != null) {
					action.run();
				}
			}
		});
	}
	
	@Override
	public void onDetach()
	{
		textView.setOnClickListener(null);
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		// The bounds are reset on every draw so they follow size changes, and corner radii of 0
		// give a plain rectangle.
		bounds.set(0f, 0f, getWidth(), getHeight());
		canvas.drawRoundRect(bounds, 0, 0, backgroundPaint);
		super.onDraw(canvas);
	}
}
