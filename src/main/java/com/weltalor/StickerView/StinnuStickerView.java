/*
 * Frame layout that holds one child view per sticker; each child draws its sticker's drawable
 * through the sticker's matrix and moves the sticker on a drag by changing that matrix. A sticker
 * is placed once, on the first draw with a real size: it is centred and, when fit is set, scaled
 * to fit. After that only drags change the matrix. All children share the selection and the lock
 * through the outer view's fields, and refresh redraws every child after a change.
 */
package com.weltalor.StickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.frame.sticker.DrawableSticker;

/**
 * Shows its stickers, one child view each, centred at their own size; while unlocked the user
 * drags them, and the sticker last touched is selected (outlined).
 */
public class StinnuStickerView extends FrameLayout {
    /**
     * While true, every child refuses touches, so stickers neither move nor become selected.
     */
    public boolean locked;
    /** Whether stickers are scaled to fit the view. */
    public boolean fit;
    /**
     * Null when nothing is selected; each child compares itself with this to decide whether to
     * draw its outline.
     */
    public StickerItem selected;

    public StinnuStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void clearSelection() {
        selected = null;
        refresh();
    }

    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            // Children draw the selection outline themselves, so each one is invalidated to run
            // its own onDraw again.
            getChildAt(i).invalidate();
        }
        invalidate();
    }

    /** Adds the sticker; a sticker added before is shown again with its current drawable. */
    public void addSticker(DrawableSticker sticker) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be a StickerItem for this cast; == compares identity, so only the
            // very same sticker object counts as already added.
            if (((StickerItem) getChildAt(i)).sticker == sticker) {
                refresh();
                return;
            }
        }
        addView(new StickerItem(getContext(), sticker));
    }

    /** The view that draws one sticker. */
    public class StickerItem extends View {
        public final DrawableSticker sticker;
        /**
         * Last touch point in this child's coordinates; a move shifts the sticker by the
         * difference, so going from (10,10) to (25,4) moves it by (15,-6).
         */
        public float lastX, lastY;
        public final Paint outline = new Paint();

        public StickerItem(Context context, DrawableSticker sticker) {
            super(context);
            this.sticker = sticker;
            outline.setStyle(Paint.Style.STROKE);
            outline.setColor(Color.WHITE);
            outline.setStrokeWidth(2);
        }

        public RectF bounds() {
            RectF rect = new RectF(0, 0, sticker.drawable.getIntrinsicWidth(),
                    sticker.drawable.getIntrinsicHeight());
            // Maps the unscaled drawable rectangle through the matrix, giving where the sticker
            // shows for hit tests and the outline.
            sticker.matrix.mapRect(rect);
            return rect;
        }

        @Override
        public void onDraw(Canvas canvas) {
            int width = sticker.drawable.getIntrinsicWidth();
            int height = sticker.drawable.getIntrinsicHeight();
            // Nothing is drawn or placed until the drawable has a size and the view has been laid
            // out, so placement never uses a zero size.
            if (width <= 0 || height <= 0 || getWidth() == 0) {
                return;
            }
            if (!sticker.placed) {
                // Fit scales to the tighter side: a 200 by 100 drawable in a 400 by 400 view gets
                // min(2, 4) = 2, then is moved (400-400)/2 = 0 across and (400-200)/2 = 100 down.
                float scale = fit ? Math.min((float) getWidth() / width, (float) getHeight() / height) : 1;
                sticker.matrix.setScale(scale, scale);
                sticker.matrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
                // Once this is set, later draws keep the user's drags instead of centring the
                // sticker again.
                sticker.placed = true;
            }
            canvas.save();
            canvas.concat(sticker.matrix);
            // The bounds stay at the intrinsic size because the matrix does the scaling and
            // moving.
            sticker.drawable.setBounds(0, 0, width, height);
            sticker.drawable.draw(canvas);
            canvas.restore();
            if (selected == this) {
                // Drawn after restore, in the view's own coordinates, since bounds() already
                // applies the matrix.
                canvas.drawRect(bounds(), outline);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A down outside the sticker's drawn area is refused so the touch can reach views
            // below; once a gesture is accepted, its moves are handled even outside.
            if (locked || (event.getAction() == MotionEvent.ACTION_DOWN
                    && !bounds().contains(event.getX(), event.getY()))) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Only moves shift the sticker; a down or up just records the point and selects
                // the sticker.
                sticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            }
            selected = this;
            lastX = event.getX();
            lastY = event.getY();
            refresh();
            return true;
        }
    }
}
