/*
 * Launches the camera or the gallery, each with its own request code. getResultUri then turns the
 * returned intent into a file in the cache directory. The camera's bitmap is written as a JPEG,
 * and the gallery's content is copied byte for byte. Each kind writes to one fixed file name, so a
 * new pick overwrites the previous one.
 */
package app.frame.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.frame.util.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the camera or the gallery picker, and turns their result into a picture file.
 */
public class ImagePicker {
    /**
     * getResultUri uses these request codes to tell the two results apart.
     */
    public static final int CAMERA = 10011;
    public static final int GALLERY = 10012;

    public static void startCamera(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    public static void startGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, GALLERY);
    }

    /**
     * The Uri of a file holding the picked picture: the camera's picture (kept in
     * AppState.cameraBitmap too) or a copy of the gallery's; null for any other result or where
     * the picture cannot be read.
     */
    public static Uri getResultUri(Activity activity, int requestCode, int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        try {
            if (requestCode == CAMERA && intent.getExtras() != null) {
                // With no output Uri passed to the capture intent, the "data" extra holds only the
                // camera's small preview bitmap.
                AppState.cameraBitmap = (Bitmap) intent.getExtras().get("data");
                File file = new File(activity.getCacheDir(), "capture.jpg");
                OutputStream out = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality.
                AppState.cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                return Uri.fromFile(file);
            } else if (requestCode == GALLERY && intent.getData() != null) {
                File file = new File(activity.getCacheDir(), "picked");
                InputStream in = activity.getContentResolver().openInputStream(intent.getData());
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream. A
                // 20000-byte file takes reads of 8192, 8192 and 3616 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
                return Uri.fromFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
