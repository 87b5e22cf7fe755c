/*
 * Holds a cropped bitmap from CropResultListener until a() fires, then finishes through
 * finishWithBitmap; a(int) and d() only log, so on those paths the crop screen stays open.
 */
package app.crop;

import android.graphics.Bitmap;
import android.util.Log;

public class CropResultHandler extends c.f.b.b.a.a_2 {

    public final Bitmap bitmap;
    public final CropFragment.CropResultListener owner;

    public CropResultHandler(CropFragment.CropResultListener owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void a() {
        CropFragment.finishWithBitmap(owner.fragment, bitmap);
    }

    @Override
    public void a(int i) {
        Log.e("TAG", "fail add==");
    }

    @Override
    public void d() {
        Log.e("TAG", "without add== 0");
    }
}
