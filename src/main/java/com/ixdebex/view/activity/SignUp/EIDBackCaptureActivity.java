/*
 * Runs the camera screen that captures the back of an Emirates ID, either in sign-up or for a
 * caller that passes a "fragment" extra, and uploads the cropped image. onCreate opens the back
 * camera on a helper thread, then loads the parameters and starts the preview. Each one-shot
 * preview frame goes to FrameProcessor, whose cropped result lands in frameBitmap, and the message
 * handler re-arms the next frame. A snap takes a picture, but onPictureTaken saves the latest
 * cropped preview frame instead of the JPEG bytes and posts it to one of two endpoints.
 * previewState, paused and camera are shared by lifecycle callbacks, camera callbacks and worker
 * threads; onPause releases the camera and onResume reopens it through openCamera.
 */
package com.ixdebex.view.activity.SignUp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lantafen.camera.CameraHolder;
import com.lantafen.camera.FocusBoxView;
import com.lantafen.camera.FocusManager;
import com.torvefen.scan.CameraUtils;
import com.ixdebex.pojo.ContactUsBeforeLogin;
import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.pojo.SignUp.EIDDetailPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.activity.ContactUsActivity;
import com.ixdebex.view.dialog.ProcessingDialog;
import app.config.AppSettings;
import app.network.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EIDBackCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ShutterCallback, Camera.PictureCallback, FocusManager.FocusCallback, View.OnTouchListener {
    /**
     * Working copy of the camera parameters. applyCameraParams re-reads it from the camera before
     * editing, while onTouch, triggerAutoFocus and AutoFocusListener edit it and push it directly.
     */
    Camera.Parameters cameraParams;
    FocusManager focusController;
    /**
     * Rotation last given to Camera.setDisplayOrientation; FrameProcessor rotates each preview
     * frame by the same angle so the crop matches what the user sees.
     */
    int displayOrientation;
    /**
     * Latest preview frame, already rotated and cropped to the focus box. FrameProcessor threads
     * write it and onPictureTaken reads it; it stays null until the first frame has been
     * processed.
     */
    Bitmap frameBitmap;
    FocusBoxView focusBox;
    SurfaceHolder surfaceHolder;
    TextView tvTitle;
    private int cameraId;
    /**
     * If true, will vibrate when a frame is accepted
     */
    private boolean vibrateOnCapture;
    /**
     * Set while the activity is paused, so we don't access the camera
     */
    private boolean paused;
    private boolean onResumePending;
    /**
     * Screen rotation in degrees at the last applyDisplayOrientation call; surfaceChanged compares
     * against it to detect a rotation.
     */
    private int screenRotation;
    private boolean initialized;
    private boolean autoFocusDone;
    /**
     * Holds one of the STATE_ constants. startPreview, stopPreview, releaseCamera, tap focus and
     * the focus callbacks move it, and onTouch, isPreviewReady and onPreviewFrame read it.
     */
    private int previewState = STATE_PREVIEW_STOPPED;
    private boolean cameraDisabled;
    private boolean cameraOpenFailed;
    /**
     * Gates onSnapClick so that one picture is requested at a time. It is set when the surface is
     * ready and again in onPictureTaken, and cleared right after takePicture.
     */
    private boolean captureReady = false;

    private ProcessingDialog loadingDialog;

    /**
     * Requires onCreate to have run, because loadingDialog is created there.
     */
    public void showLoadingDialog() {
        loadingDialog.showDialog();
    }

    public void hideLoadingDialog() {
        loadingDialog.dismissDialog();
    }

    private View previewView;
    /**
     * Low-level Activity message handler.
     */
    final Handler handler = new MessageHandler();

    /**
     * Attaches the current surface, applies the orientation and all parameters, arms the first
     * one-shot preview callback and starts the preview. setupThread, openCamera and surfaceChanged
     * call it. It does nothing while paused or finishing, and if setting the display or starting
     * the preview fails it releases the camera, so later calls find camera null.
     */
    private void startPreview() {
        if (paused || isFinishing()) {
            return;
        }

        camera.setErrorCallback(cameraErrorListener);
        // A running preview is stopped first because the display and the parameters are changed
        // below.
        if (previewState != STATE_PREVIEW_STOPPED) {
            stopPreview();
        }
        setPreviewDisplay(surfaceHolder);
        // setPreviewDisplay releases the camera when it fails, so camera can be null here.
        if (camera == null) {
            return;
        }
        applyDisplayOrientation();
        // Arms the frame loop: onPreviewFrame gets one frame, and FrameResultRunnable re-arms it
        // through a REQUEST_PREVIEW_FRAME message.
        camera.setOneShotPreviewCallback(this);
        applyCameraParams(PARAMS_ALL);

        // Wake any thread waiting on the setup thread.
        if (setupThread != null) {
            synchronized (setupThread) {
                setupThread.notify();
            }
        }

        try {
            camera.startPreview();
        } catch (Throwable ex) {
            releaseCamera();
            return;
        }
        setPreviewState(STATE_PREVIEW_STARTED);

        // Wake any thread waiting on the setup thread.
        if (setupThread != null) {
            synchronized (setupThread) {
                setupThread.notify();
            }
        }
    }

    /**
     * Gives false for a null list, so callers can pass the camera's supported-value lists without
     * checking them first.
     */
    private static boolean listContains(String value, List<String> list) {
        return (list != null) && (list.indexOf(value) >= 0);
    }

    private void setPreviewState(int newState) {
        previewState = newState;
    }

    /**
     * Derives the camera display rotation from the screen rotation and the camera id, and saves
     * both values for surfaceChanged and FrameProcessor.
     */
    private void applyDisplayOrientation() {
        int screenDegrees = CameraUtils.getScreenRotationDegrees(this);
        screenRotation = screenDegrees;
        int orientation = CameraUtils.computeCameraRotation(screenDegrees, cameraId);
        displayOrientation = orientation;
        camera.setDisplayOrientation(orientation);
    }

    private void setPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (Throwable ex) {
            releaseCamera();
        }
    }

    protected Camera camera;

    /**
     * Closes the camera through CameraHolder and sets the state back to STOPPED, which is what
     * lets openCamera open it again. With no camera it does nothing.
     */
    private void releaseCamera() {
        if (camera != null) {
            CameraHolder.getInstance().closeCamera();
            camera.setErrorCallback(null);
            camera = null;
            setPreviewState(STATE_PREVIEW_STOPPED);
            focusController.cancelFocus();
        }
    }

    /**
     * Loads the camera parameters and starts the preview.
     */
    Thread setupThread = new Thread(new Runnable() {

        // Runs on its own thread, but onCreate joins it at once, so both steps finish before
        // onCreate goes on.
        public void run() {
            loadCameraParameters();
            startPreview();
        }
    });

    /**
     * Parameters read when the camera was loaded; they go to focusController, whose getFocusMode
     * later supplies the focus mode.
     */
    private Camera.Parameters originalParams;

    /**
     * Must run after the camera is opened, since camera is read without a null check first. The
     * second read into cameraParams is the copy that later edits start from.
     */
    private void loadCameraParameters() {
        originalParams = camera.getParameters();
        originalParams.getFocusMode();
        focusController.setParameters(originalParams);
        Camera cam = camera;
        if (cam != null) {
            cameraParams = cam.getParameters();
        }
    }

    /**
     * Once the camera is disabled, this returns at once for the rest of the
     * activity's life. The camera is opened only when the preview is STOPPED. After onCreate the
     * preview is already running, so the first onResume skips the open. After onPause released the
     * camera, the next onResume reopens it.
     */
    protected void openCamera() {
        if (cameraDisabled) {
            return;
        }

        // Only reached when the camera has not been disabled; clearing paused lets queued frame
        // requests and focus callbacks act again.
        paused = false;
        if (previewState == STATE_PREVIEW_STOPPED) {
            try {
                camera = CameraUtils.openCameraWithRetry(this, cameraId);
                keepScreenOn();
                loadCameraParameters();
                startPreview();
            } catch (Exception e) {
                // An open failure leads to a permission request for anything not yet granted and
                // an early return; the preview is set up when a later onResume calls openCamera
                // again.
                if (!hasAllPermissions()) {
                    requestMissingPermissions(permissions);
                }
                return;
            }
        }

        // Initialisation is queued only once surfaceChanged has supplied a surface; onCameraReady
        // has an empty body.
        if (surfaceHolder != null) {
            if (!initialized) {
                handler.sendEmptyMessage(INIT_CAMERA);
            } else {
                onCameraReady();
            }
        }
        keepScreenOn();
    }

    private void onCameraReady() {

    }

    /**
     * Removes any queued ALLOW_SCREEN_OFF so it cannot clear the flag right after it is set;
     * onUserInteraction calls this on each user interaction.
     */
    private void keepScreenOn() {
        handler.removeMessages(ALLOW_SCREEN_OFF);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void allowScreenOff() {
        handler.removeMessages(ALLOW_SCREEN_OFF);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Stops the preview.
     */
    private void stopPreview() {
        // Copied to a local so the null check and the call use the same reference.
        Camera cam = camera;
        if (cam == null) {
            return;
        }

        cam.stopPreview();

        setPreviewState(STATE_PREVIEW_STOPPED);
    }

    /**
     * Runs from the INIT_CAMERA message; after the first run, initialized stays true and later
     * calls return at once.
     */
    private void initCamera() {
        if (initialized) {
            return;
        }
        cameraId = CameraHolder.getInstance().getBackCameraId();
        CameraUtils.adjustBrightnessForAutoMode(getWindow(), getContentResolver());
        initialized = true;
    }

    /**
     * Parameter updates may go ahead while the preview is running or once focusController reports
     * that its focus cycle is finished.
     */
    private boolean isPreviewReady() {
        return previewState == STATE_PREVIEW_STARTED || focusController.isFocusFinished();
    }

    /**
     * Message.what codes handled by MessageHandler.
     */
    private static final int INIT_CAMERA = 2;
    private static final int ALLOW_SCREEN_OFF = 3;
    private static final int UPDATE_PARAMS = 4;
    static final int REQUEST_PREVIEW_FRAME = 5;
    /**
     * These constants represent the camera states.
     */
    private static final int STATE_PREVIEW_STOPPED = 0;
    private static final int STATE_PREVIEW_STARTED = 1;
    private static final int STATE_AUTOFOCUS_RUNNING = 2;
    private static final int STATE_AUTOFOCUS_INTERRUPTED = 3;
    private static final int STATE_PREVIEW_FAILED = 5;
    /**
     * Bit flags for applyCameraParams. PARAMS_ALL is -1, with every bit set, so it selects both
     * configureFrameRate and configureCameraSettings.
     */
    private static final int PARAMS_FRAMERATE = 1;
    private static final int PARAMS_CAMERA = 4;
    private static final int PARAMS_ALL = -1;
    // Delay before a pending parameter update is retried.
    private static final int HARDWARE_PARAM_DELAY_MS = 1000;
    private int pendingParamFlags;

    /**
     * Collects flags and applies them once the preview is ready; otherwise it schedules an
     * UPDATE_PARAMS retry after HARDWARE_PARAM_DELAY_MS. Example: queueParamUpdate(1) during
     * autofocus leaves pendingParamFlags at 1 and queues a retry; if the preview is ready a second
     * later, applyCameraParams(1) runs and the flags go back to 0.
     */
    private void queueParamUpdate(int flags) {
        pendingParamFlags |= flags;
        // With no camera there is nothing to apply, so pending flags are dropped rather than kept
        // for a later camera.
        if (camera == null) {
            pendingParamFlags = 0;
            return;
        }

        if (isPreviewReady()) {
            applyCameraParams(pendingParamFlags);
            pendingParamFlags = 0;
        } else if (!handler.hasMessages(UPDATE_PARAMS)) {
            handler.sendEmptyMessageDelayed(UPDATE_PARAMS, HARDWARE_PARAM_DELAY_MS);
        }
    }

    /**
     * Re-reads the parameters from the camera, lets the selected configure methods edit
     * cameraParams, then pushes them in one setParameters call. Example: flags 4 gives 4 & 1 = 0
     * and 4 & 4 = 4, so only configureCameraSettings runs; PARAMS_ALL runs both.
     */
    private void applyCameraParams(int flags) {
        cameraParams = camera.getParameters();
        if ((flags & PARAMS_FRAMERATE) != 0) {
            configureFrameRate();
        }

        if ((flags & PARAMS_CAMERA) != 0) {
            configureCameraSettings();
        }

        camera.setParameters(cameraParams);
    }

    private static boolean verbose = true;
    int previewWidth = 1280;
    int previewHeight = 720;

    /**
     * Picks the highest supported preview frame rate, e.g. 30 from 15, 24 and 30. Video
     * stabilization is turned off when the raw "video-stabilization-supported" key reads "true".
     */
    private void configureFrameRate() {
        List<Integer> rates = cameraParams.getSupportedPreviewFrameRates();
        if (rates != null) {
            Integer max = Collections.max(rates);
            cameraParams.setPreviewFrameRate(max);
        }
        if ("true".equals(cameraParams.get("video-stabilization-supported"))) {
            cameraParams.set("video-stabilization", "false");
        }
    }

    /**
     * Sets preview size, JPEG quality, white balance, focus mode, exposure and flash. The target
     * area is 1280 × 720 = 921600 pixels and the closest supported size is used, set as reported
     * by the camera whatever the sensor orientation.
     */
    private void configureCameraSettings() {
        Camera.CameraInfo info = CameraHolder.getInstance().getCameraInfos()[cameraId];
        int orientation = info.orientation;

        int previewArea = previewWidth * previewHeight;
        Camera.Size previewSize = CameraUtils.findClosestCameraSize(this, cameraParams.getSupportedPreviewSizes(), previewArea);
        Camera.Size currentPreviewSize = cameraParams.getPreviewSize();
        // The new size is pushed and read back at once, so the settings below start from
        // parameters the camera has accepted.
        if (!currentPreviewSize.equals(previewSize)) {
            if (orientation != 0 && orientation != 180) {
                cameraParams.setPreviewSize(previewSize.width, previewSize.height);
            } else {
                cameraParams.setPreviewSize(previewSize.width, previewSize.height);
            }

            camera.setParameters(cameraParams);
            cameraParams = camera.getParameters();
        }

        // JPEG quality comes from the device's high-quality camera profile for this camera id.
        int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(cameraId, CameraProfile.QUALITY_HIGH);
        cameraParams.setJpegQuality(jpegQuality);

        if (listContains(Camera.Parameters.WHITE_BALANCE_AUTO, cameraParams.getSupportedWhiteBalance())) {
            cameraParams.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        }
        // The focus mode comes from focusController, which was built in onCreate from three modes.
        String focusMode = focusController.getFocusMode();
        cameraParams.setFocusMode(focusMode);
        final int exposureCompensation = 0; // no adjustment to default
        int maxExposureCompensation = cameraParams.getMaxExposureCompensation();
        int minExposureCompensation = cameraParams.getMinExposureCompensation();
        // 0 is applied only if it lies within the supported range. A device reporting -12 to 12
        // gets 0; if 0 is outside the range, the current value stays.
        if ((minExposureCompensation <= exposureCompensation) && (maxExposureCompensation >= exposureCompensation)) {
            cameraParams.setExposureCompensation(exposureCompensation);
        }

        // Flash is set to off when the device lists that mode.
        if (listContains(Camera.Parameters.FLASH_MODE_OFF, cameraParams.getSupportedFlashModes())) {
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
    }

    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case INIT_CAMERA:
                    initCamera();
                    break;
                case ALLOW_SCREEN_OFF:
                    // Clears the flag like allowScreenOff, but leaves other queued messages alone.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case UPDATE_PARAMS:
                    // Passing 0 adds no new flags, so the retry applies only what was already
                    // pending.
                    queueParamUpdate(0);
                    break;
                case REQUEST_PREVIEW_FRAME:
                    // The frame loop stops while paused; onPause also removes queued
                    // REQUEST_PREVIEW_FRAME messages.
                    if (!paused) {
                        camera.setOneShotPreviewCallback(EIDBackCaptureActivity.this);
                    }
                    break;
            }
        }
    }

    /**
     * Installed in startPreview. Its onError has an empty body, so camera errors get no handling
     * here.
     */
    private final CameraErrorListener cameraErrorListener = new CameraErrorListener();

    public class CameraErrorListener implements Camera.ErrorCallback {
        @Override
        public void onError(int error, Camera camera) {
        }
    }

    /**
     * An exception sets cameraOpenFailed when a permission is missing and cameraDisabled otherwise;
     * only cameraDisabled makes openCamera return early from then on.
     */
    Thread cameraThread = new Thread(new Runnable() {
        public void run() {
            try {
                // Opened on a separate thread while onCreate inflates the layout; onCreate joins
                // the thread before reading the outcome.
                camera = CameraUtils.openCameraWithRetry(EIDBackCaptureActivity.this, cameraId);
            } catch (Exception e) {
                cameraOpenFailed = !hasAllPermissions();
                cameraDisabled = !cameraOpenFailed;
            }
        }
    });

    /**
     * Opens the back camera and builds the layout, then asks for permissions, shows a closing
     * dialog, or starts the preview. surfaceHolder is still null at this point, so surfaceChanged
     * attaches the preview display later.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        cameraId = CameraHolder.getInstance().getBackCameraId();
        String[] focusPriorities = {Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE};
        focusController = new FocusManager(focusPriorities);
        cameraThread.start();
        setContentView(R.layout.activity_eid_back_capture);
        focusBox = findViewById(R.id.focus_box);
        focusBox.setType("back");
        previewView = findViewById(R.id.camera_preview);
        previewView.setOnTouchListener(this);
        SurfaceHolder surfaceHolder1 = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        surfaceHolder1.addCallback(this);
        surfaceHolder1.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        loadingDialog = new ProcessingDialog(this);
        loadingDialog.createDialog();
        // cameraOpenFailed and cameraDisabled only mean something after the join. The thread is
        // dropped afterwards, since a Java thread cannot be started twice.
        try {
            // Wait for the camera to open
            cameraThread.join();
            cameraThread = null;
            if (cameraOpenFailed) {
                if (!hasAllPermissions()) {
                    requestMissingPermissions(permissions);
                }
                // This early return skips the preview setup and the permission request;
                // openCamera sets the preview up once the permission is granted.
                return;
            } else if (cameraDisabled) {
                CameraUtils.showFinishDialog(this, R.string.camera_disabled);
                return;
            }
        } catch (InterruptedException ie) {
            // Empty
        }

        // Load the parameters and start the preview
        setupThread.start();
        try {
            setupThread.join();
        } catch (InterruptedException ie) {
            // Empty
        }
        setupThread = null;
        // Reached only when the camera opened.
        requestCameraPermission();
    }

    /**
     * Does nothing below API 23 or when CAMERA is already granted; otherwise it requests CAMERA
     * with request code 1.
     */
    public void requestCameraPermission() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
    }

    /**
     * Marks every case-sensitive "back" in msg with a span that draws it in the light colour and
     * asset font, without underline; its onClick does nothing. The search resumes at each match's
     * end. Example: in "Fill the back of your Emirates ID\ninside the frame" the one match starts
     * at 9, so the span covers 9 to 13.
     */
    public CharSequence highlightBackKeyword(String msg) {
        Spannable spans = new SpannableString(msg);
        int index1 = spans.toString().indexOf("back");
        while (index1 >= 0) {
            System.out.println("Index1 : " + index1 + ",4");
            int index = index1 + 4;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F1F4F4"));
                    ds.setUnderlineText(false);
                    ds.setTypeface(Typeface.createFromAsset(getAssets(), "barlow_medium.otf"));
                }

                @Override
                public void onClick(View widget) {

                }
            };
            spans.setSpan(clickableSpan, index1, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index1 = spans.toString().indexOf("back", index);
        }
        return spans;
    }

    /**
     * Vibrates for 200 ms when vibrateOnCapture is set, which onResume does. FrameResultRunnable
     * calls this when the processor's found count is positive.
     */
    void vibrate() {
        if (vibrateOnCapture) {
            final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    public void onCancelClick(View view) {
        finish();
    }

    /**
     * With the "fragment" extra the caller gets RESULT_CANCELED with close=true; otherwise the
     * activity finishes without setting a result here.
     */
    public void onCloseClick(View view) {
        if (getIntent().hasExtra("fragment")) {
            Intent intent = new Intent();
            intent.putExtra("close", true);
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With the "fragment" extra the help screen gets after_login=true; without it, the sign-up
     * help event is logged first.
     */
    public void onNeedHelp(View view) {
        if (getIntent().hasExtra("fragment")) {
            startActivity(new Intent(this, NeedHelpScreenEid.class).putExtra("after_login", true));
        } else {
            clevertap.pushEvent("signup_back_eid_need_help");
            startActivity(new Intent(this, NeedHelpScreenEid.class));
        }
    }

    @Override
    protected void onPause() {

        // paused is set before the camera is released, so callbacks and queued messages that
        // arrive later skip the camera. Queued init and frame requests are dropped.
        onResumePending = false;
        paused = true;
        stopPreview();
        releaseCamera();

        allowScreenOff();
        handler.removeMessages(INIT_CAMERA);
        handler.removeMessages(REQUEST_PREVIEW_FRAME);
        super.onPause();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopPreview();
    }

    @Override
    public void onShutter() {

    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera1) {
        // The JPEG bytes from takePicture are not used; the upload uses frameBitmap, the last
        // cropped preview frame. captureReady is set first so the snap button works again. If no
        // frame has been processed yet, the preview restarts and nothing is uploaded.
        clevertap.pushEvent("signup_back_eid_capture");
        captureReady = true;
        if (frameBitmap == null) {
            camera1.startPreview();
            return;
        }
        String imageProcessedFilePath = saveBitmapToFile(EIDBackCaptureActivity.this, frameBitmap, "Back");
        // The "fragment" extra selects the endpoint whose result goes back to the caller;
        // otherwise the sign-up step endpoint is used.
        if (getIntent().hasExtra("fragment")){
            uploadBackImageAndFinish(imageProcessedFilePath);
        }else {
            uploadBackImage(imageProcessedFilePath);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 50 to a cache file named key, then the current time in
     * milliseconds, then ".jpg"; key "Back" gives Back<millis>.jpg. Errors are swallowed, so the
     * path is returned even when the write did not succeed.
     */
    public static String saveBitmapToFile(Context mContext, Bitmap bitmap, String key) {
        File mFolder = new File(mContext.getCacheDir(), key + System.currentTimeMillis() + ".jpg");
        try {
            mFolder.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try (OutputStream stream = new FileOutputStream(mFolder)) {

            // Compress bitmap
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);

            // Flush the stream
            stream.flush();

            // Close stream
            stream.close();
        } catch (Exception e) {
            mContext.getClass().getSimpleName();
        }
        return mFolder.getAbsolutePath();

    }

    @Override
    public void surfaceCreated(SurfaceHolder p0) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // The holder is stored even with no camera open, so a later openCamera and startPreview
        // can attach it.
        surfaceHolder = holder;

        if (camera == null) {
            return;
        }

        if (paused || isFinishing()) {
            return;
        }

        // A stopped preview starts on this surface. A running one only needs its orientation
        // refreshed after a rotation, and the display attached again when the surface is newly
        // created.
        if (previewState == STATE_PREVIEW_STOPPED) {
            startPreview();
        } else {
            if (CameraUtils.getScreenRotationDegrees(this) != screenRotation) {
                applyDisplayOrientation();
            }

            if (holder.isCreating()) {
                setPreviewDisplay(holder);
            }
        }
        // The surface is usable now, so the snap button is enabled.
        captureReady = true;
        if (!initialized) {
            handler.sendEmptyMessage(INIT_CAMERA);

        } else {
            onCameraReady();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera1) {
        if (paused) {
            return;
        }
        if (previewState != STATE_PREVIEW_STARTED) {
            // Reset preview callback
            camera.setOneShotPreviewCallback(this);
            return;
        }
        int width = camera1.getParameters().getPreviewSize().width;
        int height = camera1.getParameters().getPreviewSize().height;
        int format = camera1.getParameters().getPreviewFormat();
        final Thread proccessing = new Thread(new FrameProcessor(this, data, format, width, height, this));
        proccessing.start();
    }

    @Override
    public boolean isFocusDone() {
        if (previewState != STATE_AUTOFOCUS_INTERRUPTED) {
            if (camera != null) {
                setPreviewState(STATE_AUTOFOCUS_INTERRUPTED);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReset() {
        camera.cancelAutoFocus();
        if (previewState != 4 &&
                previewState != STATE_AUTOFOCUS_INTERRUPTED) {
            setPreviewState(STATE_PREVIEW_STARTED);
        }
        applyCameraParams(PARAMS_CAMERA);
    }

    /**
     * Sends the saved file as the multipart field emirates_image_back, with platform "1", the app
     * version and the hash_id extra; the loading dialog shows until a reply. Success opens
     * EIDConfirmationActivity with the returned data. Failures show a dialog and restart the
     * preview so the user can snap again.
     */
    private void uploadBackImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("emirates_image_back", file.getName(), requestFile);
        RequestBody platform = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody version = RequestBody.create(MediaType.parse("text/plain"), AppSettings.appVersion);
        RequestBody hashId = RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("hash_id"));
        showLoadingDialog();
        new ApiClient().getApiService().submitRegistrationStep7(body, platform, version, hashId).enqueue(new Callback<EIDDetailPojo>() {
            @Override
            public void onResponse(Call<EIDDetailPojo> call, Response<EIDDetailPojo> response) {
                hideLoadingDialog();
                if (AlertHelper.checkResponse(response.body(), EIDBackCaptureActivity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        startActivity(new Intent(EIDBackCaptureActivity.this, EIDConfirmationActivity.class).putExtra("hash_id", getIntent().getStringExtra("hash_id")).putExtra("data", response.body().getData()));
                    } else {
                        // captureFailures counts failures with code "2" and is reset to 0 in
                        // onResume. It is checked before it is incremented. With three code-"2"
                        // failures in a row, the first two show the server message (0→1, 1→2) and
                        // the third shows the final message.
                        if (AppSettings.captureFailures == 2) {
                            showCaptureError("We could not capture the back of your Emirates ID.\nDon't worry, we will prompt you to try again at a later date.", true);
                        } else if (response.body().getCode().equals("3")) {
                            showRetryDialog(response.body().getMsg());
                        } else if (response.body().getCode().equals("4")) {
                            showContactUsDialog(response.body().getMsg());
                        } else {
                            showCaptureError(response.body().getMsg(), false);
                        }
                        if (response.body().getCode().equals("2")) {
                            AppSettings.captureFailures++;
                        }
                        if (camera != null) {
                            camera.startPreview();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EIDDetailPojo> call, Throwable t) {
                hideLoadingDialog();
                if (camera != null) {
                    camera.startPreview();
                }
                showConnectionError();
            }
        });
    }

    /**
     * Same upload as uploadBackImage, but to updateEidStep2 with only the file. Success returns
     * the data to the caller with RESULT_OK and finishes; the error handling and the
     * captureFailures count match uploadBackImage.
     */
    private void uploadBackImageAndFinish(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("emirates_image_back", file.getName(), requestFile);
        showLoadingDialog();
        new ApiClient().getApiService().updateEidStep2(body).enqueue(new Callback<EIDDetailPojo>() {
            @Override
            public void onResponse(Call<EIDDetailPojo> call, Response<EIDDetailPojo> response) {
                hideLoadingDialog();
                if (AlertHelper.checkResponse(response.body(), EIDBackCaptureActivity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Intent intent = new Intent();
                        intent.putExtra("data", response.body().getData());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if (AppSettings.captureFailures == 2) {
                            showCaptureError("We could not capture the back of your Emirates ID.\nDon't worry, we will prompt you to try again at a later date.", true);
                        } else if (response.body().getCode().equals("3")) {
                            showRetryDialog(response.body().getMsg());
                        } else if (response.body().getCode().equals("4")) {
                            showContactUsDialog(response.body().getMsg());
                        } else {
                            showCaptureError(response.body().getMsg(), false);
                        }
                        if (response.body().getCode().equals("2")) {
                            AppSettings.captureFailures++;
                        }
                        if (camera != null) {
                            camera.startPreview();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EIDDetailPojo> call, Throwable t) {
                hideLoadingDialog();
                if (camera != null) {
                    camera.startPreview();
                }
                showConnectionError();
            }
        });
    }

    /**
     * Does nothing when offline. Otherwise it fetches contact subjects and opens ContactUsActivity
     * with the response, the hash_id extra and type "es"; a non-success status shows the server
     * message.
     */
    private void requestContactUs() {
        if (new NetworkChecker(this).isConnected()) {
            final LoadingDialog progress = LoadingDialog.show(this);
            new ApiClient().getApiService().getContactSubjects(buildVersionParams()).enqueue(new Callback<ContactUsBeforeLogin>() {
                @Override
                public void onResponse(Call<ContactUsBeforeLogin> call, Response<ContactUsBeforeLogin> response) {
                    progress.dismiss();
                    if (AlertHelper.checkResponse(response.body(), EIDBackCaptureActivity.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            Intent intent = new Intent(EIDBackCaptureActivity.this, ContactUsActivity.class);
                            intent.putExtra("response", response.body());
                            intent.putExtra("hash_id", getIntent().getStringExtra("hash_id"));
                            intent.putExtra("type", "es");
                            startActivity(intent);
                        } else {
                            showErrorDialog(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ContactUsBeforeLogin> call, Throwable t) {
                    progress.dismiss();
                    showErrorDialog(getString(R.string.error_in_server_connection_please_try_later));
                }
            });
        }
    }

    /**
     * With isFinal true the button reads Continue and ends this step: the caller gets RESULT_OK
     * with close=true, or sign-up goes on without the ID through loginAndContinue. With false the
     * button reads Try again and restarts the preview. Back and outside touches do not close the
     * dialog.
     */
    private void showCaptureError(String msg, boolean isFinal) {
        SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(EIDBackCaptureActivity.this);
        signUpAlertDialog.setCanceledOnTouchOutside(false);
        signUpAlertDialog.setCancelable(false);
        signUpAlertDialog.setMessage(msg);
        signUpAlertDialog.setNegativeVisible(false);
        signUpAlertDialog.setPositiveText(isFinal ? "Continue" : "Try again");
        signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog signUpAlertDialog1) {
                if (!EIDBackCaptureActivity.this.isFinishing()) {
                    signUpAlertDialog1.dismiss();
                }
                if (isFinal) {
                    if (getIntent().hasExtra("fragment")) {
                        Intent intent = new Intent();
                        intent.putExtra("close", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        loginAndContinue();
                    }
                } else {
                    if (!EIDBackCaptureActivity.this.isFinishing()) {
                        signUpAlertDialog1.dismiss();
                    }
                    camera.startPreview();
                }
            }
        });
        signUpAlertDialog.show();
    }

    /**
     * Cancelable, so back closes it without contacting anyone; the button dismisses it and calls
     * requestContactUs.
     */
    private void showContactUsDialog(String msg) {
        SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(EIDBackCaptureActivity.this);
        signUpAlertDialog.setCanceledOnTouchOutside(false);
        signUpAlertDialog.setCancelable(true);
        signUpAlertDialog.setMessage(msg);
        signUpAlertDialog.setNegativeVisible(false);
        signUpAlertDialog.setPositiveText("Contact us");
        signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog signUpAlertDialog1) {
                signUpAlertDialog1.dismiss();
                requestContactUs();
            }
        });
        signUpAlertDialog.show();
    }

    /**
     * Skip for now leaves this step the same way as the final capture error, and Try again
     * restarts the preview. Back and outside touches do not close the dialog.
     */
    private void showRetryDialog(String msg) {
        final SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(EIDBackCaptureActivity.this);
        signUpAlertDialog.setCanceledOnTouchOutside(false);
        signUpAlertDialog.setCancelable(false);
        signUpAlertDialog.setMessage(msg);
        signUpAlertDialog.setNegativeVisible(true);
        signUpAlertDialog.setNegativeText("Skip for now  ");
        signUpAlertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog signUpAlertDialog1) {
                if (getIntent().hasExtra("fragment")) {
                    Intent intent = new Intent();
                    intent.putExtra("close", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    loginAndContinue();
                }
            }
        });
        signUpAlertDialog.setPositiveText("Try again");
        signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog signUpAlertDialog1) {
                if (!EIDBackCaptureActivity.this.isFinishing()) {
                    signUpAlertDialog1.dismiss();
                }
                camera.startPreview();
            }
        });
        signUpAlertDialog.show();
    }

    /**
     * On success the session token is stored in AppSettings.sessionToken and the email step opens
     * with from=signup.
     */
    public void loginAndContinue() {
        showProgress();
        new ApiClient().getApiService().completeRegistrationWithoutEid(buildHashParams()).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                hideProgress();
                // A failed check or a non-success status keeps the user on this screen.
                if (AlertHelper.checkResponse(response.body(), EIDBackCaptureActivity.this) && response.body().getStatus().equalsIgnoreCase("success")) {
                    AppSettings.sessionToken = response.body().getData().getSession_token();
                    startActivity(new Intent(EIDBackCaptureActivity.this, AddEmailActivity.class).putExtra("msg", response.body().getMsg()).putExtra("data", response.body().getData()).putExtra("code", response.body().getCode()).putExtra("from", "signup"));
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                hideProgress();
                showConnectionError();
            }
        });
    }

    /**
     * Body for completeRegistrationWithoutEid: platform "1", the app version and the hash_id
     * extra.
     */
    private Map<String, String> buildHashParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", "1");
        params.put("v", AppSettings.appVersion);
        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        return params;
    }

    /**
     * Like buildHashParams but without hash_id; used to fetch contact subjects.
     */
    private Map<String, String> buildVersionParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        return params;
    }

    public void onSnapClick(View view) {
        // takePicture gets this activity as the shutter and JPEG callbacks. If takePicture throws,
        // captureReady stays true and the error is printed; with no camera, captureReady is still
        // cleared until surfaceChanged sets it again.
        try {
            if (captureReady) {
                if (camera != null) {
                    camera.takePicture(EIDBackCaptureActivity.this, null, null, this);
                }
                captureReady = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning false when focusing is not possible lets the touch go elsewhere and ends this
        // gesture's events here; returning true keeps the gesture so autofocus can start on
        // ACTION_UP. Exceptions from triggerAutoFocus are dropped.
        if (paused || camera == null || !initialized) {
            return false;
        }

        if ((previewState == STATE_AUTOFOCUS_INTERRUPTED) ||
                (previewState == STATE_PREVIEW_STOPPED) ||
                (previewState == STATE_PREVIEW_FAILED)) {
            return false;
        }

        String focusMode = cameraParams.getFocusMode();
        if ((focusMode == null) || Camera.Parameters.FOCUS_MODE_INFINITY.equals(focusMode)) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {

            try {
                triggerAutoFocus();
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * Handle the 'manual' autofocus
     */
    public void triggerAutoFocus() {
        // Only devices that list auto focus get tap focus. The mode is switched to auto for this
        // cycle, and AutoFocusListener restores focusController's mode afterwards.
        if (FocusManager.isModeSupported(Camera.Parameters.FOCUS_MODE_AUTO, cameraParams.getSupportedFocusModes())) {
            cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(cameraParams);
            camera.autoFocus(autoFocusCallback);
            setPreviewState(STATE_AUTOFOCUS_RUNNING);
        }
    }

    private final AutoFocusListener autoFocusCallback = new AutoFocusListener();

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the failure count each time the screen comes back, then sets the title, enables
        // vibration and reopens the camera.
        AppSettings.captureFailures = 0;
        tvTitle.setText(highlightBackKeyword("Fill the back of your Emirates ID\ninside the frame"));
        vibrateOnCapture = true;
        openCamera();
        onResumePending = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reopens the camera on focus gain only while onResumePending is set; onResume and onPause
        // both clear it.
        if (hasFocus && onResumePending) {
            openCamera();
            onResumePending = false;
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        keepScreenOn();
    }

    private final class AutoFocusListener implements Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Ignored while paused. A running tap focus returns to STARTED, focusController gets
            // the result, and its chosen focus mode replaces the temporary auto mode.
            if (paused) return;
            if (previewState == STATE_AUTOFOCUS_RUNNING) {
                setPreviewState(STATE_PREVIEW_STARTED);
            }

            focusController.onAutoFocus(success);
            autoFocusDone = true;
            String focusMode = focusController.getFocusMode();
            cameraParams.setFocusMode(focusMode);
            EIDBackCaptureActivity.this.camera.setParameters(cameraParams);
        }
    }
}
