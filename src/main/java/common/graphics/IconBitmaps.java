/*
 * Decodes an icon from the class path, looked up relative to this class's package.
 */
package common.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ui.icons.IconAsset;

/**
 * Decodes the icons, which lie beside this class.
 */
public class IconBitmaps {
    public static Bitmap getBitmap(IconAsset asset) {
        return BitmapFactory.decodeStream(IconBitmaps.class.getResourceAsStream(asset.fileName));
    }
}
