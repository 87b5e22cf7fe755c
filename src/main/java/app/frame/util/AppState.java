/*
 * Static fields that the editor, its dialogs and listeners, and the crop and gallery screens read
 * and write directly. Two helpers put up a progress dialog. Nothing here is synchronized or reset
 * apart from AppConfig's one-time defaults.
 */
package app.frame.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state that the editor, its dialogs and the crop and gallery screens share.
 */
public class AppState {

    /** Set by AppConfig. */
    public static boolean ready;
    /** The long and the short side of the screen. */
    public static int screenWidth, screenHeight;
    public static SharedPreferences preferences;
    /** Effect index to its thumbnail. */
    public static Map<Integer, Bitmap> effectThumbnails = new HashMap<>();
    public static boolean showOptions;
    /** The editor's mode: "null" (none), "choose", "frames", "overlay", "effect", "text" or "save". */
    public static String selectedMode;
    public static int frameIndex;
    public static int textColor;
    /** The text font, the name of an asset without ".ttf". */
    public static String fontName;
    public static boolean isEditingText;
    public static String currentText;
    /**
     * The gallery grid and the detail screen read this list by position.
     */
    public static List<File> galleryFiles = new ArrayList<>();
    /** The picture that the editor received from the camera or the gallery. */
    public static Uri captureUri;
    public static Bitmap cameraBitmap;
    /** "storage." or "camera.", the first permission found missing by the crop screen. */
    public static String missingPermission;
    public static Uri imageUri;

    /**
     * context is not used; the result is only the ready flag.
     */
    public static boolean isReady(Context context) {
        return ready;
    }

    /** Shows a progress dialog and returns it. */
    public static ProgressDialog showProgressDialog(Context context) {
        // The dialog is indeterminate and cannot be cancelled, so the back key won't close it.
        // Code must dismiss it, as ScanCompletedListener does.
        return ProgressDialog.show(context, "", "Please wait...", true, false);
    }

    /**
     * Shows the dialog as well as creating it, just as showProgressDialog does.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        return showProgressDialog(context);
    }
}
