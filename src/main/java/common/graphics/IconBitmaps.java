package common.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ui.icons.IconAsset;

/**
 * Decodes icons from the application's resources.
 */
public class IconBitmaps {
    public static Bitmap getBitmap(IconAsset asset) {
        return BitmapFactory.decodeResource(application().getResources(), asset.drawableId);
    }

    /** The running application, which callers without a Context need: ActivityThread knows it. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
