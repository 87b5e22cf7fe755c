/*
 * Custom view that draws a play or pause sign in white, scaled to its own size; setChecked
 * switches the shape and asks for a redraw.
 */
package app.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * A white play sign while checked, a pause sign otherwise.
 */
public class ToggleButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public ToggleButton(Context context, boolean checked) {
        super(context);
        this.checked = checked;
        paint.setColor(Color.WHITE);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (checked) {
            Path triangle = new Path();
            // The triangle runs from a quarter of the width at the top and bottom to the middle of
            // the right edge: in a 120 by 80 view its points are (30,0), (120,40) and (30,80).
            triangle.moveTo(w / 4, 0);
            triangle.lineTo(w, h / 2);
            triangle.lineTo(w / 4, h);
            triangle.close();
            canvas.drawPath(triangle, paint);
        } else {
            // Two bars, each a quarter of the width, with a sixth of the width between them: in a
            // 120-wide view they span x 20 to 50 and 70 to 100.
            canvas.drawRect(w / 6, 0, w * 5 / 12, h, paint);
            canvas.drawRect(w * 7 / 12, 0, w * 5 / 6, h, paint);
        }
    }
}
