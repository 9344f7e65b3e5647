/*
 * Runs a back-camera preview, grabs single preview frames one at a time, turns each into a bitmap
 * rotated to match the display and cropped to an on-screen focus box, and on the snap button saves
 * the latest crop as a JPEG in the public Downloads folder, returning its path to the caller.
 * onCreate opens the camera and starts the preview on helper threads that it joins at once.
 * onResume and a pending window-focus gain restart the preview, and onPause stops it and releases
 * the camera. A one-shot preview callback hands each frame to a background FrameProcessor, which
 * posts a CAPTURE message asking for the next frame, so frames are requested one at a time rather
 * than streamed. previewState, cameraParams and resultBitmap are shared by the preview, focus,
 * touch and capture paths.
 */
package com.ixdebex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.media.CameraProfile;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.lantafen.camera.CameraHolder;
import com.lantafen.camera.FocusBoxView;
import com.lantafen.camera.FocusManager;
import com.torvefen.scan.CameraUtils;
import com.torvefen.scan.RecogEngine;
import com.ixdebex.uae.my_salary.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class EmiratesIDCaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, Camera.ShutterCallback, Camera.PictureCallback, FocusManager.FocusCallback,
        View.OnTouchListener {

    /**
     * Message codes handled by ActivityHandler; onPause and the screen helpers remove pending ones
     * so they cannot fire on a released camera or undo a newer screen flag.
     */
    private static final int SETUP_CAMERA = 2;
    private static final int CLEAR_SCREEN_DELAY = 3;
    private static final int SET_CAMERA_PARAMETERS_WHEN_IDLE = 4;
    private static final int CAPTURE = 5;
    /**
     * Holds one of the STATE_ values below. STATE_IDLE means no preview is running, and
     * restartCamera and startPreviewInternal use it to decide whether to reopen the camera or stop
     * the preview first.
     */
    private int previewState = 0;
    private static final int STATE_IDLE = 0;// Preview is stopped
    private static final int STATE_PREVIEW = 1;
    private static final int STATE_FOCUSING = 2;
    private static final int STATE_FOCUS_FINISHED = 3;
    private static final int STATE_SNAPSHOT = 4;
    private static final int STATE_SNAPSHOT_FINISHED = 5;

    protected Camera cameraDevice;
    SurfaceHolder surfaceHolder;
    FocusManager focusModeHelper;
    FocusBoxView focusBox;
    /**
     * Latest focus-box crop, written by FrameProcessor. onSnapClick needs it to be non-null, and
     * onPictureTaken saves it instead of the JPEG the camera returns.
     */
    Bitmap resultBitmap;

    private static boolean debugLogging = true;

    private static final int SECOND_IN_MILLIS = 1000;
    private View previewView;
    private int cameraId;
    private boolean paused;
    private boolean cameraFailed = false;
    private boolean cameraDisabled;
    /**
     * Target preview size; configureCameraSettings uses only its pixel count, 1280 x 720 = 921600,
     * to pick the closest supported size.
     */
    int previewWidth = 1280;
    int previewHeight = 720;
    /**
     * 是否从暂停中恢复
     */
    private boolean resumePending = false;
    /**
     * Set once a surface is bound and the camera is open. onSnapClick clears it so one tap takes
     * one picture, and onPictureTaken sets it again.
     */
    private boolean snapReady = false;
    int previewOrientation;
    /**
     * Cached camera parameters, refreshed by applyParams and reused by the focus and touch code;
     * edits reach the device only through setParameters.
     */
    Parameters cameraParams;
    private Parameters initialParams;
    private boolean focusCompleted;
    /**
     * 是否初始化cameraId
     */
    private boolean idResolved;
    private final AutoFocusListener autoFocusListener = new AutoFocusListener();
    private final ErrorListener errorListener = new ErrorListener();

    /**
     * Screen rotation in degrees at the last orientation update; surfaceChanged compares it with
     * the current rotation to detect that the device has turned.
     */
    private int screenRotation; // Handling screen rotation

    /**
     * Bound to the looper of the thread that constructs the activity, so the camera calls it makes
     * run there and not on the frame threads.
     */
    private class ActivityHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by FrameProcessor after each frame to ask for the next one; the paused
                // check keeps it from touching a camera that onPause has released.
                case CAPTURE: {
                    if (!paused) {
                        // Set the old callback for the new Camera.
                        cameraDevice.setOneShotPreviewCallback(EmiratesIDCaptureActivity.this);
                    }
                    break;
                }
                case SETUP_CAMERA: {
                    initCameraId();
                    break;
                }
                case CLEAR_SCREEN_DELAY: {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                }
                case SET_CAMERA_PARAMETERS_WHEN_IDLE: {
                    // Passes no new flags, so a retry applies only the bits already gathered in
                    // pendingFlags.
                    applyPendingParams(0);
                    break;
                }
            }
        }
    }

    final Handler handler = new ActivityHandler();

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // cameraId is set before openThread starts, because that thread opens the camera with this
        // id.
        cameraId = CameraHolder.getInstance().getBackCameraId();
        String modes[] = { Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, Parameters.FOCUS_MODE_AUTO,
                Parameters.FOCUS_MODE_CONTINUOUS_PICTURE };

        focusModeHelper = new FocusManager(modes);
        openThread.start();

        setContentView(R.layout.activity_camera);

        focusBox = (FocusBoxView) findViewById(R.id.focus_box);

        previewView = findViewById(R.id.camera_preview);
        previewView.setOnTouchListener(EmiratesIDCaptureActivity.this);

        final SurfaceView preview = (SurfaceView) findViewById(R.id.camera_preview);
        SurfaceHolder surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        try {
            // The immediate join makes the open effectively synchronous. openThread sets both
            // failure flags together, so a failed open takes the first branch and shows the
            // cannot_connect_camera dialog.
            openThread.join();
            this.openThread = null;
            if (cameraFailed) {
                CameraUtils.showFinishDialog(this, R.string.cannot_connect_camera);
                return;
            } else if (cameraDisabled) {
                CameraUtils.showFinishDialog(this, R.string.camera_disabled);
                return;
            }
        } catch (InterruptedException ex) {
        }
        // Reads the parameters and starts the preview once the camera is open; the join keeps
        // onCreate from returning before this is done.
        initThread.start();
        try {
            initThread.join();
        } catch (InterruptedException e) {
        }
        this.initThread = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void onCancelClick(View v) {
        finish();
    }

    /**
     * Reopens the camera and restarts the preview only when the state is STATE_IDLE, as it is
     * after onPause. If a preview is still running, it only resolves the camera id or reports the
     * preview ready, and then keeps the screen on.
     */
    protected void restartCamera() {
        if (cameraFailed || cameraDisabled) {
            return;
        }

        paused = false;

        if (previewState == STATE_IDLE) {
            // restart preview
            try {
                this.cameraDevice = CameraUtils.openCameraWithRetry(this, cameraId);
                initCameraParams();
                startPreviewInternal();
            } catch (Exception e) {
                // Any failure while opening or starting leaves snapReady false so no picture can
                // be taken, and asks for any permissions that are not yet granted.
                snapReady = false;
                if (!hasAllPermissions()) {
                    requestMissingPermissions(permissions);
                }
                return;
            }
        }

        if (surfaceHolder != null) {
            if (!idResolved) {
                handler.sendEmptyMessage(SETUP_CAMERA);
            } else {
                onPreviewReady();
            }
        }
        keepScreenOn();
    }

    private void onPreviewReady() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Restarts only when a resume was left pending, and clears the flag afterwards so a later
        // focus gain does not restart again.
        if (hasFocus && resumePending) {
            restartCamera();
            resumePending = false;
        }
    }

    @Override
    protected void onPause() {
        // Reset the resume flag
        resumePending = false;

        // paused is set before the camera is released, so preview callbacks, touches and queued
        // CAPTURE messages that still arrive return early. The pending messages are then removed
        // so none of them runs against a null camera.
        paused = true;
        stopPreviewInternal();

        releaseCamera();

        allowScreenOff();

        handler.removeMessages(SETUP_CAMERA);
        handler.removeMessages(CAPTURE);

        super.onPause();
    }

    /**
     * The camera's jpegData is not used; the saved image is resultBitmap, the last cropped preview
     * frame. A save failure finishes with RESULT_CANCELED, and success finishes with RESULT_OK and
     * the absolute path in the image extra.
     */
    public void onPictureTaken(byte[] jpegData, Camera camera) {
        engineRequested = true;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resultBitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        snapReady = true;

        String filePath = saveBitmap(this, resultBitmap, getIntent().getStringExtra("pos"));
        if (filePath == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("image", filePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the public Downloads folder, named from pos
     * plus the current time in milliseconds. Wrapping the name in a File and taking getName drops
     * any directory part of pos, and a null pos gives a name starting with the text null. Returns
     * null on any exception, otherwise the absolute path.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String pos) {
        String fileName = pos;
        File file;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        file = new File(dir, new File(fileName + System.currentTimeMillis() + ".jpg").getName());
        try (OutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Does nothing if the camera is already released, so it can run from onPause as well as from
     * the failure paths. It leaves the state at STATE_IDLE, so the next restartCamera reopens the
     * camera.
     */
    private void releaseCamera() {
        if (this.cameraDevice != null) {
            CameraHolder.getInstance().closeCamera();
            this.cameraDevice.setErrorCallback(null);
            cameraDevice = null;
            setPreviewState(STATE_IDLE);
            focusModeHelper.cancelFocus();
        }
    }

    /**
     * 首次进入初始化相机参数
     */
    private void initCameraParams() {
        // The first parameter read goes to FocusManager, while cameraParams gets a separate read
        // that the rest of the class edits.
        initialParams = cameraDevice.getParameters();
        initialParams.getFocusMode();
        focusModeHelper.setParameters(initialParams);
        if (null != this.cameraDevice) {
            cameraParams = this.cameraDevice.getParameters();
        }
    }

    /**
     * 是否已经初始化了camra的ID
     */
    private void initCameraId() {
        // After the first call this returns at once, so repeated SETUP_CAMERA messages have no
        // effect.
        if (idResolved) {
            return;
        }
        cameraId = CameraHolder.getInstance().getBackCameraId();
        CameraUtils.adjustBrightnessForAutoMode(getWindow(), getContentResolver());
        idResolved = true;
    }

    /**
     * Parameters may be written while previewing or once FocusManager reports that focusing has
     * finished; otherwise applyPendingParams waits and retries.
     */
    private boolean isReadyForParams() {
        return previewState == STATE_PREVIEW || focusModeHelper.isFocusFinished();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        keepScreenOn();
    }

    /**
     * Opens the camera off the main thread; any exception sets both failure flags, which onCreate
     * checks after joining.
     */
    Thread openThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                EmiratesIDCaptureActivity.this.cameraDevice = CameraUtils.openCameraWithRetry(
                        EmiratesIDCaptureActivity.this, EmiratesIDCaptureActivity.this.cameraId);
            } catch (Exception ex) {
                EmiratesIDCaptureActivity.this.cameraFailed = true;
                EmiratesIDCaptureActivity.this.cameraDisabled = true;
            }
        }
    });

    Thread initThread = new Thread(new Runnable() {
        @Override
        public void run() {
            EmiratesIDCaptureActivity.this.initCameraParams();
            EmiratesIDCaptureActivity.this.startPreviewInternal();
        }
    });

    // Turns a preview frame into a rotated bitmap cropped to the focus box.
    class FrameProcessor implements Runnable {
        /**
         * Raw preview bytes, together with the format and size that were read from the camera
         * parameters when the frame arrived.
         */
        final byte data[];
        final int format, width, height;
        final EmiratesIDCaptureActivity activity;
        Bitmap croppedBitmap;

        FrameProcessor(byte[] tmp, int format, int width, int height, EmiratesIDCaptureActivity activity) {
            this.data = tmp;
            this.format = format;
            this.width = width;
            this.height = height;
            this.activity = activity;
        }

        private int matchCount;

        @Override
        public void run() {
            // The YUV frame is compressed to a full-quality JPEG and decoded back, which gives a
            // Bitmap that can be rotated and cropped.
            YuvImage image = new YuvImage(data, this.format, width, height, null);
            ByteArrayOutputStream outputSteam = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, outputSteam);
            Bitmap orgBitmap = BitmapFactory.decodeByteArray(outputSteam.toByteArray(), 0,
                    outputSteam.toByteArray().length);
            Matrix matrix = new Matrix();
            // Rotates by the same angle as the display so the crop matches the focus box the user
            // sees; for example, a 1280x720 frame rotated 90 degrees becomes 720x1280.
            matrix.postRotate(previewOrientation);
            Bitmap rotatedBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, orgBitmap.getWidth(), orgBitmap.getHeight(),
                    matrix, true);
            Bitmap argbBitmap = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, false);
            rotatedBitmap.recycle();
            // The crop becomes resultBitmap at once, so the snap button works as soon as the first
            // frame has been processed.
            croppedBitmap = CameraUtils.cropBitmapToRect(activity, argbBitmap, focusBox.getBox());
            resultBitmap = croppedBitmap;
            EmiratesIDCaptureActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // While matchCount is zero, this posts CAPTURE about 30 ms later to ask for
                    // the next frame; this keeps frames coming, because each preview callback
                    // fires only once.
                    if (matchCount > 0) {
                        resultBitmap = croppedBitmap;
                    } else {
                        handler.sendMessageDelayed(handler.obtainMessage(CAPTURE), 30);
                    }
                }
            });
        }
    }

    /**
     * Caches the screen rotation and the derived camera rotation; FrameProcessor reuses
     * previewOrientation to rotate each frame.
     */
    private void updateDisplayOrientation() {
        screenRotation = CameraUtils.getScreenRotationDegrees(this);
        previewOrientation = CameraUtils.computeCameraRotation(screenRotation, cameraId);
        this.cameraDevice.setDisplayOrientation(previewOrientation);
    }

    private RecogEngine recogEngine;
    private boolean engineRequested = false;

    /**
     * The order matters: the error callback is set, any running preview is stopped, and the
     * surface and orientation are bound before the one-shot callback and parameters are applied
     * and startPreview is called. It returns early when paused or finishing and leaves the state
     * unchanged.
     */
    private void startPreviewInternal() {
        // When engineRequested is set, which onPictureTaken does, a RecogEngine is created and
        // initialized on each preview start.
        if (engineRequested) {
            recogEngine = new RecogEngine();
            if (null != recogEngine) {
                recogEngine.initEngine(this);
            }
        }
        if (paused || isFinishing()) {
            return;
        }
        this.cameraDevice.setErrorCallback(this.errorListener);
        if (previewState != STATE_IDLE) {
            stopPreviewInternal();
        }
        bindPreviewDisplay(surfaceHolder);
        updateDisplayOrientation();
        // Set one shot preview callback
        cameraDevice.setOneShotPreviewCallback(EmiratesIDCaptureActivity.this);

        // -1 has every bit set, so both the frame-rate and the camera settings are applied.
        applyParams(-1);
        if (null != initThread) {
            // notify requires holding the thread's monitor, hence the synchronized block; without
            // it notify throws IllegalMonitorStateException.
            synchronized (initThread) {
                initThread.notify();
            }
        }
        try {
            this.cameraDevice.startPreview();
        } catch (Throwable ex) {
            releaseCamera();
            throw new RuntimeException("startPreview failed", ex);
        }
        // Reached only after a successful start, so STATE_PREVIEW means a preview is actually
        // running.
        setPreviewState(STATE_PREVIEW);
        if (null != initThread) {
            synchronized (initThread) {
                initThread.notify();
            }
        }

    }

    /**
     * On failure it releases the camera and rethrows, in the same way as startPreviewInternal.
     */
    private void bindPreviewDisplay(SurfaceHolder holder) {
        try {
            this.cameraDevice.setPreviewDisplay(holder);
        } catch (Throwable ex) {
            releaseCamera();
            throw new RuntimeException("setPreviewDisplay failed", ex);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // if there is not a surface, exit
        if (holder.getSurface() == null)
            return;

        // The holder is stored even when no camera is open yet, so that restartCamera can later
        // see that a surface exists.
        this.surfaceHolder = holder;
        if (this.cameraDevice == null)
            return;// if the camera is not started, exit
        if (paused || isFinishing())
            return;
        // An idle camera gets a full preview start. A running one only needs its orientation
        // updated after a rotation and its display rebound when the surface is new.
        if (previewState == STATE_IDLE) {
            startPreviewInternal(); // normally
        } else {
            // Reinit camera on rotate
            if (CameraUtils.getScreenRotationDegrees(this) != screenRotation) {
                updateDisplayOrientation();
            }
            if (holder.isCreating()) {
                // Set preview display if the surface is being created.
                // Preview was already started.
                bindPreviewDisplay(holder);
            }
        }
        snapReady = true;
        if (!idResolved) {
            handler.sendEmptyMessage(SETUP_CAMERA);
        } else {
            onPreviewReady();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopPreviewInternal();
    }

    @Override
    public void onShutter() {

    }

    /**
     * Setting STATE_IDLE makes the next restartCamera or surfaceChanged start a fresh preview.
     */
    private void stopPreviewInternal() {
        if (this.cameraDevice == null) {
            return;
        }
        this.cameraDevice.stopPreview();
        setPreviewState(STATE_IDLE);
    }

    @Override
    public void onPreviewFrame(byte[] tmp, Camera camera) {
        boolean ready = !paused;
        if (!ready) {// paused is true
            return;
        }

        // While focusing or not previewing, the frame is skipped and the callback re-registered,
        // so frames keep being requested.
        if (previewState != STATE_PREVIEW) {
            this.cameraDevice.setOneShotPreviewCallback(this);
            return;
        }

        // Size and format are read for each frame so that FrameProcessor decodes it with the
        // values currently in effect.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        int format = camera.getParameters().getPreviewFormat();

        // Each frame is processed on its own new thread, which keeps the JPEG round trip out of
        // the preview callback.
        Thread thread = new Thread(new FrameProcessor(tmp, format, width, height, this));
        thread.start();

    }

    @Override
    protected void onResume() {
        super.onResume();

        restartCamera();
        resumePending = false;
    }

    /**
     * Runs only when snapReady is set and a crop exists. This activity is passed as both the
     * shutter and the JPEG callback, and onPictureTaken does the saving.
     */
    public void onSnapClick(View button) {
        if (snapReady && resultBitmap != null) {
            this.cameraDevice.takePicture(this, null, null, this);
            snapReady = false;
        }
    }

    public class ErrorListener implements Camera.ErrorCallback {

        public void onError(int error, Camera camera) {
            if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
                // We are not sure about the current state of the app (in preview or
                // snapshot or recording). Closing the app is better than creating a
                // new Camera object.
                throw new RuntimeException("Media server died.");
            }
        }
    }

    /**
     * Ignores results after a pause. Otherwise it moves from STATE_FOCUSING back to STATE_PREVIEW,
     * tells FocusManager the outcome and writes the focus mode that FocusManager then reports.
     */
    private final class AutoFocusListener implements android.hardware.Camera.AutoFocusCallback {

        public void onAutoFocus(boolean focused, Camera camera) {
            if (paused) {
                return;
            }
            if (previewState == STATE_FOCUSING) {
                setPreviewState(STATE_PREVIEW);
            }

            focusModeHelper.onAutoFocus(focused);
            focusCompleted = true;
            String focusMode = focusModeHelper.getFocusMode();
            cameraParams.setFocusMode(focusMode);
            cameraDevice.setParameters(cameraParams);
        }
    }

    /**
     * Removes any pending CLEAR_SCREEN_DELAY first so that a queued clear cannot undo the flag
     * just set.
     */
    private void keepScreenOn() {
        handler.removeMessages(CLEAR_SCREEN_DELAY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void allowScreenOff() {
        handler.removeMessages(CLEAR_SCREEN_DELAY);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Flag bits gathered until the parameters can be applied: 1 for the frame rate and 4 for the
     * other camera settings.
     */
    private int pendingFlags;

    /**
     * With no camera open the gathered flags are dropped. If the camera is ready they are applied;
     * otherwise a single retry is scheduled 1000 ms later and is not queued twice.
     */
    private void applyPendingParams(int flags) {
        pendingFlags |= flags;
        if (this.cameraDevice == null) {
            pendingFlags = 0;
            return;
        }
        if (isReadyForParams()) {
            applyParams(pendingFlags);
            pendingFlags = 0;
        } else if (!handler.hasMessages(SET_CAMERA_PARAMETERS_WHEN_IDLE)) {
            handler.sendEmptyMessageDelayed(SET_CAMERA_PARAMETERS_WHEN_IDLE, SECOND_IN_MILLIS);
        }
    }

    /**
     * Re-reads the parameters, applies the parts selected by flags and writes them back in one
     * setParameters call. For example, onReset passes 4, so only configureCameraSettings runs,
     * while 0 writes the parameters back unchanged.
     */
    private void applyParams(int flags) {

        cameraParams = this.cameraDevice.getParameters();

        if ((flags & 1) != 0) {
            configureFrameRate();
        }
        if ((flags & 4) != 0) {
            configureCameraSettings();
        }

        this.cameraDevice.setParameters(cameraParams);
    }

    private void setPreviewState(int state) {

        previewState = state;

    }

    /**
     * A null list, which the camera API returns for unsupported features, counts as not containing
     * the value.
     */
    private static boolean listContains(String s, List<String> list) {
        if (list == null)
            return false;
        return list.indexOf(s) >= 0;
    }

    private void configureFrameRate() {

        List<Integer> frameRateList = cameraParams.getSupportedPreviewFrameRates();

        if (frameRateList != null) {
            // Picks the highest supported rate; for [15, 24, 30] it sets 30.
            Integer frameRate = Collections.max(frameRateList);
            cameraParams.setPreviewFrameRate(frameRate);
        }

        // Stabilization is switched off only when the camera reports this key as the string true.
        if ("true".equals(cameraParams.get("video-stabilization-supported"))) {
            cameraParams.set("video-stabilization", "false");
        }
    }

    private void configureCameraSettings() {

        // Sensor orientation of the selected camera, taken from the cached camera infos at index
        // cameraId.
        CameraInfo info = CameraHolder.getInstance().getCameraInfos()[cameraId];

        int rotation = info.orientation;

        List<Camera.Size> sizeList = cameraParams.getSupportedPreviewSizes();
        int pixels = previewWidth * previewHeight;
        Camera.Size pSize = CameraUtils.findClosestCameraSize(this, sizeList, pixels);
        Camera.Size curSize = cameraParams.getPreviewSize();
        String orient = " Sensor[" + cameraId + "]'s orientation is " + rotation;

        // When the closest size differs from the current one, it is written and the parameters
        // re-read, so the settings below build on what the device accepted.
        if (!curSize.equals(pSize)) {
            switch (rotation) {
                case 0:
                case 180:
                    cameraParams.setPreviewSize(pSize.width, pSize.height);
                    break;
                default:
                    cameraParams.setPreviewSize(pSize.width, pSize.height);
                    break;
            }

            cameraDevice.setParameters(cameraParams);
            cameraParams = cameraDevice.getParameters();

        }
        orient += ("[" + pSize.width + "x" + pSize.height + "]");

        // Uses the platform's high JPEG quality level for this camera id.
        int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(cameraId, CameraProfile.QUALITY_HIGH);

        cameraParams.setJpegQuality(jpegQuality);

        if (EmiratesIDCaptureActivity.listContains(Parameters.WHITE_BALANCE_AUTO,
                cameraParams.getSupportedWhiteBalance())) {
            cameraParams.setWhiteBalance(Parameters.WHITE_BALANCE_AUTO);
        }

        String focusMode = focusModeHelper.getFocusMode();
        cameraParams.setFocusMode(focusMode);

        int maxExposureComp = cameraParams.getMaxExposureCompensation();
        int minExposureComp = cameraParams.getMinExposureCompensation();
        int exposure = 0;
        // Exposure compensation is reset to 0 only when 0 lies within the supported range, ends
        // included; a range of 0 to 0 still sets it.
        if (minExposureComp <= exposure && maxExposureComp >= exposure) {
            cameraParams.setExposureCompensation(exposure);
        }
        if (EmiratesIDCaptureActivity.listContains(Parameters.FLASH_MODE_OFF,
                cameraParams.getSupportedFlashModes())) {
            cameraParams.setFlashMode(Parameters.FLASH_MODE_OFF);
        }
    }

    /**
     * Returns true and moves to STATE_FOCUS_FINISHED when not already in that state. While in that
     * state, or with no camera, it returns false, so repeated calls report done only once.
     */
    @Override
    public boolean isFocusDone() {
        if ((previewState == STATE_FOCUS_FINISHED) || cameraDevice == null) {
            return false;
        } else {
            setPreviewState(STATE_FOCUS_FINISHED);
            return true;
        }
    }

    /**
     * Cancels focusing and returns to STATE_PREVIEW unless a snapshot or finished focus must be
     * kept. It then re-applies the camera settings, which restores the focus mode that
     * FocusManager reports.
     */
    @Override
    public void onReset() {
        cameraDevice.cancelAutoFocus();
        if (previewState != STATE_SNAPSHOT && previewState != STATE_FOCUS_FINISHED) {
            setPreviewState(STATE_PREVIEW);
        }
        applyParams(4);
    }

    /**
     * Acts only when FOCUS_MODE_AUTO is supported; the state stays STATE_FOCUSING until
     * AutoFocusListener reports a result.
     */
    public void triggerAutoFocus() {
        String focusMode = Parameters.FOCUS_MODE_AUTO;
        boolean autofocus = FocusManager.isModeSupported(focusMode, cameraParams.getSupportedFocusModes());
        if (autofocus) {
            cameraParams.setFocusMode(focusMode);
            this.cameraDevice.setParameters(cameraParams);
            this.cameraDevice.autoFocus(autoFocusListener);
            setPreviewState(STATE_FOCUSING);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (paused) {
            return false;
        }

        // Touch focus needs an open camera and a resolved camera id.
        if (cameraDevice == null || !idResolved) {
            return false;
        }

        // No touch focus while focusing has finished, the preview is stopped or a snapshot is done.
        if (previewState == STATE_FOCUS_FINISHED || previewState == STATE_IDLE
                || previewState == STATE_SNAPSHOT_FINISHED) {
            return false;
        }

        String focusMode = cameraParams.getFocusMode();

        // Touches are consumed whenever a focus mode other than infinity is set, including
        // ACTION_DOWN, which must be consumed for the later ACTION_UP to reach this listener.
        // Focusing starts on ACTION_UP.
        if (focusMode != null && !Parameters.FOCUS_MODE_INFINITY.equals(focusMode)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                triggerAutoFocus();
            }
            return true;
        }
        return false;
    }
}
