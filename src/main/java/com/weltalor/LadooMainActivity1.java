/*
 * Runs a landscape photo editor over a shared image held in ImageHolder.bitmap. onCreate sizes the
 * views from the display, restores the last image saved in shared preferences, and builds a
 * circular floating menu whose six sub buttons each set AppState.selectedMode before closing the
 * menu. When the menu closes on a chosen mode, the horizontal option list appears; a tap on one of
 * its items branches on that mode to swap the frame, blend an overlay or run an indexed effect in
 * a background task that writes ImageHolder.bitmap and re-adds the photo sticker. refreshPreview,
 * called from onCreate and onResume, redraws from ImageHolder.bitmap and, while needsReload is
 * set, saves the image to preferences and rebuilds the effect thumbnails. Saving draws the main
 * layout over the photo on the UI thread and writes a JPEG to public storage. Static fields and
 * AppState carry state shared with other classes.
 */
package com.weltalor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.frame.AppBilling;
import app.frame.CameraPickListener;
import app.frame.ChoosePhotoListener;
import app.frame.ColorClickListener;
import app.frame.DialogDismissListener;
import app.frame.DialogNoListener;
import app.frame.DialogYesListener;
import app.frame.DoneClickListener;
import app.frame.GalleryPickListener;
import app.frame.RateClickListener;
import app.frame.ScanCompletedListener;
import app.frame.TextChangeWatcher;
import app.frame.TextClickListener;
import app.frame.adapter.EffectAdapter;
import app.frame.adapter.FontAdapter;
import app.frame.image.ImageHolder;
import app.frame.image.ImagePicker;
import app.frame.image.PreviewHolder;
import app.frame.model.FontItem;
import app.frame.sticker.DrawableSticker;
import app.frame.util.AppConfig;
import app.frame.util.AppState;

import c.d.a.v;
import c.f.b.b.a.g_2;
import c.f.b.b.f.c.C;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.oguzdev.circularfloatingactionmenu.library.animation.DefaultAnimationHandler;
import com.oguzdev.circularfloatingactionmenu.library.animation.MenuAnimationHandler;
import com.weltalor.StickerView.StinnuStickerView;
import com.weltalor.StickerView1.Stinnu1StickerView1;
import com.weltalor.custom.CadooAnimationButton1;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

public class LadooMainActivity1 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Frame drawable ids. refreshPreview indexes this array with AppState.frameIndex and applies
     * an entry only for indexes 1 to length - 1.
     */
    public Integer[] frameIcons;
    /**
     * Effect icon ids. Their count (16) sets how many thumbnails FilterThumbnailTask builds, for
     * indexes 0 to 15.
     */
    public Integer[] effectIcons;
    /**
     * Source image for the effect thumbnails. onCreate sets it from the app icon or the saved
     * image, and refreshPreview replaces it with a 120 x 120 copy of the current image.
     */
    public static Bitmap thumbBitmap;
    /**
     * Image decoded from the Base64 "img" preference in onCreate; it stays null when nothing is
     * stored or the bytes do not decode.
     */
    public Bitmap savedBitmap;
    public ProgressBar progressBar;
    public RelativeLayout mainLayout;
    /**
     * Output of captureScreen, which saveBitmapToFile reads directly.
     */
    public static Bitmap screenshot;
    public Dialog textDialog;
    /**
     * Sticker that shows the current photo in userPhotoView. The effect and overlay tasks swap its
     * drawable when they finish.
     */
    public DrawableSticker currentSticker;
    public List<FontItem> fontItems = new ArrayList<>();
    public ImageView frameImage;
    public CadooAnimationButton1 floatingButton;
    /**
     * userPhotoView carries the photo sticker. secondaryPhotoView carries a rectangle sticker
     * scaled to the photo's size.
     */
    public static Stinnu1StickerView1 userPhotoView,secondaryPhotoView;
    public NestedScrollView scrollView;
    public RecyclerView optionList;
    public ProgressDialog progressDialog;
    /**
     * Cleared on every choose tap, so it lists only the permissions missing at that moment.
     */
    public List<String> permissionsNeeded = new ArrayList<String>();

    /**
     * Layer that onCreate locks. The menu handlers and the save path clear its selection.
     */
    public static StinnuStickerView stickerView;
    public EffectAdapter thumbAdapter;
    /**
     * Drawable id passed in as the adapter's effect value in Overlay mode. createOverlayBitmap
     * decodes it.
     */
    public Integer overlayResId;
    /**
     * While true, the next refreshPreview that finds an image stores it, clears the thumbnails,
     * restarts FilterThumbnailTask and resets the flag to false.
     */
    public boolean needsReload = false;
    /**
     * Result of the last effect or overlay task; FilterThumbnailTask also writes it for indexes 16
     * and 17.
     */
    public static Bitmap effectBitmap;

    public SubActionButton chooseButton, frameButton,textButton,overlayButton, effectButton, saveButton;
    /**
     * List position chosen in Effect mode; EffectApplyTask branches on it.
     */
    public int selectedEffect;

    /**
     * List position chosen in Overlay mode; OverlayApplyTask treats 0 as no overlay.
     */
    public int selectedFrame = 0;
    public AppBilling billingHelper;
    /**
     * Both are taken from billingHelper in onCreate. onResume and the save branch read the field e
     * of primaryHelper.
     */
    public v primaryHelper,secondaryHelper;
    /**
     * Smaller display dimension from onCreate. On a 1920 x 1080 screen it is 1080.
     */
    public int shortSide;
    /**
     * Larger display dimension from onCreate. On a 1920 x 1080 screen it is 1920.
     */
    public int longSide;
    public FloatingActionMenu floatingMenu;

    {
        // Index 0 is the no-effect entry, matching index 0 in FilterThumbnailTask and
        // EffectApplyTask.
        effectIcons = new Integer[]{
                R.drawable.ic_no_effact, R.drawable.overlay_1, R.drawable.overlay_2,
                R.drawable.overlay_3, R.drawable.overlay_4, R.drawable.overlay_5,
                R.drawable.overlay_6, R.drawable.overlay_7, R.drawable.overlay_8,
                R.drawable.overlay_9, R.drawable.overlay_10, R.drawable.overlay_11,
                R.drawable.overlay_12, R.drawable.overlay_13, R.drawable.overlay_14,
                R.drawable.overlay_15
        };

    }

    {
        frameIcons = new Integer[]{
                R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
                R.drawable.frame4, R.drawable.frame5, R.drawable.frame6,
                R.drawable.frame7,R.drawable.frame8,R.drawable.frame9
               };
        // Instance initializers run before any lifecycle call, so these defaults are set before
        // onCreate reads them.
        selectedFrame = 0;
        selectedEffect = 0;
        overlayResId = 0;
        new AppConfig();
    }
    /**
     * Does all of its setup only when AppState.isReady returns true. The activity is also the
     * click listener for the six menu buttons.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // When this check fails, none of the setup below runs: no views are looked up, no menu is
        // built and primaryHelper stays unset.
        if (AppState.isReady(this)){
            try {
                setContentView(R.layout.activity_main);

            }catch (Exception e){ }
            billingHelper = new AppBilling(this);
            primaryHelper = billingHelper.getPrimaryHelper();
            secondaryHelper = billingHelper.getSecondaryHelper();
            // Landscape is requested here and again in onResume and onConfigurationChanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The larger side becomes longSide and AppState.screenWidth whatever the current
            // rotation. A portrait 1080 x 1920 display still gives a width of 1920 and a height of
            // 1080.
            if (size.x > size.y) {
                longSide = size.x;
                AppState.screenWidth = size.x;
                shortSide = size.y;
                AppState.screenHeight = size.y;
            } else {
                longSide = size.y;
                AppState.screenWidth = size.y;
                shortSide = size.x;
                AppState.screenHeight = size.x;
            }
            floatingButton = (CadooAnimationButton1) findViewById(R.id.floating);
            userPhotoView = (Stinnu1StickerView1) findViewById(R.id.ll_user_photo);
            secondaryPhotoView = (Stinnu1StickerView1) findViewById(R.id.ll_user_photo1);
            mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
            optionList = (RecyclerView) findViewById(R.id.ll_list);
            scrollView = (NestedScrollView) findViewById(R.id.scroll);
            frameImage = (ImageView) findViewById(R.id.iv_frame);
            stickerView = (StinnuStickerView) findViewById(R.id.sticker_view);
            progressBar = (ProgressBar) findViewById(R.id.progress);
             // Stored in AppState so that refreshPreview can write the "img" key that is read back
             // on the next line.
             AppState.preferences = PreferenceManager.getDefaultSharedPreferences(this);
             String previouslyEncodedImage = AppState.preferences.getString("img", "");
            // The empty default means no image was stored. Flag 0 is Base64.DEFAULT, the same flag
            // refreshPreview encodes with.
            if (!previouslyEncodedImage.equalsIgnoreCase("")) {
                byte[] b = Base64.decode(previouslyEncodedImage, 0);
                savedBitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            }
            // The main button is 10 % of the long side: 192 px when the long side is 1920.
            int fabSize = (int) (0.1d * longSide);
            floatingButton.getLayoutParams().width = fabSize;
            floatingButton.getLayoutParams().height = fabSize;
            SubActionButton.Builder subButtonBuilder = new SubActionButton.Builder(this);
            ImageView chooseIcon = new ImageView(this);
            chooseIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_frame));
            chooseIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView overlayIcon = new ImageView(this);
            overlayIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness));
            ImageView frameIcon = new ImageView(this);
            frameIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            frameIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_frame));
            ImageView textIcon = new ImageView(this);
            textIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            textIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_text));
            ImageView effectIcon = new ImageView(this);
            effectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));
            effectIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The second setScaleType call replaces the first, so this icon, like the others,
            // fills its bounds with FIT_XY.
            effectIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView saveIcon = new ImageView(this);
            saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_save));
            saveIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            saveIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            // The builder's content view is swapped before each sub button is built.
            subButtonBuilder.setContentView(chooseIcon);
            chooseButton = subButtonBuilder.build();
            // The builder hands the same layout params to every button it builds, so this sizes
            // all six to a sixth of the short side: 180 px when the short side is 1080.
            chooseButton.getLayoutParams().height = this.shortSide/6 ;
            chooseButton.getLayoutParams().width = this.shortSide/6 ;

            subButtonBuilder.setContentView(overlayIcon);
            overlayButton = subButtonBuilder.build();

            subButtonBuilder.setContentView(frameIcon);
            frameButton = subButtonBuilder.build();

            subButtonBuilder.setContentView(textIcon);
            textButton = subButtonBuilder.build();

            subButtonBuilder.setContentView(effectIcon);
            effectButton = subButtonBuilder.build();

            subButtonBuilder.setContentView(saveIcon);
            saveButton = subButtonBuilder.build();
            // Every sub button reports to this activity's onClick, which tells them apart by
            // comparing view references.
            effectButton.setOnClickListener(this);
            overlayButton.setOnClickListener(this);
            frameButton.setOnClickListener(this);
            textButton.setOnClickListener(this);
            chooseButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            // The order of this list sets the order of the items along the menu arc.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new FloatingActionMenu.Item(chooseButton, 0, 0));
            arrayList.add(new FloatingActionMenu.Item(frameButton, 0, 0));
            arrayList.add(new FloatingActionMenu.Item(overlayButton, 0, 0));
            arrayList.add(new FloatingActionMenu.Item(effectButton, 0, 0));
            arrayList.add(new FloatingActionMenu.Item(textButton, 0, 0));
            arrayList.add(new FloatingActionMenu.Item(saveButton, 0, 0));
            // Distance of the items from the main button: half the short side, for example 540 px
            // when it is 1080.
            int fabGap = this.shortSide/2 ;
            MenuItemAnimator animator = new MenuItemAnimator();

            // The items are spread between the angles -90 and 0, and MenuItemAnimator drives their
            // open and close animations.
            floatingMenu = new FloatingActionMenu(floatingButton, -90, 0, fabGap,arrayList, animator, true, null);
            floatingMenu.setStateChangeListener(new MenuStateHandler());

            // Taps on list items are handled by EffectItemClickListener.
            thumbAdapter = new EffectAdapter(getApplicationContext(), new EffectItemClickListener());
            // The option thumbnails scroll sideways.
            optionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            optionList.setAdapter(thumbAdapter);
            // The option area stays hidden until the menu closes on a chosen mode or
            // refreshPreview shows it.
            scrollView.setVisibility(View.GONE);

            // With no saved image the thumbnails start from the app icon scaled to 100 x 100. The
            // PNG round trip gives a fresh decoded bitmap, and the quality value is ignored
            // because PNG is lossless.
            if (savedBitmap == null) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.appicon);
                thumbBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                thumbBitmap.compress(Bitmap.CompressFormat.PNG, 50, bs);
                thumbBitmap =
                        BitmapFactory.decodeStream(new ByteArrayInputStream(bs.toByteArray()));

            } else {
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                savedBitmap.compress(Bitmap.CompressFormat.PNG, 50, bs);
                thumbBitmap =
                        BitmapFactory.decodeStream(new ByteArrayInputStream(bs.toByteArray()));

            }
            // Thumbnails are generated only when the shared map is empty, so a map filled earlier
            // in the process is reused.
            if (thumbBitmap != null && AppState.effectThumbnails.size() == 0) {

                new FilterThumbnailTask().execute();

            }
            // Makes the refreshPreview call below show the option area once; refreshPreview then
            // resets the flag.
            AppState.showOptions = true;
            if (stickerView != null) {
                stickerView.setLocked(true);
            }
            if (userPhotoView != null) {
                userPhotoView.setLocked(false);
            }
            // Set so that this first refreshPreview stores the image and rebuilds the thumbnails,
            // if ImageHolder.bitmap is already set.
            needsReload = true;
            refreshPreview();
        }
    }

    /**
     * Updates the floating button when the menu opens or closes.
     */
    public class MenuStateHandler implements FloatingActionMenu.MenuStateChangeListener {


        /**
         * Setting the mode to the string "null" means a close without a pick does not show the
         * option list, because MenuItemAnimator checks for that string.
         */
        @Override
        @SuppressLint("WrongConstant")
        public void onMenuOpened(FloatingActionMenu menu) {
            AppState.selectedMode = "null";
            stickerView.clearSelection();
            stickerView.invalidate();
            scrollView.setVisibility(View.GONE);
            // The main button shows a cancel icon while the menu is open and the add icon again
            // once it closes.
            floatingButton.setBackground(getResources().getDrawable(R.drawable.ic_main_cancel));

        }

        @Override
        public void onMenuClosed(FloatingActionMenu menu) {
            stickerView.clearSelection();
            stickerView.invalidate();
            floatingButton.setBackground(getResources().getDrawable(R.drawable.ic_main_add));

        }
    }

    /**
     * Restores the menu item views after their animation and shows the option list
     * once the menu has closed on a selected mode.
     */
    class MenuItemAnimator extends DefaultAnimationHandler {



        /**
         * Clears the translation, rotation, scale and alpha left by the animation, so that only
         * the margins position the item.
         */
        @SuppressLint({"WrongConstant"})
        @Override
        public void restoreSubActionViewAfterAnimation(FloatingActionMenu.Item item, MenuAnimationHandler.ActionType state) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) item.view.getLayoutParams();
            item.view.setTranslationX(0);
            item.view.setTranslationY(0);
            item.view.setRotation(0);
            item.view.setScaleX(1);
            item.view.setScaleY(1);
            item.view.setAlpha(1);
            // When opening, the item's final position (item.x, item.y) becomes its top and left
            // margins.
            if (state == MenuAnimationHandler.ActionType.OPENING) {
                params.setMargins(item.x, item.y, 0, 0);
                item.view.setLayoutParams(params);
            } else if (state == MenuAnimationHandler.ActionType.CLOSING) {
                // When closing, the item is centred on the main button's centre: margin = point
                // minus half the item's size. For example, x 500 and width 180 give a left margin
                // of 410. The item is then removed from its parent.
                Point spawnPoint = menu.getActionViewCenter();
                int centerX = spawnPoint.x - (item.width / 2);
                int centerY = spawnPoint.y - (item.height / 2);
                params.setMargins(centerX, centerY, 0, 0);
                item.view.setLayoutParams(params);
                ((ViewGroup) menu.getActivityContentView()).removeView(item.view);
            }
            // This runs only at the end of a close. Each sub button sets its mode before calling
            // close, so the option list slides in for the chosen mode; the back key sets "null"
            // first, so the list stays hidden.
            if (state==MenuAnimationHandler.ActionType.CLOSING){
                if (!AppState.selectedMode.equalsIgnoreCase("null")) {
                    scrollView.setVisibility(View.VISIBLE);
                    optionList.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    // The list items are rebound after the mode has changed.
                    thumbAdapter.notifyDataSetChanged();
                    Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.anim_right);
                    slide_up.setStartOffset(0);
                    optionList.startAnimation(slide_up);

                }
            }
        }


        @Override
        public void animateMenuOpening(Point point) {
            super.animateMenuOpening(point);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View view) {
        // The save only goes ahead when ImageHolder.bitmap is set. Otherwise the tap just sets the
        // mode and closes the menu.
        if (view == saveButton) {
            AppState.selectedMode = "save";
            floatingMenu.close(true);
            if (!C.b(this) || !this.primaryHelper.e) {
                if (ImageHolder.bitmap != null) {
                    // The secondary view is hidden, and the sticker selection cleared and redrawn,
                    // before the capture runs.
                    secondaryPhotoView.setVisibility(View.GONE);
                    stickerView.clearSelection();
                    stickerView.invalidate();
                    new SaveImageTask().execute();
                }
            } else {
                this.primaryHelper.b();
                this.primaryHelper.g_3 = new ChoosePhotoListener(this);
                Toast.makeText(this, "Please choose photo first..", Toast.LENGTH_SHORT).show();
            }
        } else if (view == chooseButton) {

            AppState.selectedMode = "choose";

            floatingMenu.close(true);
            // For example, with the camera granted and both storage permissions denied, the
            // request below asks for those two together.
            this.permissionsNeeded.clear();
            int cameraPermission =
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
            int readPermission =
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission =
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                this.permissionsNeeded.add(android.Manifest.permission.CAMERA);
            }
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                this.permissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                this.permissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            Log.e("TAG", "listPermissionsNeeded===>" + permissionsNeeded);
            if (!this.permissionsNeeded.isEmpty()) {
                // Missing permissions are requested with code 234. The camera or gallery dialog
                // opens only in the branch below, when all three are already granted.
                ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 234);
            } else {
                Dialog dialog = new Dialog(this);
                // It must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dlg_camera_gallery);
                Window window1 = dialog.getWindow();
                window1.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Each picker listener receives both the activity and the dialog.
                dialog.findViewById(R.id.tv_camera).setOnClickListener(new CameraPickListener(this, dialog));
                dialog.findViewById(R.id.tv_gallery).setOnClickListener(new GalleryPickListener(this, dialog));
            }

        }else if (view== frameButton){

            AppState.selectedMode = "frames";
            optionList.removeAllViews();
            // If the menu is already closed, the tap only records the mode and clears the list,
            // and no close animation runs to show the list.
            if (!floatingMenu.isOpen()){

                return;
            }
            floatingMenu.close(true);
        }else if (view== textButton){

            AppState.selectedMode = "text";
            optionList.removeAllViews();
            floatingMenu.close(true);
            Log.e("colo","col");
            // Text mode opens the full-screen text dialog in place of the option list.
            showTextDialog();

        } else if(view == overlayButton){
            AppState.selectedMode = "overlay";
            optionList.removeAllViews();
            floatingMenu.close(true);
            // The tasks read PreviewHolder.bitmap and write ImageHolder.bitmap. Picking effect 3
            // and then effect 5 without leaving the mode applies 5 to this snapshot, not on top of
            // 3, while re-entering a mode takes the latest result as its new base.
            PreviewHolder.bitmap = ImageHolder.bitmap;
        }else if(view == effectButton){

            AppState.selectedMode = "effect";
            optionList.removeAllViews();
            PreviewHolder.bitmap = ImageHolder.bitmap;
            floatingMenu.close(true);
        }

    }
    /**
     * On success, ImagePicker turns the result into a URI, which is stored in AppState.captureUri.
     * A URI whose path does not name an existing local file starts nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            Uri captureUri = ImagePicker.getResultUri(this, requestCode, resultCode, intent);
            if (captureUri != null) {
                AppState.captureUri = captureUri;
                Log.e("TAG", "captureUri " + captureUri.getPath());
            }
            if (captureUri != null) {
                File file = new File(captureUri.getPath());

                if (file.exists()) {
                    // Set so that when this activity resumes after the crop screen, refreshPreview
                    // stores the new image and rebuilds the thumbnails.
                    needsReload = true;
                    Log.e("camera bitmap", "canera"+AppState.cameraBitmap);
                     // The crop screen starts with is_from_start set to false.
                     Intent intent1 = new Intent(this, LadooCropImageActivity1.class);
                    intent1.putExtra("is_from_start", false);
                    startActivity(intent1);
                    return;
                }
                return;
            }
            return;
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            Intent intent1 = new Intent(this, LadooFinalScreenActivity.class);
            startActivity(intent1);
            return;
        } else {
            return;
        }

    }





    /**
     * Handles taps on the items of the option list.
     */
    public class EffectItemClickListener implements EffectAdapter.EffectItemCallback {
        @Override
        @SuppressLint({"WrongConstant"})
        public void onEffectClick(View view, int position, int effect) {
            // Modes are compared without regard to case, so "frames", as set by onClick, matches
            // "Frames".
            if (AppState.selectedMode.equalsIgnoreCase("Frames")) {

                // Any value other than 50 is used as the drawable id of the frame image.
                if (effect != 50) {
                    if (ImageHolder.bitmap != null) {
                        // The rectangle sticker is rebuilt at the photo's size, so an 800 x 600
                        // photo gets an 800 x 600 rectangle.
                        secondaryPhotoView.removeAllViews();
                        secondaryPhotoView.setVisibility(View.VISIBLE);
                        DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                                R.drawable.rectangle), ImageHolder.bitmap.getWidth(),ImageHolder.bitmap.getHeight(),false)));
                        secondaryPhotoView.addSticker(drawableSticker);
                    }
                    getFrameImage(LadooMainActivity1.this).setImageDrawable(getResources().getDrawable(effect));
                } else if (LadooMainApplication.manager.isActive()){
                    g_2 client = LadooMainApplication.manager.client;
                }

            } else if (AppState.selectedMode.equalsIgnoreCase("Overlay")) {
                if (PreviewHolder.bitmap != null) {
                        // The effect value is stored as the overlay drawable id and the position
                        // as selectedFrame, so position 0 in OverlayApplyTask keeps the image
                        // without an overlay.
                        LadooMainActivity1.this.overlayResId = effect;
                        selectedFrame = position;

                        new OverlayApplyTask().execute(new String[]{""});


                }
            } else if (AppState.selectedMode.equalsIgnoreCase("Colors")) {
                // In Colors mode the effect value is a colour resource id used for the main
                // layout's background.
                getMainLayout(LadooMainActivity1.this).setBackgroundColor(getResources().getColor(effect));
            } else if (AppState.selectedMode.equalsIgnoreCase("Effect")) {
                // The list position becomes the index that EffectApplyTask branches on.
                LadooMainActivity1.this.selectedEffect = position;
                new EffectApplyTask().execute(new String[]{""});
            }
            // If the callback is already on the UI thread, runOnUiThread runs the refresh at once.
            runOnUiThread(new UiRunnable());
        }

        class UiRunnable implements Runnable {



            @Override
            public void run() {
                LadooMainActivity1.this.thumbAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Needs ImageHolder.bitmap to be set and mainLayout to be laid out, since a bitmap with zero
     * width or height cannot be created. The result is a red-filled layer with the photo drawn
     * through ImageHolder.matrix, and a render of mainLayout drawn over it.
     */
    public final File captureScreen() {
        Bitmap bitmap = ImageHolder.bitmap;
        screenshot = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        Canvas canvas = new Canvas(screenshot);
        canvas.drawColor(Color.RED);
        // ImageHolder.matrix places the photo on the canvas, which has the layout's size.
        canvas.drawBitmap(bitmap, ImageHolder.matrix, paint);
        View v1 = this.mainLayout;
        Bitmap screenShot = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(screenShot);
        // The layout's background is drawn first when it has one; otherwise the second layer
        // starts solid red.
        Drawable bgDrawable = v1.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas1);
        } else {
            canvas1.drawColor(Color.RED);
        }
        v1.draw(canvas1);
        // The layout render is drawn at the origin, on top of the photo layer.
        canvas.drawBitmap(screenShot, 0.0f, 0.0f, paint);
        return saveBitmapToFile(screenshot);
    }

    /**
     * Writes the static screenshot bitmap as a JPEG at quality 100 into a public external folder
     * named after app_name. mkdir creates only that last folder level. Names carry a 14-digit
     * timestamp to the second, so two saves in the same second write the same file. Returns null
     * when the file cannot be opened.
     */
    public File saveBitmapToFile(Bitmap bitmap) {
        Bitmap save = screenshot;
        File f = null;
        FileOutputStream out = null;
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), "");
            if (!dir.exists()) {
                dir.mkdir();
            }
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
            f = new File(dir, "photoframe_img_" + "" + timestamp + ".jpg");
            out = new FileOutputStream(f);
            try {
                // If compress or the scan request throws, the error is only logged and f is still
                // returned.
                save.compress(Bitmap.CompressFormat.JPEG, 100, out);
                MediaScannerConnection.scanFile(this, new String[]{f.getAbsolutePath()}, null, new ScanCompletedListener(this));
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    out.flush();
                    out.close();
                } catch (Exception e3) {
                }
            } catch (Throwable th) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e4) {

                }
                // Rethrowing sends the error to the outer catch, which sets the result to null.
                throw th;
            }
        } catch (Throwable in) {
            in.printStackTrace();
            // Any Throwable, including a failure to open the file, makes the method return null,
            // and SaveImageTask treats null as not saved.
            f = null;
            if (out != null) {
                try {
                    out.flush();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
                try {
                    out.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
        }
        Log.e("path", "path" + f);
        return f;
    }


    /**
     * Needs PreviewHolder.bitmap to be set and overlayResId to name a decodable image. The output
     * has the preview's size, with the overlay scaled to match.
     */
    public Bitmap createOverlayBitmap() {
        Paint paint = new Paint();
        Bitmap bitmap =Bitmap.createBitmap(PreviewHolder.bitmap.getWidth(),PreviewHolder.bitmap.getHeight(),Bitmap.Config.ARGB_8888);
        // With filter set to false the overlay is scaled without bilinear filtering.
        Bitmap decodeResource = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), this.overlayResId), PreviewHolder.bitmap.getWidth(),PreviewHolder.bitmap.getHeight(),false);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(PreviewHolder.bitmap, 0.0f, 0.0f, paint);
        Paint paint2 = new Paint();
        // The overlay is drawn at alpha 90 of 255, about 35 % opacity, over the preview.
        paint2.setAlpha(90);
        canvas.drawBitmap(decodeResource, 0.0f, 0.0f, paint2);
        return bitmap;
    }

    private class EffectApplyTask extends AsyncTask<String, Void, Boolean> {
        public ProgressDialog dialog = null;

        private EffectApplyTask() {
        }


        public void onPreExecute() {
            // The progress dialog cannot be cancelled by the user and is dismissed in
            // onPostExecute.
            this.dialog = AppState.showProgressDialog(LadooMainActivity1.this);
            ProgressDialog pd = this.dialog;
            if (pd != null) {
                pd.setCancelable(false);
            }
        }


        /**
         * Branches on selectedEffect, reading it again for each comparison. Index 0 passes the
         * preview through unchanged; an index above 19 returns without touching
         * ImageHolder.bitmap. The returned Boolean is null on every path.
         */
        public Boolean doInBackground(String... params) {
            Bitmap bitmapFxApplied;
            Bitmap tempBitmap = null;
            if (PreviewHolder.bitmap != null) {
                if (getSelectedEffect(LadooMainActivity1.this) == 0) {
                    bitmapFxApplied = PreviewHolder.bitmap;
                } else if (getSelectedEffect(LadooMainActivity1.this) == 1) {

                    bitmapFxApplied = C.e(getApplicationContext(), PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 2) {

                    bitmapFxApplied = C.g(getApplicationContext(),PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 3) {
                    tempBitmap = PreviewHolder.bitmap;
                    Log.e("biotmap", "bitmap"+PreviewHolder.bitmap);
                    bitmapFxApplied = C.a(tempBitmap, 3, 50.0f);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 4) {
                    bitmapFxApplied = C.b(getApplicationContext(), PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 5) {
                    tempBitmap = PreviewHolder.bitmap;
                    bitmapFxApplied = C.h(getApplicationContext(),PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 6) {
                    bitmapFxApplied = C.b(PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 7) {
                    bitmapFxApplied = C.g(PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 8) {
                    bitmapFxApplied = C.i(getApplicationContext(), PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 9) {
                    bitmapFxApplied = C.c(PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 10) {
                    bitmapFxApplied = C.e(PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 11) {
                    bitmapFxApplied = C.d(PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 12) {
                    bitmapFxApplied = C.c(getApplicationContext(),PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 13) {
                    bitmapFxApplied = C.f(PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 14) {
                    bitmapFxApplied = C.b(PreviewHolder.bitmap, Color.CYAN);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 15) {
                    // Index 15 falls back to the unchanged preview below API 17 or when the call
                    // throws, and it sets both results itself before returning.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        {
                            LadooMainActivity1.effectBitmap = C.d(getApplicationContext(), PreviewHolder.bitmap);
                        }
                        else
                        {

                            LadooMainActivity1.effectBitmap = PreviewHolder.bitmap;

                        }
                    } catch (Exception e) {
                        LadooMainActivity1.effectBitmap = PreviewHolder.bitmap;
                    }
                    ImageHolder.bitmap = LadooMainActivity1.effectBitmap;

                    return null;
                } else if (getSelectedEffect(LadooMainActivity1.this) == 16) {
                    bitmapFxApplied = C.f(getApplicationContext(),PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 17) {
                    bitmapFxApplied = C.a(PreviewHolder.bitmap);
                } else if (getSelectedEffect(LadooMainActivity1.this) == 18) {
                    bitmapFxApplied = C.a(PreviewHolder.bitmap, Color.MAGENTA);
                } else if (getSelectedEffect(LadooMainActivity1.this) != 19) {
                    return null;
                } else {
                    bitmapFxApplied = C.a(getApplicationContext(), PreviewHolder.bitmap);
                }
                // The result becomes both the last effect output and the image that onPostExecute
                // puts on the sticker.
                LadooMainActivity1.effectBitmap = bitmapFxApplied;
                ImageHolder.bitmap = LadooMainActivity1.effectBitmap;

                return null;
            }
            return null;
        }


        /**
         * The sticker is re-added with the new image. Errors, for example when currentSticker has
         * never been set, are only logged.
         */
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                currentSticker.setDrawable(new BitmapDrawable(getResources(), ImageHolder.bitmap));
                userPhotoView.addSticker(currentSticker);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Dismissal sits outside the try, so the dialog closes even if the sticker update
            // fails.
            this.dialog.dismiss();
        }
    }


    private class OverlayApplyTask extends AsyncTask<String, Void, Boolean> {
        public ProgressDialog dialog = null;
        public Bitmap overlayBitmap = null;

        private OverlayApplyTask() {
        }


        public void onPreExecute() {
            this.dialog = AppState.showProgressDialog(LadooMainActivity1.this);
            ProgressDialog pd = this.dialog;
            if (pd != null) {
                pd.setCancelable(false);
            }
        }


        public Boolean doInBackground(String... params) {
            if (PreviewHolder.bitmap != null) {
                Log.e("overlay", "overlay");
                // Position 0 keeps the preview as it is; any other position blends the stored
                // overlay drawable over it.
                if (getSelectedFrame(LadooMainActivity1.this) == 0) {
                    LadooMainActivity1.effectBitmap = PreviewHolder.bitmap;
                } else {
                    overlayBitmap = createOverlayBitmap();
                    LadooMainActivity1.effectBitmap = overlayBitmap;
                }
                // The overlay result replaces the working image that onPostExecute shows.
                ImageHolder.bitmap = LadooMainActivity1.effectBitmap;
                return null;
            }
            return null;
        }


        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                currentSticker.setDrawable(new BitmapDrawable(getResources(), ImageHolder.bitmap));
                userPhotoView.addSticker(currentSticker);
                this.dialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Fills AppState.effectThumbnails with one bitmap per effect icon, keyed by index, so
     * thumbnail i previews the same branch that EffectApplyTask runs for index i.
     */
    public class FilterThumbnailTask extends AsyncTask<Integer, Void, Void> {
        public int currentIndex = 0;
        public Bitmap originalBitmap = null;
        public Bitmap finalBitmap = null;


        public void onPreExecute() {
            super.onPreExecute();
        }


        public Void doInBackground(Integer... params) {
            // Each pass re-encodes thumbBitmap as PNG and decodes it again, so every effect starts
            // from a fresh copy of the source.
            for (int i = 0; i < LadooMainActivity1.this.effectIcons.length; i++) {
                this.currentIndex = i;
                this.originalBitmap = LadooMainActivity1.thumbBitmap;
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                this.originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
                this.originalBitmap =
                        BitmapFactory.decodeStream(new ByteArrayInputStream(bs.toByteArray()));
                int i4 = this.currentIndex;
                if (i4 == 0) {
                    // Index 0 stores the no-effect icon at 100 x 100 instead of a processed image.
                    Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(LadooMainActivity1.this.getResources(), R.drawable.ic_no_effact), 100, 100, true);
                    ByteArrayOutputStream bs2 = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs2);
                    AppState.effectThumbnails.put(this.currentIndex,BitmapFactory.decodeStream(new ByteArrayInputStream(bs2.toByteArray())));
                } else {
                    Bitmap bitmap;
                    if (i4 == 1) {
                        bitmap = C.e(LadooMainActivity1.this.getApplicationContext(), this.originalBitmap);
                    } else if (i4 == 2) {
                        bitmap = C.g(LadooMainActivity1.this.getApplicationContext(), this.originalBitmap);
                    } else if (i4 == 3) {
                        bitmap = C.a(this.originalBitmap, 3, 50.0f);
                    } else if (i4 == 4) {
                        bitmap = C.b(LadooMainActivity1.this.getApplicationContext(), this.originalBitmap);
                    } else if (i4 == 5) {
                        bitmap = C.h(LadooMainActivity1.this.getApplicationContext(), this.originalBitmap);
                    } else if (i4 == 6) {
                        bitmap = C.b(this.originalBitmap);
                    } else if (i4 == 7) {
                        bitmap = C.g(this.originalBitmap);
                    } else if (i4 == 8) {
                        bitmap = C.i(LadooMainActivity1.this.getApplicationContext(), this.originalBitmap);
                    } else if (i4 == 9) {
                        bitmap = C.c(this.originalBitmap);
                    } else if (i4 == 10) {
                        bitmap = C.e(this.originalBitmap);
                    } else if (i4 == 11) {
                        bitmap = C.d(this.originalBitmap);
                    } else if (i4 == 12) {
                        bitmap = C.c(LadooMainActivity1.this.getApplicationContext(), this.originalBitmap);
                    } else if (i4 == 13) {
                        bitmap = C.f(this.originalBitmap);
                    } else if (i4 == 14) {
                        bitmap = C.b(this.originalBitmap, Color.CYAN);
                    } else if (i4 == 15) {
                        // Index 15 falls back to the unprocessed copy below API 17. The continue
                        // skips the shared put after the chain, because the put has already been
                        // done here.
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                this.finalBitmap = C.d(LadooMainActivity1.this.getApplicationContext(), this.originalBitmap);
                            } else {
                                this.finalBitmap = this.originalBitmap;
                            }
                            AppState.effectThumbnails.put(this.currentIndex, this.finalBitmap);
                            continue;
                        } catch (Exception e) {
                            bitmap = this.originalBitmap;
                        }
                    } else if (i4 == 16) {
                        bitmap = C.f(LadooMainActivity1.this.getApplicationContext(), this.originalBitmap);
                        LadooMainActivity1.effectBitmap = bitmap;
                    } else if (i4 == 17) {
                        bitmap = C.a(this.originalBitmap);
                        LadooMainActivity1.effectBitmap = bitmap;
                    } else if (i4 == 18) {
                        bitmap = C.a(this.originalBitmap, Color.MAGENTA);
                    } else if (i4 != 19) {
                        continue;
                    } else {
                        bitmap = C.a(LadooMainActivity1.this.getApplicationContext(), this.originalBitmap);
                    }
                    this.finalBitmap = bitmap;
                    AppState.effectThumbnails.put(this.currentIndex, this.finalBitmap);
                }
            }
            return null;
        }


        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }


    /**
     * Builds a full-screen text editor dialog each time it is called. The font grid, colour, done
     * and gallery controls are wired to separate listener classes, and AppState holds the text,
     * colour and font between openings.
     */
    @SuppressLint("ResourceType")
    public void showTextDialog() {
        // 47 font names. On a six-column grid they fill seven full rows and five cells of an
        // eighth.
        final String[] fontArray = { "1", "6", "a", "ardina_script", "beyondwonderland",
                "coventry_garden_nf", "e", "fancy_signature", "font3", "font6", "font7", "font11","font12",
                "font13", "font15", "font16", "font20", "font21",
                "font24", "g", "h", "h1", "h2", "h3",
                "h5", "h6", "h7", "h8", "h9", "h10", "h11", "h12", "h13", "h14", "h15", "h17",
                "h18", "h20", "h21", "i", "m", "o", "risthi2",
                "roselina_script", "saman", "shinthia_script", "variane" };


        textDialog = new Dialog(this, R.style.AppTheme);
        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textDialog.setContentView(R.layout.custom_dialog);
        Window window1 = textDialog.getWindow();
        window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        final EditText textView = (EditText) textDialog.findViewById(R.id.et_text);
        RecyclerView fontGrid = (RecyclerView) textDialog.findViewById(R.id.gridview);
        ImageView colorBtn = (ImageView) textDialog.findViewById(R.id.iv_color);
        ImageView done = (ImageView) textDialog.findViewById(R.id.iv_done);
        final ImageView galleryButton = (ImageView) textDialog.findViewById(R.id.iv_share);
        ViewGroup.LayoutParams lp = galleryButton.getLayoutParams();
        // The gallery button is 13 % of the short screen side high, for example 140 px when it is
        // 1080.
        lp.height = (int) (0.13 * AppState.screenHeight);

        textView.setCursorVisible(true);
        textView.setLongClickable(false);
        // Puts the caret at the end of the text.
        textView.setSelection(textView.length());
        textView.setBackgroundResource(android.R.color.transparent);

        // A colour of 0 counts as unset and becomes colorPrimary, so fully transparent black
        // cannot be kept as a choice.
        if (AppState.textColor == 0) {

            AppState.textColor = getResources().getColor(R.color.colorPrimary);
        }
        textView.setTextColor(AppState.textColor);
        // The current font is loaded from the assets as the name plus ".ttf". A name with no
        // matching asset makes createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(getAssets(), AppState.fontName + ".ttf");
        textView.setTypeface(tf);
        textView.setOnFocusChangeListener(new FocusShowListener());
        textView.setOnClickListener(new TextClickListener(this,textView));

        colorBtn.setOnClickListener(this);

        // The dialog is shown only when it is not already showing.
        if (textDialog != null && !textDialog.isShowing()) {
            textDialog.show();
        }


        // When editing existing text, the stored text is restored with the caret at its end.
        if (AppState.isEditingText) {

            textView.setText(AppState.currentText);
            textView.setSelection(AppState.currentText.length());
            if (AppState.textColor == 0) {

                AppState.textColor = getResources().getColor(R.color.colorPrimary);
            }
        }

        galleryButton.setOnClickListener(new GalleryOpenListener());
        done.setOnClickListener(new DoneClickListener(this,textView));

        // A view holds one click listener, so this replaces the activity set as the colour
        // button's listener above.
        colorBtn.setOnClickListener(new ColorClickListener(this,textView));

       RecyclerView.Adapter fontAdapter;
        textView.setOnEditorActionListener(new EditorActionListener());

        textDialog.setOnDismissListener(new DialogDismissListener(this));

        // The list is cleared before it is refilled, so reopening the dialog does not add
        // duplicate fonts.
        fontItems.clear();
        for (int i = 0; i < fontArray.length; i++) {

            FontItem fontItem = new FontItem();

            fontItem.fontName = fontArray[i];
            fontItems.add(fontItem);

        }

        textView.addTextChangedListener(new TextChangeWatcher(this,textView));

        // Six fonts per row.
        RecyclerView.LayoutManager fontLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
        fontGrid.setLayoutManager(fontLayoutManager);

        fontAdapter = new FontAdapter(this,fontItems,fontArray,textView);
        fontGrid.setAdapter(fontAdapter);

    }
    @Override
    @SuppressLint("WrongConstant")
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // Back clears the mode and hides the option list before asking for confirmation. The key
        // is consumed there, so only the question's Yes closes the editor.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppState.selectedMode = "null";
            optionList.setVisibility(View.GONE);
            if (floatingMenu.isOpen()) {
                floatingMenu.close(true);

            }
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the shape of the dialog layout show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.choose_category_alert);
            final TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
            final TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
            final TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
            final TextView tv_rate = (TextView) dialog.findViewById(R.id.tv_rate);
            final TextView titleRate = (TextView) dialog.findViewById(R.id.tv_title);
            titleRate.setText("Confirm");
            tv_msg.setText("Are you sure you want to leave page?");

            // Each of the three answers receives both the activity and the dialog.
            tv_no.setOnClickListener(new DialogNoListener(this,dialog));

            tv_yes.setOnClickListener(new DialogYesListener(this,dialog));

            tv_rate.setOnClickListener(new RateClickListener(this,dialog));
            dialog.show();
            return true;
        }
        // Every key other than back gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("WrongConstant")
    public final void refreshPreview() {

        // Frame index 0 or an index past the end leaves the current frame image. With 9 frames,
        // indexes 1 to 8 are applied.
        if (AppState.frameIndex>0&& frameIcons.length>AppState.frameIndex){
            frameImage.setImageDrawable(getResources().getDrawable(frameIcons[AppState.frameIndex]));
        }
        // Without ImageHolder.bitmap only the frame and the option area are updated.
        if (ImageHolder.bitmap != null) {
            if (needsReload) {
                // During a reload the preview snapshot is reset and the image is stored as Base64
                // PNG under "img", which onCreate decodes on the next launch. commit writes
                // synchronously on the calling thread.
                PreviewHolder.bitmap = ImageHolder.bitmap;
                if (ImageHolder.bitmap != null && AppState.preferences != null) {
                    Bitmap currentBitmap = ImageHolder.bitmap;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] b = baos.toByteArray();
                    String encodeImage = Base64.encodeToString(b, Base64.DEFAULT);
                    SharedPreferences.Editor editor = AppState.preferences.edit();
                    editor.putString("img", encodeImage);
                    editor.commit();
                }
            }
            // The thumbnail source is replaced on every call at 120 x 120, so the aspect ratio is
            // not kept: an 800 x 600 image is squeezed to a square.
            thumbBitmap = Bitmap.createScaledBitmap(ImageHolder.bitmap, 120, 120, false);
            // Thumbnails are rebuilt once per reload, and the flag is cleared here.
            if (needsReload) {
                AppState.effectThumbnails.clear();

                needsReload = false;
                new FilterThumbnailTask().execute();
            }

            // Existing views are removed before the new photo sticker is added, so only one photo
            // sticker is present.
            if (userPhotoView != null && userPhotoView.getChildCount() > 0) {

                userPhotoView.removeAllViews();
            }

            currentSticker =
                    new DrawableSticker(new BitmapDrawable(getResources(), ImageHolder.bitmap));
            userPhotoView.addSticker(currentSticker);
            if (ImageHolder.bitmap != null) {

                secondaryPhotoView.removeAllViews();
                Bitmap backGroundBitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.rectangle);
                Bitmap scaledBackground = null;
                // If the rectangle does not decode, the sticker is built around a null bitmap.
                if (backGroundBitmap!=null){
                    if (ImageHolder.bitmap != null) {
                        scaledBackground = Bitmap.createScaledBitmap(backGroundBitmap,ImageHolder.bitmap.getWidth(),ImageHolder.bitmap.getHeight(),false);
                    }
                }
                DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(getResources(), scaledBackground));
                Log.e("zd","zd");
                secondaryPhotoView.addSticker(drawableSticker);
                secondaryPhotoView.refresh();

            }
        }
        // Shows the option area once, consuming the flag set in onCreate.
        if (AppState.showOptions) {
            optionList.removeAllViews();
            scrollView.setVisibility(View.VISIBLE);
            AppState.showOptions = false;
        }
    }

    public class SaveImageTask extends AsyncTask<String, Void, Boolean> {
        public File myPath;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            LadooMainActivity1 activity = LadooMainActivity1.this;
            // The dialog is stored on the activity so that getProgressDialog can reach it later.
            setProgressDialog(activity, ProgressDialog.show(activity, "", "Saving...",true, false));
           }

        @Override
        public Boolean doInBackground(String... strings) {
            boolean saved = false;
            try {
                // Views may only be drawn on the UI thread, so captureScreen runs there and this
                // thread waits for the file. A null file means it was not written.
                FutureTask<File> capture = new FutureTask<File>(new Callable<File>() {
                    @Override
                    public File call() {
                        return getScreenshotFile(LadooMainActivity1.this);
                    }
                });
                runOnUiThread(capture);
                // get blocks this background thread until the UI thread has run the capture and
                // returned its file.
                this.myPath = capture.get();
                saved = myPath != null;
                Log.e("file", "file" + myPath);
            } catch (Exception e) {
            }
            return saved;
        }

        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // Without a written file no scan follows to close "Saving...", so it is closed here.
            if (!success) {
                getProgressDialog(LadooMainActivity1.this).dismiss();
                Toast.makeText(LadooMainActivity1.this, "Image not saved", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Makes the sticker layer visible on every focus change of the text field, whether focus is
     * gained or lost.
     */
    class FocusShowListener implements View.OnFocusChangeListener
    {
        @Override
        @SuppressLint("WrongConstant")
        public void onFocusChange(View v, boolean hasFocus) {

            stickerView.setVisibility( View.VISIBLE);
        }
    }

    class EditorActionListener implements TextView.OnEditorActionListener
    {
        @Override
        @SuppressLint("WrongConstant")
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
            // Only the Done action hides the keyboard.
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);


            }
            // Returning false leaves the action to the default handling as well.
            return false;
        }
    }
    /**
     * Lists the images in the app's public folder into AppState.galleryFiles and opens the final
     * screen with the extras id and value both set to "1". A toast is shown instead when nothing
     * is found.
     */
    class GalleryOpenListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {

            File file = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), "");
            // The shared list is emptied first, so it holds only the files of this scan.
            AppState.galleryFiles.clear();
            if (file.exists()) {
                File list[] = file.listFiles(new ImageFileFilter());
                int i = 0;
                if (list != null && list.length > 0) {
                    File[] files = list;
                    int count = files.length;
                    while (i < count) {
                        AppState.galleryFiles.add(files[i]);
                        // The reverse natural order sorts the files by path, descending. Saved
                        // names differ only by their timestamp, so the newest save comes first.
                        Collections.sort(AppState.galleryFiles, Collections.reverseOrder());
                        i++;
                    }
                }
            }
            if (AppState.galleryFiles.size() <= 0) {
                Toast.makeText(getApplicationContext(), "No photos available in gallery", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent;
                if (!LadooMainApplication.manager.isActive()) {
                    intent = new Intent(LadooMainActivity1.this, LadooFinalScreenActivity.class);
                } else if (LadooMainApplication.manager.client != null) {
                    intent = new Intent(LadooMainActivity1.this, LadooFinalScreenActivity.class);
                } else {
                    intent = new Intent(LadooMainActivity1.this, LadooFinalScreenActivity.class);
                }
                // CLEAR_TOP reuses an instance of the final screen already in the task, closing
                // the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", "1");
                intent.putExtra("value", "1");
                startActivity(intent);
            }
        }

        class ImageFileFilter implements FilenameFilter {
            @Override
            public boolean accept(File dir, String name) {
                // The check is case-sensitive: "photo.JPG" is not accepted.
                return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
            }
        }
    }
    /**
     * Static accessors let the nested tasks and the listener classes read and write the activity's
     * fields; each setter returns the value it stored.
     */
    public static int getSelectedFrame(LadooMainActivity1 ladooMainActivity1) {
        return  ladooMainActivity1.selectedFrame;
    }
    public static int setSelectedFrame(LadooMainActivity1 ladooMainActivity1, int selectedFrame) {
        ladooMainActivity1.selectedFrame = selectedFrame;
        return selectedFrame;
    }
    public static ProgressDialog setProgressDialog(LadooMainActivity1 ladooMainActivity1, ProgressDialog progressDialog) {
        ladooMainActivity1.progressDialog = progressDialog;
        return progressDialog;
    }
    /**
     * This method creates a bitmap with given text.
     */
    @SuppressLint("WrongConstant")
    public static Bitmap createTextBitmap(Context context, String text, int fontColor, Typeface tf) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_bitmap, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_custom_text1);

        // Stays 0 for the first pass, so the loop starts at index 0, and becomes 40 afterwards.
        int addCharacter = 0;

        // Long text is split into lines of 40 characters.
        for (int i = 0; i < text.length(); i += addCharacter) {

            // Text shorter than 40 characters is set once; since i then steps by 40, the loop ends
            // after that pass.
            if (text.length() < 40) {

                textView.setText(text);
            } else {
                // Tracing 95 characters: i = 0 sets 0 to 39, i = 40 appends 40 to 79, and i = 80
                // is past 55 and appends 80 to 94, giving three lines. Empty text skips the loop
                // and keeps the layout's own text.
                if (i > (text.length() - 40)) {
                    textView.append("\n");
                    textView.append(text.substring(i, text.length()));
                } else {

                    if (i == 0) {
                        textView.setText(text.substring(i, 40));
                    } else {
                        textView.append("\n");
                        textView.append(text.substring(i, i + 40));

                    }
                }

            }
            addCharacter = 40;
        }


        textView.setTextColor(fontColor);
        textView.setTypeface(tf);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED lets the view measure at its natural size. layout must run before draw, and
        // createBitmap throws if the measured width or height is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);

        return b;
    }

    public static Integer setOverlayResId(LadooMainActivity1 ladooMainActivity1, Integer overlayResId) {
        return ladooMainActivity1.overlayResId = overlayResId ;
    }

    public static boolean setNeedsReload(LadooMainActivity1 ladooMainActivity1, boolean needsReload) {
        return   ladooMainActivity1.needsReload = needsReload;
    }
    public static int setSelectedEffect(LadooMainActivity1 ladooMainActivity1, int selectedEffect) {
        return ladooMainActivity1.selectedEffect = selectedEffect;
    }
    public static CadooAnimationButton1 getFloatingButton(LadooMainActivity1 ladooMainActivity1) {
        return ladooMainActivity1.floatingButton;
    }
    public static ProgressDialog getProgressDialog(LadooMainActivity1 ladooMainActivity1) {
        return ladooMainActivity1.progressDialog;
    }
    public static File getScreenshotFile(LadooMainActivity1 mainActivity) {
        return mainActivity.captureScreen();
    }
    public static Dialog getTextDialog(LadooMainActivity1 ladooMainActivity1) {
        return ladooMainActivity1.textDialog;
    }
    public static ImageView getFrameImage(LadooMainActivity1 ladooMainActivity1) {
        return ladooMainActivity1.frameImage;
    }
    public static RelativeLayout getMainLayout(LadooMainActivity1 ladooMainActivity1) {
        return ladooMainActivity1.mainLayout;
    }
    public static int getSelectedEffect(LadooMainActivity1 ladooMainActivity1) {
        return ladooMainActivity1.selectedEffect;
    }
    public static NestedScrollView getScrollView(LadooMainActivity1 ladooMainActivity1) {
        return  ladooMainActivity1.scrollView;
    }
    public static RecyclerView getOptionList(LadooMainActivity1 ladooMainActivity1) {
        return  ladooMainActivity1.optionList;
    }
    public static ProgressBar getProgressBar(LadooMainActivity1 ladooMainActivity1) {
        return ladooMainActivity1.progressBar;
    }
    /**
     * Runs refreshPreview on every resume, so the activity redraws from whatever
     * ImageHolder.bitmap holds on return from the crop screen.
     */
    @Override
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onResume() {
        super.onResume();
        if (!this.primaryHelper.e) {
            this.primaryHelper.a();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Log.e("onresume", "onresume");

        refreshPreview();

    }
    @SuppressLint("WrongConstant")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("caled", "caled");
        // A configuration change leads only to landscape being requested again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }
    @Override
    public void onStop() {
        super.onStop();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both calls only request a garbage collection after the activity is destroyed.
        System.gc();
        Runtime.getRuntime().gc();


    }
    @Override
    public void onPause() {
        super.onPause();

        Log.e("Onpause", "Onpause");
    }


}
