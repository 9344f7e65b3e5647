/*
 * Shows a camera preview for photographing the front of an Emirates ID, keeps cropping preview
 * frames to the on-screen focus box, and uploads the newest crop when the user taps to snap.
 * onCreate opens the camera on openThread and starts the preview on startThread, joining each
 * before going on; onResume and surfaceChanged restart it when it is stopped. Frames loop through
 * onPreviewFrame, FrameCropTask, CropResultPoster and message 5 back to the next one-shot
 * callback, with lastBitmap holding the latest crop. focusState, shared by the preview,
 * touch-focus and FocusManager callbacks, decides when frames are cropped and when parameters may
 * change. The upload path depends on whether the starting intent has a "fragment" extra.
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
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.lantafen.camera.CameraHolder;
import com.lantafen.camera.FocusBoxView;
import com.lantafen.camera.FocusManager;
import com.torvefen.scan.CameraUtils;
import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.pojo.SignUp.EIDDetailPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;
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

public class EIDFrontCaptureActivity extends BaseActivity implements
        SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ShutterCallback,
        Camera.PictureCallback, FocusManager.FocusCallback, View.OnTouchListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private View previewView;

    FocusBoxView focusBox;

    /**
     * Degrees passed to setDisplayOrientation; FrameCropTask rotates each frame by the same amount
     * so the crop matches the upright preview.
     */
    int displayOrientation;
    FocusManager focusManager;
    /**
     * Parameter snapshot handed to FocusManager in loadCameraParameters, kept apart from
     * cameraParams.
     */
    private Camera.Parameters tempParams;
    protected Camera camera;
    /**
     * Working parameter set: methods edit it and push it with camera.setParameters, and
     * applyCameraParameters and loadCameraParameters reload it from the camera first.
     */
    Camera.Parameters cameraParams;
    private final CameraErrorListener errorListener = new CameraErrorListener();
    private final AutoFocusListener autoFocusListener = new AutoFocusListener();
    /**
     * Set true in onResume; vibrateOnCapture does nothing while it is false.
     */
    private boolean vibrateEnabled;
    /**
     * Newest crop of the focus-box area, written by FrameCropTask on its worker thread and by
     * CropResultPoster on the UI thread; onPictureTaken saves and uploads this bitmap.
     */
    Bitmap lastBitmap;
    /**
     * Bits collected by scheduleParameterUpdate until focus allows them to be applied; bit 1
     * selects frame-rate setup and bit 4 the other camera settings.
     */
    private int pendingFlags;
    /**
     * Created with the activity on the UI thread, so the cases in CameraMessageHandler touch the
     * camera from that thread.
     */
    final Handler messageHandler = new CameraMessageHandler();
    /**
     * Set once by initPreview; until then onTouch ignores touches, and surfaceChanged and
     * openCamera post message 2 to run it.
     */
    private boolean previewReady;
    private static boolean verboseLogging = true;
    /**
     * Set together with cameraError when openThread cannot open the camera; openCamera does
     * nothing while either is true.
     */
    private boolean cameraUnavailable = false;
    /**
     * Screen rotation in degrees at the last orientation update; surfaceChanged compares the
     * current rotation with it to decide whether to recompute.
     */
    private int screenRotation;
    /**
     * Cleared in onPause, onResume and onWindowFocusChanged; onWindowFocusChanged reopens the
     * camera only while it is true.
     */
    private boolean resumePending;
    /**
     * True from onPause until the next openCamera; frame, focus and message-5 handling check it so
     * they leave a released camera alone.
     */
    private boolean paused;
    /**
     * Target preview area: configureCameraSettings asks for the supported size whose area is
     * closest to 1280 × 720 = 921,600 pixels.
     */
    int previewWidth = 1280;
    int previewHeight = 720;
    /**
     * 0 when the preview is stopped or the camera released, 1 once the preview runs or a tap focus
     * completes, 2 while a tap-triggered autofocus runs, 3 after isFocusDone claims focus; frames
     * are cropped only in state 1.
     */
    private int focusState = 0;
    private boolean focusDone;
    private boolean cameraError = false;
    /**
     * Holder from the last surfaceChanged; null before that, and startPreviewSafely binds whatever
     * it holds.
     */
    SurfaceHolder surfaceHolder;
    /**
     * Opens the camera off the UI thread; onCreate joins it right after setting up the layout, and
     * any exception marks the camera as both errored and unavailable.
     */
    Thread openThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                camera = CameraUtils.openCameraWithRetry(EIDFrontCaptureActivity.this, cameraId);
            } catch (Exception e) {
                cameraError = true;
                cameraUnavailable = true;
            }
        }
    });
    /**
     * Blocks a second takePicture before the first completes; cleared on a snap and set again in
     * onPictureTaken or when the surface changes.
     */
    private boolean snapReady = false;
    /**
     * Removes a pending message 3, which would clear the flag again, before adding window flag
     * 128; allowScreenOff below undoes both.
     */
    private void keepScreenOn() {
        messageHandler.removeMessages(3);
        getWindow().addFlags(128);
    }


    /**
     * Registered by startPreviewSafely and removed by releaseCamera; its onError takes no action.
     */
    public class CameraErrorListener implements Camera.ErrorCallback {
        @Override
        public void onError(int error, Camera camera) {
        }
    }

    private void allowScreenOff() {
        messageHandler.removeMessages(3);
        getWindow().clearFlags(128);
    }

    /**
     * Reloads parameters from the camera, then applies the groups selected by flags: bit 1 for
     * frame rate, bit 4 for size, quality, focus, exposure and flash. startPreviewSafely passes
     * -1, whose bits are all set, so both run; onReset passes 4 for the second group only.
     */
    private void applyCameraParameters(int flags) {
        cameraParams = camera.getParameters();
        if ((flags & 1) != 0) {
            this.configureFrameRate();
        }

        if ((flags & 4) != 0) {
            this.configureCameraSettings();
        }

        // One push at the end commits everything the helpers changed on cameraParams.
        camera.setParameters(cameraParams);

    }

    /**
     * Picks the highest supported preview frame rate, e.g. [15, 24, 30] gives 30, and turns
     * stabilization off on devices that report it as supported.
     */
    private void configureFrameRate() {
        List<Integer> frameRates = cameraParams.getSupportedPreviewFrameRates();
        if (frameRates != null) {
            Integer maxRate = Collections.max(frameRates);
            cameraParams.setPreviewFrameRate(maxRate);
        }
        if ("true".equals(cameraParams.get("video-stabilization-supported"))) {
            cameraParams.set("video-stabilization", "false");
        }
    }

    private void configureCameraSettings() {
        int orientation = CameraHolder.getInstance().getCameraInfos()[cameraId].orientation;
        Camera.Size optimalSize = CameraUtils.findClosestCameraSize(this,
                cameraParams.getSupportedPreviewSizes(), previewWidth * previewHeight);
        Camera.Size previewSize = cameraParams.getPreviewSize();
        // When the camera already uses the best-matching size, the size block is skipped and only
        // the settings below are applied.
        if (!previewSize.equals(optimalSize)) {
            // The size is set as reported by the camera, whatever the sensor orientation.
            if (orientation != 0 && orientation != 180) {
                cameraParams.setPreviewSize(optimalSize.width, optimalSize.height);
            } else {
                cameraParams.setPreviewSize(optimalSize.width, optimalSize.height);
            }
            // The picture size defaults to the first supported one and is replaced by an exact
            // width-and-height match with the new preview size when one exists, so a 1280×720
            // preview gets a 1280×720 picture only if the camera lists it.
            Camera.Size pictureSize = cameraParams.getSupportedPictureSizes().get(0);
            for (Camera.Size size : cameraParams.getSupportedPictureSizes()) {
                if (size.width == optimalSize.width && size.height == optimalSize.height) {
                    pictureSize = size;
                    break;
                }
            }
            cameraParams.setPictureSize(pictureSize.width, pictureSize.height);
            // Sizes are committed and parameters reloaded here, so the settings below build on
            // what the camera accepted.
            camera.setParameters(cameraParams);
            cameraParams = camera.getParameters();
        }
        // JPEG quality comes from the device's high-quality camera profile for this camera id.
        int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(cameraId, CameraProfile.QUALITY_HIGH);
        cameraParams.setJpegQuality(jpegQuality);
        if (containsValue("auto", cameraParams.getSupportedWhiteBalance())) {
            cameraParams.setWhiteBalance("auto");
        }
        // The focus mode is whatever FocusManager currently picks from the modes given in
        // onCreate.
        String focusMode = focusManager.getFocusMode();
        cameraParams.setFocusMode(focusMode);
        // Exposure compensation is reset to 0 only when the supported range contains 0, e.g. min
        // -12 and max 12; a range such as 1..4 is left untouched.
        int maxExposure = cameraParams.getMaxExposureCompensation();
        if (cameraParams.getMinExposureCompensation() <= 0 && maxExposure >= 0) {
            cameraParams.setExposureCompensation(0);
        }
        if (containsValue("off", cameraParams.getSupportedFlashModes())) {
            cameraParams.setFlashMode("off");
        }
    }

    /**
     * Merges flags into pendingFlags. With no camera they are dropped; when focus is ready they
     * are applied at once; otherwise one message 4 is posted for 1 s later, which calls back with
     * 0 so the collected flags are retried without adding new ones.
     */
    private void scheduleParameterUpdate(int flags) {
        pendingFlags |= flags;
        if (camera == null) {
            pendingFlags = 0;
        } else {
            if (isFocusReady()) {
                applyCameraParameters(this.pendingFlags);
                pendingFlags = 0;
            } else if (!messageHandler.hasMessages(4)) {
                messageHandler.sendEmptyMessageDelayed(4, 1000L);
            }

        }
    }

    /**
     * Ready when the preview is idle in state 1 or FocusManager reports its focus finished.
     */
    private boolean isFocusReady() {
        return focusState == 1 || focusManager.isFocusFinished();
    }
    private void setFocusState(int state) {

        focusState = state;

    }
    /**
     * Completes a tap-triggered autofocus: state 2 goes back to 1 so frame cropping resumes,
     * FocusManager gets the result, and the auto mode forced by triggerAutoFocus is replaced by
     * FocusManager's choice. Callbacks arriving while paused are dropped, since onPause has
     * released the camera by then.
     */
    private final class AutoFocusListener implements Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (!paused) {
                if (focusState == 2) {
                    setFocusState(1);
                }

                focusManager.onAutoFocus(success);
                focusDone = true;
                String Focus_mode = focusManager.getFocusMode();
                cameraParams.setFocusMode(Focus_mode);
                EIDFrontCaptureActivity.this.camera.setParameters(cameraParams);
            }
        }
    }
    /**
     * Message codes: 2 runs initPreview, 3 clears window flag 128, 4 retries pending parameter
     * updates, 5 asks for the next preview frame; onPause removes 2 and 5.
     */
    private class CameraMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    EIDFrontCaptureActivity.this.initPreview();
                    return;
                case 3:
                    EIDFrontCaptureActivity.this.getWindow().clearFlags(128);
                    return;
                case 4:
                    EIDFrontCaptureActivity.this.scheduleParameterUpdate(0);
                    return;
                case 5:
                    // CropResultPoster can still queue message 5 after onPause has released the
                    // camera, so the paused check keeps this from using it.
                    if (!paused) {
                        camera.setOneShotPreviewCallback(EIDFrontCaptureActivity.this);
                    }
                default:
            }
        }
    }
    /**
     * Records the current screen rotation and sets the preview rotation computed from it and the
     * camera id; FrameCropTask reuses the stored displayOrientation.
     */
    private void updateDisplayOrientation() {
        screenRotation = CameraUtils.getScreenRotationDegrees(this);
        int resultRotation = CameraUtils.computeCameraRotation(screenRotation, cameraId);
        displayOrientation = resultRotation;
        camera.setDisplayOrientation(resultRotation);
    }
    /**
     * A failed bind releases the camera and leaves it null, so callers check camera before going
     * on.
     */
    private void bindPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (Throwable e) {
            releaseCamera();
        }

    }

    /**
     * Non-cancelable one-button dialog. With next, the button continues the flow: close=true back
     * to the caller in fragment mode, or finishing registration without the ID and opening
     * AddEmailActivity. Without next, it restarts the preview for another try.
     */
    private void showCaptureDialog(String content, boolean next) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(EIDFrontCaptureActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(content);
        dialog.setNegativeVisible(false);
        dialog.setPositiveText(next ? "Continue" : "Try again");
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {

            @Override
            public void onClick(SignUpAlertDialog dialog) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                if (next) {
                    // When opened for a result, the screen just returns close=true to the caller
                    // and skips the sign-up completion request.
                    if (getIntent().hasExtra("fragment")) {
                        Intent intent = new Intent();
                        intent.putExtra("close", true);
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        // showProgress is called before the request and hideProgress in both
                        // callbacks, so every outcome reaches hideProgress.
                        showProgress();
                        new ApiClient()
                                .getApiService()
                                .completeRegistrationWithoutEid(buildSessionParams())
                                .enqueue(new Callback<LoginPojo>() {
                                    @Override
                                    public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                        hideProgress();
                                        // Only a body that passes AlertHelper.checkResponse and
                                        // has status "success", compared ignoring case, stores the
                                        // token and moves on to AddEmailActivity.
                                        if (AlertHelper.checkResponse(response.body(), EIDFrontCaptureActivity.this)) {
                                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                // The session token from the response is stored in
                                                // AppSettings.sessionToken.
                                                AppSettings.sessionToken = response.body().getData().getSession_token();

                                                startActivity(new Intent(EIDFrontCaptureActivity.this, AddEmailActivity.class)
                                                        .putExtra("msg", response.body().getMsg())
                                                        .putExtra("data", response.body().getData())
                                                        .putExtra("code", response.body().getCode())
                                                        .putExtra("from", "signup"));

                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                                        hideProgress();
                                        showConnectionError();
                                    }
                                });
                    }
                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    // takePicture stops the preview, so it is restarted here for the next attempt
                    // while a camera is still held.
                    if (camera != null) {
                        camera.startPreview();

                    }

                }
            }
        });
        dialog.show();
    }
    /**
     * Uploads the saved crop as multipart field emirates_image_front with text parts "1", the app
     * version and the hash_id extra. Success opens SignUpScanBackEID with the same hash_id; a
     * failed status shows a dialog, counts code-"2" failures and restarts the preview; a network
     * failure restarts the preview and shows the connection error.
     */
    private void uploadFrontImage(String filepath) {
        File file = new File(filepath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("emirates_image_front", file.getName(), requestFile);
        RequestBody backId =
                RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody version =
                RequestBody.create(MediaType.parse("text/plain"), AppSettings.appVersion);
        RequestBody hashid =
                RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("hash_id"));

        // Both callbacks call hideProgress first, so the progress indicator ends with the request
        // whatever the outcome.
        showProgress();

        new ApiClient()
                .getApiService()
                .submitRegistrationStep6(body, backId, version, hashid)
                .enqueue(new Callback<EIDDetailPojo>() {
                    @Override
                    public void onResponse(Call<EIDDetailPojo> call, Response<EIDDetailPojo> response) {
                        hideProgress();
                        if (AlertHelper.checkResponse(response.body(), EIDFrontCaptureActivity.this)) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                startActivity(new Intent(EIDFrontCaptureActivity.this, SignUpScanBackEID.class)
                                        .putExtra("hash_id", getIntent().getStringExtra("hash_id")));
                            } else {

                                // captureFailures counts failures with code "2" since onResume reset
                                // it to 0. The check runs before the increment, so the continue
                                // dialog appears on the failure that follows two such failures.
                                if (AppSettings.captureFailures == 2) {
                                    showCaptureDialog("We could not capture the front of your Emirates ID.\n" +
                                            "Don't worry, we will prompt you to try again at a later date.", true);
                                } else {
                                    showErrorDialog(response.body().getMsg());
                                }

                                if (response.body().getCode().equals("2")) {
                                    AppSettings.captureFailures += 1;
                                }
                                if (camera != null) {
                                    camera.startPreview();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EIDDetailPojo> call, Throwable t) {
                        hideProgress();
                        if (camera != null) {
                            camera.startPreview();
                        }
                        showConnectionError();
                    }
                });
    }

    /**
     * Used when the intent has a "fragment" extra: sends only the image to updateEidStep1 and, on
     * success, returns RESULT_OK with an empty intent and finishes.
     */
    private void uploadFrontImageForResult(String filepath) {
        File file = new File(filepath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("emirates_image_front", file.getName(), requestFile);

        showProgress();

        new ApiClient()
                .getApiService()
                .updateEidStep1(body)
                .enqueue(new Callback<EIDDetailPojo>() {
                    @Override
                    public void onResponse(Call<EIDDetailPojo> call, Response<EIDDetailPojo> response) {
                        hideProgress();
                        if (AlertHelper.checkResponse(response.body(), EIDFrontCaptureActivity.this)) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {

                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {

                                // Shares captureFailures with uploadFrontImage. Once the count has
                                // passed 2 (a fourth code-"2" failure finds 3), the plain error
                                // dialog is shown again.
                                if (AppSettings.captureFailures == 2) {
                                    showCaptureDialog("We could not capture the front of your Emirates ID.\n" +
                                            "Don't worry, we will prompt you to try again at a later date.", true);
                                } else {
                                    showErrorDialog(response.body().getMsg());
                                }

                                if (response.body().getCode().equals("2")) {
                                    AppSettings.captureFailures += 1;
                                }
                                if (camera != null) {
                                    camera.startPreview();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EIDDetailPojo> call, Throwable t) {
                        hideProgress();
                        if (camera != null) {
                            camera.startPreview();
                        }
                        showConnectionError();
                    }
                });
    }
    /**
     * Skipped while paused or finishing. Stops a running preview first so the surface, orientation
     * and parameters can be reapplied, then starts it and sets state 1, which lets onPreviewFrame
     * hand frames to FrameCropTask.
     */
    private void startPreviewSafely() {
        if (!paused && !isFinishing()) {
            camera.setErrorCallback(errorListener);
            if (focusState != 0) {
                stopPreview();
            }

            // Binding can release the camera on failure, so camera is checked again right after.
            bindPreviewDisplay(surfaceHolder);
            if (camera == null) {
                return;
            }
            updateDisplayOrientation();
            // Arms the first one-shot frame callback; later frames are requested through message 5
            // by CropResultPoster.
            camera.setOneShotPreviewCallback(this);
            applyCameraParameters(-1);
            // When this runs on startThread from onCreate the field is still set and notify wakes
            // any thread waiting on its monitor; after onCreate sets it to null these blocks are
            // skipped.
            if (startThread != null) {
                synchronized (startThread) {
                    startThread.notify();
                }
            }

            // A failing startPreview releases the camera and returns before state 1 is set,
            // leaving focusState at 0.
            try {
                camera.startPreview();
            } catch (Throwable e) {
                releaseCamera();
                return;
            }

            setFocusState(1);
            if (startThread != null) {
                synchronized (startThread) {
                    startThread.notify();
                }
            }
        }
    }

    /**
     * State 0 marks the preview as stopped, which makes openCamera reopen the camera and
     * surfaceChanged restart the preview.
     */
    private void stopPreview() {
        if (camera == null) {
            return;
        }

        camera.stopPreview();
        setFocusState(0);
    }

    /**
     * Closes the camera through CameraHolder and resets the focus state; the null check lets
     * onPause and failure paths call it more than once.
     */
    private void releaseCamera() {
        if (camera != null) {
            CameraHolder.getInstance().closeCamera();
            camera.setErrorCallback(null);
            camera = null;
            setFocusState(0);
            focusManager.cancelFocus();
        }
    }

    /**
     * Form fields for completeRegistrationWithoutEid; hash_id is null when the intent lacks that
     * extra.
     */
    private Map<String, String> buildSessionParams() {

        Map<String, String> params = new HashMap<>();
        params.put("platform", "1");
        params.put("v", AppSettings.appVersion);
        params.put("hash_id", getIntent().getStringExtra("hash_id"));

        return params;
    }

    /**
     * FocusManager receives its own parameter snapshot, then cameraParams is reloaded so later
     * edits start from the camera's current values.
     */
    private void loadCameraParameters() {
        tempParams = camera.getParameters();
        tempParams.getFocusMode();

        this.focusManager.setParameters(tempParams);
        if (camera != null) {
            this.cameraParams = camera.getParameters();
        }

    }
    private int cameraId;
    /**
     * Runs once, from message 2: records the camera id and adjusts window brightness, then sets
     * previewReady, which enables touch focus.
     */
    private void initPreview() {
        if (!previewReady) {
            cameraId = CameraHolder.getInstance().getBackCameraId();
            CameraUtils.adjustBrightnessForAutoMode(getWindow(),
                    getContentResolver());
            previewReady = true;
        }
    }
    /**
     * Writes b as JPEG at quality 50 into the cache directory under type + current time in ms +
     * ".jpg", e.g. "Front" followed by the millisecond count. Exceptions from creating or writing
     * the file are caught, and the absolute path is returned either way.
     */
    public static String saveBitmapToFile(Context c, Bitmap b, String type) {
        File f = new File(c.getCacheDir(), type + System.currentTimeMillis() + ".jpg");
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try (OutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 50, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            c.getClass().getSimpleName();
        }
        return f.getAbsolutePath();
    }
    /**
     * Loads parameters and starts the preview off the UI thread; onCreate starts and joins it,
     * then drops the reference.
     */
    Thread startThread = new Thread(new Runnable() {
        @Override
        public void run() {
            loadCameraParameters();
            startPreviewSafely();
        }
    });
    /**
     * A null list counts as not containing the value, so a camera that reports no supported values
     * for a feature is left unchanged.
     */
    static private boolean containsValue(String value, List<String> values) {
        return values != null && values.indexOf(value) >= 0;
    }
    public void onCancelClick(View v) {
        finish();
    }

    public void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraId = CameraHolder.getInstance().getBackCameraId();
        // FocusManager chooses among these modes; configureCameraSettings and the autofocus
        // callback apply its choice.
        String[] focusmode = new String[]{"continuous-video", "auto",
                "continuous-picture"};
        this.focusManager = new FocusManager(focusmode);
        openThread.start();

        setContentView(R.layout.activity_eid_front_capture);
        this.focusBox = (FocusBoxView) findViewById(R.id.focus_box);
        focusBox.setType("front");
        previewView = findViewById(R.id.camera_preview);
        this.previewView.setOnTouchListener(this);
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        holder.addCallback(this);
        holder.setType(3);

        try {
            // Joining blocks the UI thread until the open finishes; after an open failure only
            // missing permissions are requested and the preview is not started.
            openThread.join();
            openThread = null;

            if (cameraError) {
                if (!hasAllPermissions()) {
                    requestMissingPermissions(permissions);
                }

                return;
            }
            if (cameraUnavailable) {
                CameraUtils.showFinishDialog(this, R.string.camera_disabled);
                return;
            }
        } catch (InterruptedException e) {
        }
        // startThread is also joined, so parameters are loaded and the preview started before
        // onCreate returns.
        startThread.start();

        try {
            startThread.join();
        } catch (InterruptedException e) {
        }

        startThread = null;


        requestCameraPermission();
    }


    /**
     * On API 23 and above, requests CAMERA with request code 1 when it is not granted; both
     * rationale branches make the same request.
     */
    public void requestCameraPermission() {

        if (Build.VERSION.SDK_INT >= 23) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                }
            }
        }
    }

    /**
     * Marks each occurrence of "front" with a span drawn in colour "#F1F4F4", without underline,
     * in the barlow_medium asset font. The search resumes after each match, e.g. the title from
     * onResume has one match spanning index 9 to 14; matching is case-sensitive, so "Front" would
     * stay plain.
     */
    public CharSequence buildHighlightedText(String text) {
        SpannableString spannableString = new SpannableString(text);

        String keyword = "front", mainString = spannableString.toString();
        int beginIndex = mainString.indexOf(keyword);


        while (beginIndex >= 0) {
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F1F4F4"));
                    ds.setUnderlineText(false);
                    ds.setTypeface(Typeface.createFromAsset(getAssets(),
                            "barlow_medium.otf"));
                }
            };
            spannableString.setSpan(clickableSpan1, beginIndex,
                    beginIndex + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            beginIndex = mainString.indexOf(keyword,
                    beginIndex + keyword.length());
        }


        return spannableString;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Vibrates for 200 ms when enabled; CropResultPoster calls it after storing a crop with
     * positive sharpness.
     */
    void vibrateOnCapture() {
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }
    /**
     * With a "fragment" extra the help screen opens in after-login mode; otherwise the sign-up
     * event is logged and the help screen also receives hash_id.
     */
    public void onNeedHelp(View v) {
        if (getIntent().hasExtra("fragment")) {
            startActivity(new Intent(this, NeedHelpScreenEid.class)
                    .putExtra("after_login", true));

        } else {
            clevertap.pushEvent("signup_front_eid_need_help");
            startActivity(new Intent(this, NeedHelpScreenEid.class)
                    .putExtra("after_login", false)
                    .putExtra("hash_id", getIntent().getStringExtra("hash_id")));
        }


    }

    /**
     * Marks paused before releasing, so callbacks that check it leave the camera alone, and
     * removes pending messages 2 and 5 for the same reason.
     */
    @Override
    protected void onPause() {
        resumePending = false;
        paused = true;
        stopPreview();
        releaseCamera();
        allowScreenOff();
        messageHandler.removeMessages(2);
        messageHandler.removeMessages(5);
        super.onPause();
    }

    /**
     * The upload is built from lastBitmap, the newest preview crop, rather than from data.
     * snapReady is restored on both branches so another tap works; with no crop yet, the preview
     * is only restarted.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        if (!getIntent().hasExtra("fragment")) {
            clevertap.pushEvent("signup_front_eid_capture");
        }

        if (lastBitmap != null) {
            snapReady = true;
            String path = saveBitmapToFile(this, lastBitmap, "Front");
            if (getIntent().hasExtra("fragment")) {
                uploadFrontImageForResult(path);
            } else {
                uploadFrontImage(path);
            }
        } else {
            snapReady = true;
            if (this.camera != null) {
                this.camera.startPreview();
            }
        }


    }

    /**
     * Frames arrive one at a time through one-shot callbacks. Outside state 1, e.g. during a tap
     * autofocus, the callback is re-armed without work; in state 1 the frame goes with its size
     * and format to a FrameCropTask on a new thread, whose result re-arms the callback through
     * CropResultPoster and message 5.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (paused) {
            return;
        } else {
            if (focusState != 1) {
                this.camera.setOneShotPreviewCallback(this);
            } else {
                int width = camera.getParameters().getPreviewSize().width;
                int height = camera.getParameters().getPreviewSize().height;
                int format = camera.getParameters().getPreviewFormat();
                (new Thread(new FrameCropTask(this, data, format, width, height, this))).start();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only request code 4999 is handled: a grant restarts this activity with the same
            // intent and no transition animation, anything else finishes it.
            case 4999: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent i = getIntent();
                    overridePendingTransition(0, 0);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(i);
                } else {
                    finish();
                }
                return;
            }
        }
    }

    /**
     * Each resume resets the failure counter used by the upload callbacks, refreshes the
     * highlighted title, re-enables vibration and reopens the camera.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppSettings.captureFailures = 0;
        tvTitle.setText(buildHighlightedText("Fill the front of your Emirates ID\ninside the frame"));
        vibrateEnabled = true;

        openCamera();
        resumePending = false;
    }

    /**
     * Does nothing after an open failure in onCreate. The camera is reopened only in state 0,
     * which onPause leaves after releasing it; a preview still running from onCreate is kept.
     * Message 2 is posted for initPreview once a surface exists, and the screen is kept on.
     */
    protected void openCamera() {
        if (!this.cameraError && !this.cameraUnavailable) {
            this.paused = false;
            if (this.focusState == 0) {
                try {

                    // An open or start failure here requests missing permissions and returns
                    // before the final keepScreenOn.
                    camera = CameraUtils.openCameraWithRetry(this, cameraId);
                    this.keepScreenOn();
                    this.loadCameraParameters();
                    this.startPreviewSafely();
                } catch (Exception e) {
                    if (!hasAllPermissions()) {
                        requestMissingPermissions(permissions);
                    }
                    return;
                }
            }

            if (surfaceHolder != null) {
                if (!previewReady) {
                    messageHandler.sendEmptyMessage(2);
                } else {
                    doNothing();
                }
            }
            keepScreenOn();
        }
    }

    private void doNothing() {

    }

    /**
     * The activity is passed as shutter and JPEG callback. snapReady is cleared after the attempt;
     * onPictureTaken or surfaceChanged sets it again.
     */
    public void onSnapClick(View v) {
        try {
            if (snapReady) {
                if (v != null && camera != null) {
                    camera.takePicture(this, null, null, this);
                }
                snapReady = false;
            }
        } catch (final Exception e) {

        }

    }
    @Override
    public void onShutter() {

    }
    /**
     * Consumes a touch only when a camera is previewing, initPreview has run, focusState is not 0,
     * 3 or 5, and the focus mode is neither null nor "infinity"; autofocus starts on action code 1
     * and exceptions from it are ignored.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (paused || camera == null || !previewReady || focusState == 3 || focusState == 0) {
            return false;
        }
        if (focusState == 5) {
            return false;
        }
        String FocusMode = this.cameraParams.getFocusMode();
        if (FocusMode != null && !"infinity".equals(FocusMode)) {


            if (event.getAction() == 1) {

                try {
                    triggerAutoFocus();
                } catch (Exception e) {

                }

            }

            return true;
        } else {
            return false;
        }
    }
    /**
     * Only when "auto" is supported: switches to auto, starts autofocus with AutoFocusListener and
     * enters state 2, which pauses frame cropping until the callback sets 1.
     */
    public void triggerAutoFocus() {
        if (FocusManager.isModeSupported("auto",
                cameraParams.getSupportedFocusModes())) {
            cameraParams.setFocusMode("auto");
            camera.setParameters(cameraParams);
            camera.autoFocus(autoFocusListener);
            setFocusState(2);
        }
    }
    /**
     * FocusManager callback: the first call outside state 3 claims it and returns true; further
     * calls return false until the state changes, as do calls without a camera.
     */
    @Override
    public boolean isFocusDone() {
        if (focusState == 3 || camera == null) {
            return false;
        } else {
            setFocusState(3);
            return true;
        }
    }
    /**
     * FocusManager callback: cancels autofocus, returns to state 1 unless in 3 or 4, and reapplies
     * only the settings group (flag 4), which restores FocusManager's focus mode.
     */
    @Override
    public void onReset() {
        camera.cancelAutoFocus();
        if (focusState != 4 && focusState != 3) {
            setFocusState(1);
        }

        applyCameraParameters(4);
    }
    /**
     * Each touch or key interaction re-adds the screen-on flag and drops a pending message 3.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        keepScreenOn();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            if (resumePending) {
                openCamera();
                this.resumePending = false;
            }

        }
    }
    /**
     * Remembers the holder and, with a camera open and the activity active, starts a stopped
     * preview or, for a running one, updates orientation after a rotation change and rebinds a
     * newly created surface. It then allows snapping and posts message 2 if initPreview has not
     * run.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() != null) {
            surfaceHolder = holder;
            if (camera == null) {
                return;
            }

            if (!paused && !isFinishing()) {
                if (focusState == 0) {
                    this.startPreviewSafely();
                } else {
                    if (CameraUtils.getScreenRotationDegrees(this) != screenRotation) {
                        updateDisplayOrientation();
                    }

                    if (holder.isCreating()) {
                        bindPreviewDisplay(holder);
                    }
                }
                snapReady = true;
                if (!previewReady) {
                    messageHandler.sendEmptyMessage(2);
                } else {
                    doNothing();
                }
            }

        }
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }
    /**
     * Only the preview stops here; the camera stays open until onPause releases it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopPreview();
    }

}
