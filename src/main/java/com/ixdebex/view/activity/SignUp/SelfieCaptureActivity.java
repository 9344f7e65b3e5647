/*
 * Shows a front-camera preview for taking a selfie during sign-up and uploads the result. In
 * onCreate the camera is opened and its preview started on helper threads that the UI thread
 * joins. A one-shot preview callback then sends a frame to PreviewFrameProcessor, whose cropped
 * bitmap is stored in capturedBitmap. Tapping snap takes a picture, and onPictureTaken saves
 * capturedBitmap to the cache and uploads it: to the EID endpoint when the intent has a "fragment"
 * extra, and to the sign-up step otherwise. cameraState gates focusing, parameter updates and
 * frame handling, and onPause stops and releases the camera.
 */
package com.ixdebex.view.activity.SignUp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lantafen.camera.CameraHolder;
import com.lantafen.camera.FocusBoxImageView;
import com.lantafen.camera.FocusManager;
import com.torvefen.scan.CameraUtils;
import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;

import app.config.AppSettings;
import app.network.ApiClient;

import java.io.ByteArrayOutputStream;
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

/**
 * Implements the surface, preview, shutter, picture, focus-manager and touch callbacks itself, so
 * the camera, FocusManager and views call straight back into this instance.
 */
public class SelfieCaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, Camera.ShutterCallback, Camera.PictureCallback,
        FocusManager.FocusCallback, View.OnTouchListener {

    private static boolean debugLogging = true;


    /**
     * Installed on the camera at every startPreviewSafely, because a released camera's callback is
     * cleared in releaseCamera.
     */
    private final CameraErrorCallback errorCallback = new CameraErrorCallback();
    private final AutoFocusListener autoFocusListener = new AutoFocusListener();

    private View previewView;
    private int cameraId;


    private boolean paused;
    private Camera.Parameters currentParameters;

    private boolean cameraSetup; // whether the camera id and window brightness have been set up

    private boolean onResumePending; // if in onResume() pending (waiting for onWindowFocusChanged())

    private int lastDisplayRotation;
    /**
     * Degrees given to setDisplayOrientation; PreviewFrameProcessor also reads it to rotate each
     * frame, so it must be set before a frame is requested.
     */
    int displayOrientation;

    /**
     * Lets only one takePicture run at a time; onPictureTaken, surfaceChanged and onResume set it
     * back to true.
     */
    private boolean canCapture = false;

    protected Camera camera;

    /**
     * Besides the three named states, isFocusDone stores 3 and onTouch and onReset compare against
     * 3, 4 and 5 as raw numbers.
     */
    private int cameraState = STATE_IDLE;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREVIEW = 1;
    private static final int STATE_FOCUSING = 2;

    private boolean autoFocusDone;
    /**
     * Bit set of UPDATE_PARAM_* flags collected by scheduleParameterUpdate until the camera is
     * ready to take them.
     */
    private int pendingParamFlags;

    Thread cameraOpenThread;
    Thread previewThread;
    /**
     * Only the product of these, 1280 * 720 = 921,600 pixels, is used, as the target area when
     * choosing a supported preview size.
     */
    int previewWidth = 1280;
    int previewHeight = 720;
    private boolean vibrationEnabled;
    private boolean cameraFailed = false;


    private boolean cameraBlocked = false;




    /**
     * Built with the no-argument Handler constructor during activity construction, so it is bound
     * to the looper of the thread that constructs the activity.
     */
    final Handler uiHandler = new UiHandler();

    FocusManager focusManager;
    FocusBoxImageView focusBox;
    SurfaceHolder surfaceHolder;
    Camera.Parameters cameraParameters;
    /**
     * Latest cropped preview frame, written from the processing thread and from FrameDeliveryTask
     * and read by onPictureTaken; null until a frame has been processed.
     */
    Bitmap capturedBitmap;


    /**
     * Only builds the two helper threads; onCreate starts and joins them after cameraId and
     * focusManager are set.
     */
    public SelfieCaptureActivity() {

        cameraOpenThread = new Thread(new Runnable() {
            public void run() {
                try {
                    // cameraId is set in onCreate before this thread starts. Any exception sets
                    // both cameraFailed and cameraBlocked, which ends onCreate's setup early and
                    // makes openCamera return at once; neither flag is cleared in this class.
                    camera = CameraUtils.openCameraWithRetry(SelfieCaptureActivity.this, cameraId);
                } catch (Exception ex) {
                    cameraFailed = true;
                    cameraBlocked = true;
                }
            }
        });

        previewThread = new Thread(new Runnable() {
            public void run() {
                // Needs the camera opened by cameraOpenThread; runs while onCreate waits in join,
                // so the UI thread is blocked for the whole setup.
                loadCameraParameters();
                startPreviewSafely();
            }
        });
    }






    /**
     * Sends the saved selfie as multipart part "profile_image" with platform "1", the app version
     * and the hash_id extra. On success it opens ProfilePreviewActivity with the file path and
     * hash_id. On an error status it shows a dialog, counts code-"2" failures and restarts the
     * preview for a retake.
     */
    private void uploadProfileImage(final String filePath) {
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("profile_image", file.getName(), requestBody);

        RequestBody platformBody = RequestBody.create(
                MediaType.parse("text/plain"), "1");
        RequestBody versionBody = RequestBody.create(
                MediaType.parse("text/plain"), AppSettings.appVersion);
        RequestBody hashIdBody = RequestBody.create(
                MediaType.parse("text/plain"), getIntent().getStringExtra("hash_id"));

        showProgress();
        new ApiClient().getApiService().submitRegistrationStep8(fileBody, platformBody, versionBody, hashIdBody).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                hideProgress();

                if (AlertHelper.checkResponse(response.body(), SelfieCaptureActivity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        startActivity(new Intent(SelfieCaptureActivity.this, ProfilePreviewActivity.class).putExtra("image", filePath)
                                .putExtra("hash_id", SelfieCaptureActivity.this.getIntent().getStringExtra("hash_id")));
                    } else {
                        // Once two code-"2" failures have been counted since onResume reset the
                        // counter to 0, the finishing dialog is shown instead of the server
                        // message.
                        if (AppSettings.captureFailures == 2) {
                            showErrorDialog("We could not capture the selfie.\n" +
                                    "Don't worry, we will prompt you to try again at a later date.",true);
                        } else {
                            showErrorDialog(response.body().getMsg());
                        }
                        // The counter rises only after the dialog is chosen. Traced: the first and
                        // second code-"2" responses show the server message and move the counter
                        // to 1 and then 2, and the third shows the finishing dialog.
                        if(response.body().getCode().equals("2")){
                            ++AppSettings.captureFailures;
                        }
                        // takePicture leaves the preview stopped, so it is restarted here for
                        // another attempt.
                        if (camera != null) {
                            camera.startPreview();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable throwable) {
                hideProgress();

                // Restarts the preview stopped by takePicture before reporting the network
                // failure.
                if (camera != null) {
                    camera.startPreview();
                }
                showConnectionError();
            }
        });
    }


    /**
     * Does nothing when no camera is open. Resetting to STATE_IDLE is what lets openCamera open a
     * fresh camera on the next resume.
     */
    private void releaseCamera() {
        if (camera != null) {
            CameraHolder.getInstance().closeCamera();
            camera.setErrorCallback(null);
            camera = null;
            setCameraState(STATE_IDLE);
            focusManager.cancelFocus();
        }
    }

    /**
     * Form fields for completeRegistrationWithoutEid: platform "1", the app version and the
     * hash_id extra this activity was started with.
     */
    private Map<String, String> buildSessionParams() {
        HashMap<String, String> params = new HashMap<>();

        params.put("platform", "1");
        params.put("v", AppSettings.appVersion);
        params.put("hash_id", getIntent().getStringExtra("hash_id"));

        return params;
    }


    /**
     * Requires an open camera, because getParameters is called on it first. focusManager gets one
     * copy of the parameters, and a second copy in cameraParameters is the one later setters edit
     * and write back.
     */
    private void loadCameraParameters() {
        currentParameters = camera.getParameters();
        currentParameters.getFocusMode();
        focusManager.setParameters(currentParameters);
        if (camera != null) {
            cameraParameters = camera.getParameters();
        }
    }


    /**
     * Posted through MSG_INIT_CAMERA_ID; cameraSetup turns repeat messages into no-ops. It also
     * adjusts window brightness, and onTouch ignores touches until cameraSetup is true.
     */
    private void initCameraId() {

        if (cameraSetup) {
            // do nothing if camera has been already setup
            return;
        }
        cameraId = CameraHolder.getInstance().getFrontCameraId();
        CameraUtils.adjustBrightnessForAutoMode(getWindow(), getContentResolver());
        cameraSetup = true;

    }

    /**
     * True while previewing, or when focusManager reports its focus pass finished;
     * scheduleParameterUpdate applies parameters only in that case.
     */
    private boolean isReadyForCapture() {
        return cameraState == STATE_PREVIEW || focusManager.isFocusFinished();
    }

    /**
     * Tolerates null, since Camera.Parameters returns null supported-value lists for features a
     * camera lacks.
     */
    private static boolean listContains(String value, List<String> list) {
        return list != null && list.indexOf(value) >= 0;
    }

    /**
     * Cancels any queued allow-screen-off message first, so a delayed one cannot clear the flag
     * right after it is set.
     */
    private void keepScreenOn() {
        uiHandler.removeMessages(MSG_ALLOW_SCREEN_OFF);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Message codes for uiHandler; FrameDeliveryTask posts 5 as a literal to request another
     * preview frame.
     */
    private static final int MSG_INIT_CAMERA_ID = 2;
    private static final int MSG_ALLOW_SCREEN_OFF = 3;
    private static final int MSG_UPDATE_PARAMETER = 4;
    private static final int MSG_ONE_SHOT_PREVIEW_CALLBACK = 5;


    private void allowScreenOff() {
        uiHandler.removeMessages(MSG_ALLOW_SCREEN_OFF);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Bit flags for applyParameterFlags: 1 sets frame rate and stabilization, and 4 sets size,
     * JPEG quality, white balance, focus, exposure and flash. -1 has every bit set, so both groups
     * run.
     */
    private static final int UPDATE_PARAM_INITIALIZE = 1;
    private static final int UPDATE_PARAM_PREFERENCE = 4;
    private static final int UPDATE_PARAM_ALL = -1;


    /**
     * Re-reads the camera's parameters, lets the flagged helpers edit cameraParameters, then
     * writes them back in one setParameters call. Example: -1 & 1 and -1 & 4 are both non-zero, so
     * UPDATE_PARAM_ALL runs both helpers, while 4 & 1 is 0, so UPDATE_PARAM_PREFERENCE runs only
     * configureCameraSize.
     */
    private void applyParameterFlags(int flags) {
        cameraParameters = camera.getParameters();

        if ((flags & UPDATE_PARAM_INITIALIZE) != 0) {
            configurePreviewFrameRate();
        }

        if ((flags & UPDATE_PARAM_PREFERENCE) != 0) {
            configureCameraSize();
        }
        camera.setParameters(cameraParameters);
    }


    /**
     * Merges the flags into pendingParamFlags and applies all pending flags when the camera is
     * ready. Otherwise at most one MSG_UPDATE_PARAMETER retry is queued, and its handler passes 0,
     * so only flags already pending are applied. With no camera, the pending flags are dropped.
     */
    private void scheduleParameterUpdate(int flags) {
        pendingParamFlags |= flags;
        if (camera == null) {
            pendingParamFlags = 0;
            return;
        }

        if (isReadyForCapture()) {
            applyParameterFlags(pendingParamFlags);
            pendingParamFlags = 0;
        } else if (!uiHandler.hasMessages(MSG_UPDATE_PARAMETER)) {
            // Retry after one second.
            uiHandler.sendEmptyMessageDelayed(MSG_UPDATE_PARAMETER, 1000L);
        }
    }


    private void setCameraState(int state) {
        cameraState = state;
    }


    /**
     * Stores the screen rotation so surfaceChanged can tell when it has changed, then derives the
     * camera's display orientation from that rotation and cameraId.
     */
    private void updateDisplayOrientation() {
        lastDisplayRotation = CameraUtils.getScreenRotationDegrees(this);
        displayOrientation = CameraUtils.computeCameraRotation(lastDisplayRotation, cameraId);
        camera.setDisplayOrientation(displayOrientation);
    }

    /**
     * Assumes that camera != null
     */
    private void setPreviewHolder(SurfaceHolder surfacePreviewHolder) {
        // A failure releases the camera before rethrowing, so no half-configured camera stays
        // open.
        try {
            camera.setPreviewDisplay(surfacePreviewHolder);
        } catch (Throwable ex) {
            releaseCamera();
            throw new RuntimeException("setPreviewDisplay failed", ex);
        }
    }

    /**
     * Non-cancellable dialog with a single button. With isFinish the button reads "Continue" and
     * either completes registration without the EID (no "fragment" extra) or returns RESULT_OK
     * with close=true to the caller. Otherwise it reads "Try again" and restarts the preview.
     */
    private void showErrorDialog(String message,boolean isFinish) {
        SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(this);
        signUpAlertDialog.setCanceledOnTouchOutside(false);
        signUpAlertDialog.setCancelable(false);
        signUpAlertDialog.setMessage(message);
        signUpAlertDialog.setNegativeVisible(false);
        signUpAlertDialog.setPositiveText(isFinish ? "Continue" : "Try again");
        signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog alertDialog) {

                // The dialog is dismissed only while the activity is not finishing.
                if (!isFinishing()) {
                    alertDialog.dismiss();
                }


                if (isFinish) {
                    if(!getIntent().hasExtra("fragment")){
                        showProgress();
                        new ApiClient().getApiService().completeRegistrationWithoutEid(buildSessionParams()).enqueue(new Callback<LoginPojo>() {
                            @Override
                            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                hideProgress();

                                if (AlertHelper.checkResponse(response.body(), SelfieCaptureActivity.this)) {
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                        // The session token is stored in AppSettings before
                                        // AddEmailActivity is opened with the response's message,
                                        // data and code.
                                        AppSettings.sessionToken = response.body().getData().getSession_token();
                                        startActivity(new Intent(SelfieCaptureActivity.this, AddEmailActivity.class)
                                                .putExtra("msg", response.body().getMsg()).putExtra("data", response.body().getData())
                                                .putExtra("code", response.body().getCode()).putExtra("from","signup"));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginPojo> call, Throwable throwable) {
                                hideProgress();
                                showConnectionError();
                            }
                        });
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("close",true);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }

                } else {
                    if (!isFinishing()) {
                        alertDialog.dismiss();
                    }
                    // Restarts the preview that takePicture stopped; this needs the camera to
                    // still be open.
                    camera.startPreview();
                }
            }
        });
        signUpAlertDialog.show();
    }


    // This can only be called after the camera is opened.
    private void startPreviewSafely() {
        // Returns early after onPause or while finishing, because onPause releases the camera.
        if (paused || isFinishing()) {
            return;
        }

        camera.setErrorCallback(errorCallback);

        if (cameraState != STATE_IDLE) {
            // Stop a preview that is still running before starting it again.
            stopPreviewSafely();
        }
        setPreviewHolder(surfaceHolder);
        // displayOrientation is computed before the one-shot frame callback is armed, because
        // PreviewFrameProcessor reads it to rotate that frame.
        updateDisplayOrientation();
        camera.setOneShotPreviewCallback(this);
        applyParameterFlags(UPDATE_PARAM_ALL);
        if (previewThread != null) {
            synchronized (previewThread) {
                previewThread.notify();
            }
        }
        try {
            // If the start fails, releaseCamera closes the camera and resets cameraState to idle.
            camera.startPreview();
        } catch (Throwable ex) {
            releaseCamera();
            return;
        }
        // STATE_PREVIEW is set only after a successful start, and onPreviewFrame requires it
        // before it processes a frame.
        setCameraState(STATE_PREVIEW);
        if (previewThread != null) {
            synchronized (previewThread) {
                previewThread.notify();
            }
        }
    }

    /**
     * No-op without a camera; otherwise it stops the preview and marks the state idle, so the next
     * surfaceChanged starts the preview again.
     */
    private void stopPreviewSafely() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        setCameraState(STATE_IDLE);
    }



    /**
     * Writes the bitmap as a quality-50 JPEG into the app cache and returns its absolute path. The
     * file name is image_name, then the current time in milliseconds, then ".jpg", so "profile"
     * gives profile followed by that number.
     */
    public static String saveBitmapToCache(final Context context, Bitmap finalBitmap, String image_name) {
        File myDir = new File(context.getCacheDir(), image_name + System.currentTimeMillis() + ".jpg");
        try {
            myDir.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned whether or not creating or writing the file succeeded; exceptions
        // from both steps are caught here.
        try (OutputStream output = new FileOutputStream(myDir)) {

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
            output.flush();
            output.close();
        } catch (Exception e) {
            context.getClass().getSimpleName();

        }

        return myDir.getAbsolutePath();
    }


    /**
     * Picks the highest frame rate the camera lists (for example, 15, 24 and 30 gives 30), and
     * turns video stabilization off only where the camera reports it as supported.
     */
    private void configurePreviewFrameRate() {
        List<Integer> frameRates = cameraParameters.getSupportedPreviewFrameRates();
        if (frameRates != null) {
            Integer max = Collections.max(frameRates);
            cameraParameters.setPreviewFrameRate(max);
        }
        // Disable video stabilization.
        String vstabSupported = cameraParameters.get("video-stabilization-supported");
        if ("true".equals(vstabSupported)) {
            cameraParameters.set("video-stabilization", "false");
        }
    }


    private void configureCameraSize() {
        // Chooses the preview size whose area is closest to 1280 × 720. The size is set as
        // reported by the camera, whatever the sensor orientation.
        int sensorOri = CameraHolder.getInstance().getCameraInfos()[cameraId].orientation;

        List<Camera.Size> supported = cameraParameters.getSupportedPreviewSizes();

        Camera.Size optimalSize = CameraUtils.findClosestCameraSize(this, supported, previewWidth * previewHeight);

        Camera.Size original = cameraParameters.getPreviewSize();
        String msg = " Sensor[" + cameraId + "]'s orientation is " + sensorOri;
        // When the chosen size differs, it is applied to the camera at once and the parameters are
        // re-read, so the remaining settings build on what the camera accepted.
        if (!original.equals(optimalSize)) {
            if (sensorOri != 0 && sensorOri != 180) {
                cameraParameters.setPreviewSize(optimalSize.width, optimalSize.height);
            } else {
                cameraParameters.setPreviewSize(optimalSize.width, optimalSize.height);
            }
            camera.setParameters(cameraParameters);
            cameraParameters = camera.getParameters();
        }
        msg = "[" + optimalSize.width + "x" + optimalSize.height + "]";


        // JPEG quality comes from the high-quality camera profile for this camera id.
        int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(cameraId, CameraProfile.QUALITY_HIGH);
        cameraParameters.setJpegQuality(jpegQuality);

        // For the following settings, we need to check if the settings are supported
        // by the camera. If not, we will use the default camera setting.
        if (listContains(Camera.Parameters.WHITE_BALANCE_AUTO, cameraParameters.getSupportedWhiteBalance())) {
            cameraParameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        }

        // The focus mode comes from focusManager, which onCreate built with the continuous-video,
        // auto and continuous-picture modes.
        String focusMode = focusManager.getFocusMode();
        cameraParameters.setFocusMode(focusMode);


        int aeMin = cameraParameters.getMinExposureCompensation();
        int aeMax = cameraParameters.getMaxExposureCompensation();
        // Exposure compensation is reset to 0 only when 0 lies inside the supported range; a
        // camera reporting 0 for both minimum and maximum also passes.
        if (aeMin <= 0 && aeMax >= 0) {
            cameraParameters.setExposureCompensation(0);
        }

        if (listContains(Camera.Parameters.FLASH_MODE_OFF, cameraParameters.getSupportedFlashModes())) {
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }

        msg = "focusMode=" + cameraParameters.getFocusMode();
    }

    /**
     * Used when the intent has a "fragment" extra. It uploads the image to updateEidStep3 under
     * the same "profile_image" part and, on success, returns the path as extra "image" with
     * RESULT_OK and finishes. Error handling matches uploadProfileImage, including the failure
     * counter.
     */
    private void uploadFrontIdImage(final String filePath) {
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("profile_image", file.getName(), requestBody);


        showProgress();
        new ApiClient().getApiService().updateEidStep3(fileBody).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                hideProgress();

                if (AlertHelper.checkResponse(response.body(), SelfieCaptureActivity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Intent frontIntent = new Intent();
                        frontIntent.putExtra("image", filePath);
                        setResult(RESULT_OK, frontIntent);
                        finish();
                    } else {
                        if (AppSettings.captureFailures == 2) {
                            showErrorDialog("We could not capture the selfie.\n" +
                                    "Don't worry, we will prompt you to try again at a later date.",true);
                        } else {
                            showErrorDialog(response.body().getMsg());
                        }
                        if(response.body().getCode().equals("2")){
                            ++AppSettings.captureFailures;
                        }
                        if (camera != null) {
                            camera.startPreview();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable throwable) {
                hideProgress();

                if (camera != null) {
                    camera.startPreview();
                }
                showConnectionError();
            }
        });
    }


    /**
     * Start Auto focus.
     */
    public void triggerAutoFocus() {
        // Does nothing when "auto" is not supported. Otherwise it switches to auto focus, starts a
        // focus pass and enters STATE_FOCUSING; AutoFocusListener later writes focusManager's mode
        // back.
        if (!FocusManager.isModeSupported("auto", cameraParameters.getSupportedFocusModes())) {
            return;
        }
        cameraParameters.setFocusMode("auto");
        camera.setParameters(cameraParameters);
        camera.autoFocus(autoFocusListener);
        setCameraState(STATE_FOCUSING);
    }


    /**
     * Called from onResume and onWindowFocusChanged; it returns at once after the open thread has
     * failed.
     */
    protected void openCamera() {
        if (cameraFailed) {
            return;
        }
        if (cameraBlocked) {
            return;
        }
        paused = false;

        // Only an idle camera is reopened. releaseCamera in onPause leaves the state idle, so each
        // resume opens a new camera and starts its preview.
        if (cameraState == STATE_IDLE) {
            try {
                camera = CameraUtils.openCameraWithRetry(this,cameraId);
                keepScreenOn();
                loadCameraParameters();
                startPreviewSafely();


            } catch (Exception ex) {

                // An open failure here requests any missing permissions and then stops, without
                // retrying.
                if (!hasAllPermissions()) {
                    requestMissingPermissions(permissions);
                }
                return;
            }

        }

        // Once a surface exists, the one-time camera id and brightness setup is posted if it has
        // not run yet.
        if (surfaceHolder != null) {
            if (!cameraSetup) {
                uiHandler.sendEmptyMessage(MSG_INIT_CAMERA_ID);
            } else {
                onPreviewReady();
            }
        }

        keepScreenOn();
    }









    /**
     * On Android 6.0 and later, requests CAMERA with request code 1 when it is not granted; both
     * rationale branches send the same request.
     */
    public void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            1);


                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            1);
                }
            }
        }
    }


    /**
     * Gives a 200 ms vibration once onResume has enabled vibration; FrameDeliveryTask calls it on
     * the UI thread.
     */
    void vibrateDevice() {
        if (vibrationEnabled) {
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(200);
        }
    }

    public void onCancelClick(View view) {
        finish();
    }


    public void onCloseClick(View view) {
        finish();
    }


    /**
     * Order matters: cameraId and focusManager must exist before the open thread starts, and the
     * open thread is joined before the preview thread, which needs the opened camera.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        cameraId = CameraHolder.getInstance().getFrontCameraId();
        String[] focusModes = new String[]{
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                Camera.Parameters.FOCUS_MODE_AUTO,
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE};

        focusManager = new FocusManager(focusModes);



        // The camera opens while the layout is inflated; onCreate then waits for it in join.
        cameraOpenThread.start();
        setContentView(R.layout.activity_selfie_capture);

        focusBox = (FocusBoxImageView) findViewById(R.id.focus_box);

        previewView = findViewById(R.id.camera_preview);
        previewView.setOnTouchListener(this);
        SurfaceHolder preview = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        preview.addCallback(this);
        preview.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);


        try {
            cameraOpenThread.join();
            cameraOpenThread = null;
            // On failure the preview thread is not started; missing permissions are requested
            // instead.
            if (cameraFailed) {
                if (!hasAllPermissions()) {
                    requestMissingPermissions(permissions);
                }
                return;
            }
            if (cameraBlocked) {
                CameraUtils.showFinishDialog(this, R.string.camera_disabled);
                return;
            }
        } catch (InterruptedException ex) {
            // ignore
        }
        // Joined at once, so preview setup finishes on that thread before onCreate continues.
        previewThread.start();

        try {
            previewThread.join();
        } catch (InterruptedException ex) {
            // ignore
        }
        previewThread = null;



        requestCameraPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs the deferred work posted by this activity and by FrameDeliveryTask on the handler's
     * looper.
     */
    private class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT_CAMERA_ID:
                    initCameraId();
                    break;
                case MSG_ALLOW_SCREEN_OFF:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case MSG_UPDATE_PARAMETER:
                    // Passing 0 adds no new flags, so this retry only applies flags that are
                    // already pending.
                    scheduleParameterUpdate(0);
                    break;
                case MSG_ONE_SHOT_PREVIEW_CALLBACK:
                    // Frame requests that arrive after onPause are dropped, because the camera has
                    // been released by then.
                    if (!paused) {
                        camera.setOneShotPreviewCallback(SelfieCaptureActivity.this);
                    }
                    break;
            }
        }
    }



    public void onNeedHelp(View view) {
        clevertap.pushEvent("signup_take_selfie_need_help");
        startActivity(new Intent(SelfieCaptureActivity.this, NeedHelpScreen.class));
    }


    /**
     * Sets paused first so that callbacks arriving during teardown return early. It then stops the
     * preview, releases the camera, lets the screen turn off and drops queued camera-id and
     * frame-request messages.
     */
    @Override
    protected void onPause() {
        onResumePending = false;  // cancel onResume()
        paused = true;
        stopPreviewSafely();
        releaseCamera();

        allowScreenOff();
        uiHandler.removeMessages(MSG_INIT_CAMERA_ID);
        uiHandler.removeMessages(MSG_ONE_SHOT_PREVIEW_CALLBACK);
        super.onPause();
    }


    /**
     * The JPEG bytes from takePicture are not used; the image uploaded is capturedBitmap, the last
     * cropped preview frame. Without one, capture is re-enabled and the preview restarted.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        if(!getIntent().hasExtra("fragment")){
            clevertap.pushEvent("signup_take_selfie_capture");
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (capturedBitmap != null) {
            capturedBitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);

            canCapture = true;
            // Saved as a JPEG in the cache; the "fragment" extra selects the EID upload, and
            // otherwise the sign-up selfie upload runs.
            String filePath = saveBitmapToCache(this, capturedBitmap, "profile");
            if (getIntent().hasExtra("fragment")) {
                uploadFrontIdImage(filePath);
            } else {
                uploadProfileImage(filePath);
            }
        } else {
            canCapture = true;
            camera.startPreview();
        }
    }


    /**
     * Runs once each time the one-shot callback is armed. A frame that arrives while previewing
     * goes to a new PreviewFrameProcessor thread, and the next frame is requested later through
     * FrameDeliveryTask's delayed message.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (paused) {
            return;
        }

        if (cameraState != STATE_PREVIEW) {
            // Camera is busy. Ignore this frame and wait for the next one.
            camera.setOneShotPreviewCallback(this);
            return;
        }
        // Size and format are read from the camera's current parameters, so YuvImage interprets
        // the buffer with the dimensions the frame was produced at.
        int bitmapWidth = cam.getParameters().getPreviewSize().width;
        int bitmapHeight = cam.getParameters().getPreviewSize().height;

        int format = cam.getParameters().getPreviewFormat();
        new Thread(new PreviewFrameProcessor(SelfieCaptureActivity.this, data, format, bitmapWidth, bitmapHeight, SelfieCaptureActivity.this)).start();
    }

    /**
     * For request code 4999, a granted first result restarts this activity with the same intent
     * and no transition animation, so onCreate's camera setup runs again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4999) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        }


    }

    /**
     * Resets the failure counter used by the upload handlers and re-enables capture and vibration,
     * then reopens the camera that onPause released.
     */
    @Override
    protected void onResume() {
        super.onResume();
        vibrationEnabled = true;
        AppSettings.captureFailures = 0;
        canCapture = true;

        openCamera();

        onResumePending = false;
    }


    /**
     * canCapture is cleared after takePicture, so extra taps are ignored until it is set again; if
     * takePicture throws, the exception is caught and canCapture stays true, so the tap can be
     * repeated.
     */
    public void onSnapClick(View view) {
        try {
            if (canCapture) {
                if (camera != null) {
                    camera.takePicture(SelfieCaptureActivity.this, null, null, SelfieCaptureActivity.this);
                }
                canCapture = false;
            }
        } catch (Exception e) {
        }

    }


    /**
     * Only ACTION_UP starts auto focus, but any touch that passes the checks is consumed by
     * returning true, even if focusing throws.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (paused || camera == null || !cameraSetup) {
            return false;
        }

        // Touch focus only while the camera is previewing or focusing.
        if (cameraState == 3 || cameraState == STATE_IDLE || cameraState == 5) {
            return false;
        }

        String focusMode = cameraParameters.getFocusMode();
        // Infinity or unset focus modes cannot be refocused, so the touch is not consumed.
        if (focusMode == null || Camera.Parameters.FOCUS_MODE_INFINITY.equals(focusMode)) {
            return false;
        }

        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                triggerAutoFocus();
            }
        } catch (Exception ex) {

        }
        return true;
    }


    /**
     * Only CAMERA_ERROR_SERVER_DIED is acted on; other error codes are ignored.
     */
    public class CameraErrorCallback implements Camera.ErrorCallback {

        @Override
        public void onError(int error, Camera camera) {
            if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
                // Closing the app is better than creating a new Camera object.
                throw new RuntimeException("Media server died.");
            }
        }
    }


    /**
     * Called whenever the widget has a user interaction (click, keypress).
     */
    @Override
    public void onUserInteraction() {
        // Each interaction re-asserts keep-screen-on and cancels any queued allow-screen-off
        // message.
        super.onUserInteraction();
        keepScreenOn();
    }

    /**
     * Opens the camera only when focus returns while onResumePending is set; onResume and onPause
     * both clear that flag.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (debugLogging) {
            String msg = "onWindowFocusChanged.hasFocus=" + hasFocus
                    + ".mOnResumePending=" + onResumePending;
        }
        if (hasFocus && onResumePending) {
            openCamera();
            onResumePending = false;
        }
    }

    @Override
    public void onShutter() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * Saves the holder even when no camera is open, so a later startPreviewSafely can attach it.
     * With an idle camera it starts the preview; otherwise it updates the orientation only if the
     * screen rotation changed, and re-attaches a surface that is still being created.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        surfaceHolder = holder;
        if (camera == null) {
            return;
        }
        if (paused || isFinishing()) {
            return;
        }

        if (cameraState == STATE_IDLE) {
            startPreviewSafely();
        } else {
            int orientation = CameraUtils.getScreenRotationDegrees(this);
            if (orientation != lastDisplayRotation) {
                updateDisplayOrientation();
            }
            if (holder.isCreating()) {
                // Set preview display if the surface is being created. Preview was
                // already started.
                setPreviewHolder(holder);
            }
        }

        // Each usable surface change re-enables capture, then either posts the one-time camera
        // setup or calls onPreviewReady if that setup has run.
        canCapture = true;
        if (!cameraSetup) {
            uiHandler.sendEmptyMessage(MSG_INIT_CAMERA_ID);
        } else {
            onPreviewReady();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stopping returns the state to idle, so the next surfaceChanged starts a new preview.
        stopPreviewSafely();
    }


    private void onPreviewReady() {

    }


    /**
     * Ends a focus pass started by triggerAutoFocus: it returns to STATE_PREVIEW, reports the
     * result to focusManager and writes the manager's focus mode back in place of the "auto" mode
     * set for the pass.
     */
    private final class AutoFocusListener implements Camera.AutoFocusCallback {

        @Override
        public void onAutoFocus(
                boolean focused, Camera camera) {

            // Ignored after onPause, when the camera may already be released.
            if (paused) {
                return;
            }

            if (cameraState == STATE_FOCUSING) {
                setCameraState(STATE_PREVIEW);
            }

            focusManager.onAutoFocus(focused);

            autoFocusDone = true;

            String focusMode = focusManager.getFocusMode();

            cameraParameters.setFocusMode(focusMode);

            SelfieCaptureActivity.this.camera.setParameters(cameraParameters);

        }

    }


    /**
     * FocusManager callback. With an open camera whose state is not 3, it sets state 3 and returns
     * true; otherwise it returns false. So a second call right after the first returns false.
     */
    @Override
    public boolean isFocusDone() {
        if (cameraState != 3 && camera != null) {
            setCameraState(3);
            return true;
        }
        return false;
    }

    /**
     * Requires an open camera. It cancels any focus pass and returns to STATE_PREVIEW unless the
     * state is 3 or 4, then reapplies the size, quality, focus, exposure and flash group of
     * parameters.
     */
    @Override
    public void onReset() {
        camera.cancelAutoFocus();
        if (cameraState != 4
                && cameraState != 3) {
            setCameraState(STATE_PREVIEW);
        }
        applyParameterFlags(UPDATE_PARAM_PREFERENCE);
    }


}
