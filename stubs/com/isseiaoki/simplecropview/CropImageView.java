/*
 * Unlike the library, where the user drags and resizes the frame, this view has no frame state of
 * its own. getActualCropRect recomputes the frame from the current bitmap and mode on every call.
 * As a result, onDraw, crop and outside callers always agree, and a rotation or a new mode moves
 * the frame at once.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served): shows
 * the picture with a fixed crop frame, the largest centred frame of the mode's ratio, and crops
 * to it. There are no touch handles.
 */
public class CropImageView extends ImageView {

    /** The frame's ratio; 0:0 takes the picture's own. */
    public enum CropMode {
        FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16),
        RATIO_16_9(16, 9), FREE(0, 0), CUSTOM(1, 1), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1);

        public final int x, y;

        CropMode(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        public final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    public CropMode cropMode = CropMode.FREE;
    /** The ratio of CUSTOM. */
    public int customX = 1, customY = 1;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** Sets a custom frame ratio. */
    public void b(int x, int y) {
        customX = x;
        customY = y;
        setCropMode(CropMode.CUSTOM);
    }

    /** The shown picture, or null. */
    public Bitmap getImageBitmap() {
        return getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) getDrawable()).getBitmap() : null;
    }

    /** The crop frame in the picture's pixels, or null without a picture. */
    public RectF getActualCropRect() {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) {
            return null;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float x = cropMode == CropMode.CUSTOM ? customX : cropMode.x;
        float y = cropMode == CropMode.CUSTOM ? customY : cropMode.y;
        // Example: a 1000x800 picture in RATIO_16_9 gives fw = min(1000, 800*16/9 ≈ 1422) = 1000
        // and fh = 562.5, a centred band from y 118.75 to 681.25. FIT_IMAGE and FREE have x 0, so
        // they take the whole picture.
        float fw = x == 0 ? w : Math.min(w, h * x / y);
        float fh = x == 0 ? h : fw * y / x;
        return new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
    }

    /** Rotates the shown picture. */
    public void a(RotateDegrees degrees) {
        Bitmap bitmap = getImageBitmap();
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees.degrees);
            setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }

    /**
     * Crops the picture to the frame (a circle clears the corners), writes it as PNG to the Uri's
     * file, then hands it to cropCallback. This runs after the call returns, so the progress that
     * the caller shows first is in place when a callback removes it.
     */
    public void a(final Uri saveUri, final c.h.a.b.b_2 cropCallback, final c.h.a.b.d_2 saveCallback) {
        post(new Runnable() {
            @Override
            public void run() {
                crop(saveUri, cropCallback, saveCallback);
            }
        });
    }

    private void crop(Uri saveUri, c.h.a.b.b_2 cropCallback, c.h.a.b.d_2 saveCallback) {
        RectF frame = getActualCropRect();
        if (frame == null) {
            cropCallback.a(new IllegalStateException("No picture to crop"));
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(getImageBitmap(), (int) frame.left, (int) frame.top,
                Math.round(frame.width()), Math.round(frame.height()));
        if (cropMode == CropMode.CIRCLE) {
            Bitmap round = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(round);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawOval(new RectF(0, 0, round.getWidth(), round.getHeight()), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(cropped, 0, 0, paint);
            cropped = round;
        }
        try (OutputStream out = new FileOutputStream(saveUri.getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            saveCallback.a(e);
            return;
        }
        cropCallback.a(cropped);
    }

    /** Loads and shows the picture at the Uri. */
    public void b(Uri uri, c.h.a.b.c_2 loadCallback) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not a picture: " + uri);
            }
            setImageBitmap(bitmap);
        } catch (IOException | SecurityException e) {
            loadCallback.a(e);
        }
    }

    /** Draws the frame over the picture. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = getActualCropRect();
        if (frame == null) {
            return;
        }
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.preScale((float) getDrawable().getIntrinsicWidth() / getImageBitmap().getWidth(),
                (float) getDrawable().getIntrinsicHeight() / getImageBitmap().getHeight());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.mapRect(frame);
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) {
            canvas.drawOval(frame, framePaint);
        } else {
            canvas.drawRect(frame, framePaint);
        }
    }
}
