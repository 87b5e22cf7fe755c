/*
 * Shows an image in a crop view, lets the user pick a crop shape or rotate it from a row of
 * buttons, and on Done saves the crop and hands the bitmap back to the host activity.
 * onViewCreated wires the buttons to one shared ToolbarClickListener and starts a Glide preview
 * load, from AppState.imageUri when set and from the static imagePath otherwise; onResume repeats
 * that load. Done requires write, read and camera permissions, then adds a tagged
 * ProgressDialogFragment and starts the save. The save's listeners either finish the activity with
 * the bitmap or remove that progress fragment. The fragment is retained, so its fields outlive the
 * views it finds again in each onCreateView.
 */
package app.crop;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.d.a.v;

import app.frame.util.AppState;
import app.ui.LayoutHelper;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.isseiaoki.simplecropview.CropImageView;
import com.weltalor.LadooCropImageActivity1;
import com.weltalor.LadooMainApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

public class CropFragment extends Fragment {

    /**
     * Static, so it is shared by every instance and outlives the fragment; onViewCreated refreshes
     * it from the host activity, and onResume loads from it whenever AppState.imageUri is null.
     */
    public static String imagePath;
    public final View.OnClickListener clickListener = new ToolbarClickListener();
    /**
     * Dismissed only by the preview targets and replaced in onViewCreated only when already
     * non-null; the crop save shows ProgressDialogFragment instead of this dialog.
     */
    public ProgressDialog progressDialog;
    public CropImageView cropImageView;
    /**
     * Crop option buttons found in onCreateView; resetButtonColors and the click handler
     * dereference them, so they may only be used while a view exists.
     */
    public Button fitButton, ratio1_1Button, ratio3_4Button,
            ratio4_3Button, ratio9_16Button, ratio16_9Button, freeButton,
            customButton, circleButton, circleSquareButton;
    public LinearLayout rootLayout;
    /**
     * Refilled by checkPermissions on every Done tap and passed to requestPermissions as an array.
     */
    public List<String> pendingPermissions = new ArrayList<>();

    public v backCallback;

    /**
     * Paints all ten option buttons back to windowBackground so the click handler can then
     * highlight the chosen one with colorPrimary; the rotate and Done buttons are not in this set
     * and keep their color.
     */
    public static void resetButtonColors(CropFragment fragment) {
        fragment.fitButton.setBackgroundColor(fragment.getResources().getColor(R.color.windowBackground));
        fragment.ratio1_1Button.setBackgroundColor(fragment.getResources().getColor(R.color.windowBackground));
        fragment.ratio3_4Button.setBackgroundColor(fragment.getResources().getColor(R.color.windowBackground));
        fragment.ratio4_3Button.setBackgroundColor(fragment.getResources().getColor(R.color.windowBackground));
        fragment.ratio9_16Button.setBackgroundColor(fragment.getResources().getColor(R.color.windowBackground));
        fragment.ratio16_9Button.setBackgroundColor(fragment.getResources().getColor(R.color.windowBackground));
        fragment.freeButton.setBackgroundColor(fragment.getResources().getColor(R.color.windowBackground));
        fragment.customButton.setBackgroundColor(fragment.getResources().getColor(R.color.windowBackground));
        fragment.circleButton.setBackgroundColor(fragment.getResources().getColor(R.color.windowBackground));
        fragment.circleSquareButton.setBackgroundColor(fragment.getResources().getColor(R.color.windowBackground));
    }

    /**
     * Created once per retained instance and reused for every save and load, so they keep pointing
     * at this fragment across view recreation.
     */
    public final c.h.a.b.b_2 cropListener = new CropResultListener();
    public final c.h.a.b.c_2 cropErrorListener = new CropErrorListener();
    public final c.h.a.b.d_2 saveErrorListener = new SaveErrorListener();

    /**
     * Request code sent with requestPermissions when Done finds permissions missing.
     */
    static final int REQUEST_PERMISSIONS = 23;

    /**
     * Returns true only when write, read and camera are all granted. The list and missingPermission
     * are cleared first, so repeated taps on Done never send duplicates or a stale name.
     */
    public static boolean checkPermissions(CropFragment fragment) {
        fragment.pendingPermissions.clear();
        AppState.missingPermission = null;
        final int result0 = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int result1 = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        final int result2 = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA);
        if (result0 != PackageManager.PERMISSION_GRANTED) {
            // Storage overwrites missingPermission. Camera below sets "camera." only when nothing
            // was recorded yet in this call. With storage and camera both missing, the value is
            // "storage.".
            AppState.missingPermission = "storage.";
            fragment.pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (result1 != PackageManager.PERMISSION_GRANTED) {
            AppState.missingPermission = "storage.";
            fragment.pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (result2 != PackageManager.PERMISSION_GRANTED) {
            AppState.missingPermission = AppState.missingPermission == null ? "camera." : "" + AppState.missingPermission;
            fragment.pendingPermissions.add(Manifest.permission.CAMERA);
        }
        // Example: with only camera denied, pendingPermissions ends as [CAMERA], missingPermission
        // as "camera." and the method returns false, so Done asks for permission instead of
        // saving.
        return fragment.pendingPermissions.isEmpty();
    }

    @Override
    public void onResume() {
        // Runs after onViewCreated on first display and again on every return to the foreground,
        // so the preview is requested from the same source each time.
        super.onResume();
        if (AppState.imageUri != null) {
            BitmapRequestBuilder<Uri, Bitmap> requestBuilder =
                    Glide.with(this).load(AppState.imageUri)
                            .asBitmap();
            // Disk and memory caching are off so a changed file at the same URI is decoded again,
            // and override asks Glide for a 300 by 300 pixel target so the preview bitmap stays
            // small.
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.skipMemoryCache(true);
            requestBuilder.override(300, 300);
            requestBuilder.into(new CameraPreviewTarget());

        } else {
            BitmapRequestBuilder<String, Bitmap> requestBuilder =
                    Glide.with(this).load(imagePath)
                            .asBitmap();
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.skipMemoryCache(true);
            requestBuilder.override(300, 300);
            requestBuilder.into(new FitPreviewTarget());
        }
    }

    /**
     * Used for loads from AppState.imageUri.
     */
    class CameraPreviewTarget extends SimpleTarget<Bitmap> {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            // The bitmap goes into the crop view before the loading dialog is dismissed; the
            // dismiss is skipped when progressDialog is null or already hidden.
            cropImageView.setImageBitmap(resource);
            if (progressDialog != null && progressDialog.isShowing()) {
                Log.e("TAG", "image uri1111:==>camera" + AppState.imageUri);
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Used for loads from imagePath; it behaves like CameraPreviewTarget apart from when it logs.
     */
    class FitPreviewTarget extends SimpleTarget<Bitmap> {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            cropImageView.setImageBitmap(resource);
            Log.e("TAG", "image uri1111:==>" + AppState.imageUri);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Removes the ProgressDialogFragment added by showProgressDialog, found by its
     * "ProgressDialog" tag. Nothing happens when this fragment is detached or no fragment has that
     * tag, and commitAllowingStateLoss lets it run from a callback that arrives after the activity
     * saved its state.
     */
    public void dismissProgressDialog() {
        boolean progressDialogFragmentShowing = false;
        if (isAdded()) {
            progressDialogFragmentShowing = true;
        }

        if (progressDialogFragmentShowing) {
            if (getFragmentManager() != null) {
                ProgressDialogFragment pFragment = (ProgressDialogFragment) getFragmentManager()
                        .findFragmentByTag("ProgressDialog");

                if (pFragment != null) {
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.remove(pFragment);
                    ft.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Adds the fragment with container id 0, so it appears as a dialog window rather than inside a
     * layout; the tag must match the one dismissProgressDialog looks up. Each call adds another
     * instance under that tag, and getFragmentManager must be non-null, so the fragment has to be
     * attached.
     */
    public void showProgressDialog() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = new ProgressDialogFragment();
        Bundle args = new Bundle();
        prev.setArguments(args);
        ft.add(0, prev, "ProgressDialog");
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives rotation: onCreate runs once, while onCreateView and
        // onViewCreated run again and re-find the views, and fields such as progressDialog and
        // pendingPermissions carry over.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the crop view's reference to its current image once the view hierarchy is torn
        // down; cropImageView was set in onViewCreated.
        cropImageView.setImageDrawable(null);
    }

    /**
     * Hands the cropped bitmap to the host activity and finishes it. The host must be the crop
     * image activity type or the cast throws; when the fragment is no longer attached, getActivity
     * is null and the bitmap is dropped.
     */
    public static void finishWithBitmap(CropFragment fragment, Bitmap bitmap) {
        if (fragment.getActivity() != null) {
            ((LadooCropImageActivity1) fragment.getActivity()).setCroppedBitmap(bitmap);
            fragment.getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout_ attributes from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_main, null, false);

        fitButton = (Button) view.findViewById(R.id.buttonFitImage);
        ratio1_1Button = (Button) view.findViewById(R.id.button1_1);
        ratio3_4Button = (Button) view.findViewById(R.id.button3_4);
        ratio4_3Button = (Button) view.findViewById(R.id.button4_3);
        ratio9_16Button = (Button) view.findViewById(R.id.button9_16);
        ratio16_9Button = (Button) view.findViewById(R.id.button16_9);
        freeButton = (Button) view.findViewById(R.id.buttonFree);

        // Custom Ratio
        customButton = (Button) view.findViewById(R.id.buttonCustom);

        // Show Circle
        circleButton = (Button) view.findViewById(R.id.buttonCircle);

        // Show Circle But Square
        circleSquareButton = (Button) view.findViewById(R.id.buttonShowCircleButCropAsSquare);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        TextView tv_back = (TextView) toolbar.findViewById(R.id.tv_back);

        // The back text in the toolbar finishes the activity directly through BackClickListener
        // rather than through clickListener.
        tv_back.setOnClickListener(new BackClickListener());

        return view;
    }

    class BackClickListener implements View.OnClickListener {
        public BackClickListener() {
        }

        @Override
        public void onClick(View v) {

            // overridePendingTransition has to follow finish immediately to replace the default
            // exit animation with left_in and right_out.
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        cropImageView = (CropImageView) view.findViewById(R.id.cropImageView);

        // One shared listener serves Done, the option buttons and both rotate buttons, and tells
        // them apart by view id.
        view.findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        view.findViewById(R.id.button1_1).setOnClickListener(clickListener);
        view.findViewById(R.id.button3_4).setOnClickListener(clickListener);
        view.findViewById(R.id.button4_3).setOnClickListener(clickListener);
        view.findViewById(R.id.button9_16).setOnClickListener(clickListener);
        view.findViewById(R.id.button16_9).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonFree).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);

        // Custom Ratio
        view.findViewById(R.id.buttonCustom).setOnClickListener(clickListener);

        // Show Circle
        view.findViewById(R.id.buttonCircle).setOnClickListener(clickListener);

        // Show Circle But Square
        view.findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(clickListener);

        rootLayout = (LinearLayout) view.findViewById(R.id.layout_root);
        LayoutHelper.attach(rootLayout);

        // Read from the host activity each time the view is created, before either load branch
        // below uses it.
        imagePath = LadooCropImageActivity1.getImagePath();

        if (AppState.imageUri != null) {
            // An existing dialog that is not showing is replaced with a new one from AppState;
            // when progressDialog is null none is created, and the preview targets then skip their
            // dismiss.
            if (progressDialog != null) {
                if (!progressDialog.isShowing()) {
                    progressDialog = AppState.createProgressDialog(getActivity());
                }
            }
            Log.e("TAG", "image uri1111:==>" + AppState.imageUri);
            BitmapRequestBuilder<Uri, Bitmap> requestBuilder =
                    Glide.with(this).load(AppState.imageUri)
                            .asBitmap();
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.skipMemoryCache(true);
            requestBuilder.override(300, 300);
            requestBuilder.into(new CameraPreviewTarget());

        } else if (AppState.imageUri != null || imagePath != null) {
            BitmapRequestBuilder<String, Bitmap> requestBuilder =
                    Glide.with(this).load(imagePath)
                            .asBitmap();
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.skipMemoryCache(true);
            requestBuilder.override(300, 300);
            requestBuilder.into(new FitPreviewTarget());

        }

    }

    class ToolbarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Ids with no case fall through and do nothing.
            switch (v.getId()) {
                case R.id.tv_back:

                    // This case runs only on a view that has clickListener set, and onCreateView
                    // gives tv_back a BackClickListener instead. When both the activity check and
                    // backCallback.e hold, backCallback handles Back; otherwise the activity's
                    // normal back handling runs.
                    if (c.f.b.b.f.c.C.b(getActivity()) && backCallback.e) {
                        backCallback.b();
                    } else {
                        getActivity().onBackPressed();
                    }

                    break;
                case R.id.buttonFitImage:
                    // Each option case clears every highlight, marks its own button and then
                    // changes the crop mode, so only the last chosen option stays highlighted.
                    resetButtonColors(CropFragment.this);
                    fitButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id.button1_1:
                    resetButtonColors(CropFragment.this);
                    // Looking up its own id from ratio1_1Button returns that same button.
                    ratio1_1Button.findViewById(R.id.button1_1).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.button3_4:
                    resetButtonColors(CropFragment.this);
                    ratio3_4Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.button4_3:
                    resetButtonColors(CropFragment.this);
                    ratio4_3Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.button9_16:
                    resetButtonColors(CropFragment.this);
                    ratio9_16Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.button16_9:
                    resetButtonColors(CropFragment.this);
                    ratio16_9Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case R.id.buttonFree:
                    resetButtonColors(CropFragment.this);
                    freeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.buttonCircle:
                    resetButtonColors(CropFragment.this);
                    circleButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;
                case R.id.buttonCustom:
                    resetButtonColors(CropFragment.this);
                    customButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.b(7, 5);
                    break;
                case R.id.buttonShowCircleButCropAsSquare:
                    resetButtonColors(CropFragment.this);
                    circleSquareButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    break;
                // Rotation leaves the highlights alone, so the selected option stays marked.
                case R.id.buttonRotateLeft:
                    cropImageView.a(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.buttonRotateRight:
                    cropImageView.a(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
                case R.id.buttonDone:
                    // Permissions are checked again on every tap; when any is missing the save is
                    // not started on this tap and only the permission request is sent.
                    if (checkPermissions(CropFragment.this)) {
                        showProgressDialog();
                        // The output always goes to a file named cropped in the app cache
                        // directory, so each save reuses that one path. The progress fragment is
                        // added before the call because the error listener is what removes it.
                        Uri saveUri = Uri.fromFile(new File(getActivity().getCacheDir(), "cropped"));
                        cropImageView.a(saveUri, cropListener, saveErrorListener);
                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                pendingPermissions.toArray(new String[pendingPermissions.size()]), REQUEST_PERMISSIONS);
                    }
                    break;
            }
        }
    }

    public static CropImageView getCropImageView(CropFragment cropFragment) {
        return cropFragment.cropImageView;
    }

    public static ProgressDialog getProgressDialog(CropFragment cropFragment) {
        return cropFragment.progressDialog;
    }

    public static List getPendingPermissions(CropFragment cropFragment) {
        return cropFragment.pendingPermissions;
    }

    public static v getBackCallback(CropFragment cropFragment) {
        return cropFragment.backCallback;
    }

    /**
     * Receives the outcome of the save started by Done.
     */
    public class CropResultListener implements c.h.a.b.b_2 {

        // Outer fragment, used by CropResultHandler once the ad is closed
        final CropFragment fragment = CropFragment.this;

        public void a(final Bitmap bitmap) {
            // When the application reports a loaded ad, finishing is deferred to a
            // CropResultHandler whose a() calls finishWithBitmap; otherwise the activity finishes
            // with the bitmap at once.
            if ((LadooMainApplication.instance.isAdLoaded())) {
                LadooMainApplication.instance.interstitialAd.a(new CropResultHandler(
                        this, bitmap));
            } else {
                finishWithBitmap(CropFragment.this, bitmap);
            }
        }

        @Override
        public void a(Throwable e) {
            // On failure only the progress fragment is removed, leaving the user on the crop
            // screen to try again.
            dismissProgressDialog();
        }
    }

    /**
     * Passed to the image loads started from onActivityResult.
     */
    public class CropErrorListener implements c.h.a.b.c_2 {

        @Override
        public void a(Throwable e) {
            dismissProgressDialog();
        }
    }

    /**
     * Passed to the save on Done; like the other listeners, it only removes the progress fragment.
     */
    public class SaveErrorListener implements c.h.a.b.d_2 {

        @Override
        public void a(Throwable e) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only these two request codes with RESULT_OK start a load into the crop view, with the
        // progress fragment shown first; any other result is ignored. The second code gets the
        // image URI from the whole result intent through a helper instead of reading getData.
        if (requestCode == 10011 &&
                resultCode == Activity.RESULT_OK) {
            showProgressDialog();
            cropImageView.b(result.getData(), cropErrorListener);
        } else if (requestCode == 10012 &&
                resultCode == Activity.RESULT_OK) {
            showProgressDialog();
            Uri imageUri = c.h.a.c.b_2.a(getContext(), result);
            cropImageView.b(imageUri, cropErrorListener);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests pending finalizers and garbage collection as the fragment is destroyed; the
        // runtime treats these as hints and may do nothing.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

}
