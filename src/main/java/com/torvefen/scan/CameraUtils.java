/*
 * Static helpers for a camera scanning screen that share no state. They compute the preview
 * rotation from display and sensor orientation, pick the preview size closest to a target area,
 * and open the camera through CameraHolder with one retry. They also crop a captured bitmap to an
 * on-screen rectangle and show a dialog that finishes the activity. cropBitmapToRect calls
 * rotateBitmap for landscape input and recycles the bitmap it crops from, so callers must not
 * reuse that bitmap afterwards.
 */
package com.torvefen.scan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.provider.Settings;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import com.lantafen.camera.CameraHolder;
import com.lantafen.camera.DisplayUtil;

import java.util.List;

public class CameraUtils {

    /**
     * Throws AssertionError explicitly, so the check holds whether or not JVM assertions are
     * enabled.
     */
    public static void requireTrue(boolean mustBeTrue) {
        if (!mustBeTrue) throw new AssertionError();
    }

    /**
     * Standard display-orientation formula; front sensors are mirrored, hence the extra
     * subtraction from 360. Front with orientation 270 and screen 90: (270+90)%360=0, then
     * (360-0)%360=0. Back with orientation 90 and screen 270: (90-270+360)%360=180.
     */
    public static int computeCameraRotation(int screenRotationDegrees, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + screenRotationDegrees) % 360) % 360;
        } else {
            return (info.orientation - screenRotationDegrees + 360) % 360;
        }
    }

    /**
     * Any rotation value other than the three matched constants falls through to 0 degrees.
     */
    public static int getScreenRotationDegrees(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }
    @SuppressWarnings("deprecation")
    public static Bitmap cropBitmapToRect(Context ctx,Bitmap bmp, Rect rect) {

        // Each ratio is taken against the display width, even for height and top, because the
        // bitmap offsets below are all scaled by bitmap width; Math.pow(disp_w,-1) is simply
        // 1/disp_w.
        Point disp_size = DisplayUtil.getDisplaySize(ctx);
        int disp_w = disp_size.x;
        int disp_h = disp_size.y;

        float ratio_width;
        float ratio_height;
        float ratio_right;
        float ratio_top;


        int rect_w = rect.width();
        int rect_h = rect.height();
        // Holds rect.left despite its name, and becomes the crop's x offset.
        int rect_right = rect.left;
        int rect_top = rect.top;


        ratio_width = (float)(rect_w*Math.pow(disp_w,-1));
        ratio_height = (float)(rect_h*Math.pow(disp_w,-1));
        ratio_right = (float)(rect_right*Math.pow(disp_w,-1));
        // Distance from the screen's vertical centre up to the rect top, in display-width units:
        // display 1080x1920 with top 600 gives (960-600)/1080 ≈ 0.333.
        ratio_top = (float)(((disp_h/2)-rect_top)*Math.pow(disp_w,-1));

        // Turns a landscape bitmap upright so its width corresponds to the portrait screen width
        // used in the ratios.
        if(bmp.getWidth() > bmp.getHeight())
            bmp = rotateBitmap(bmp, 90);

        int bmp_w = bmp.getWidth();
        int bmp_h = bmp.getHeight();


        int r_right = (int)(ratio_right*bmp_w);
        // Places the crop top the same width-scaled distance above the bitmap's centre; for a
        // 720x1280 bitmap and ratio 0.333 that is 640-240 = 400.
        int r_top = (int)((bmp_h/2)-(ratio_top*bmp_w));
        int r_width = (int)(ratio_width*bmp_w);
        int r_height = (int)(ratio_height*bmp_w);

        // A negative top is clamped to 0; any other top is shifted down by 30 pixels.
        if(r_top<0)
            r_top = 0;
        else
            r_top+=30;

        Bitmap cropped = null;

        try{
            // Width is forced to at least 1 but height is not, so a zero height or a rectangle
            // running past the bitmap makes createBitmap throw, and the catch leaves cropped null.
            cropped = Bitmap.createBitmap(bmp, r_right,r_top, r_width<=0?1:r_width, r_height);
        }catch(Exception e){

        }

        // Recycles whichever bitmap was cropped: the rotated copy if rotation happened, otherwise
        // the caller's bitmap. The return value may be null.
        bmp.recycle();
        return cropped;
    }

    /*
     * Compute the Camera Size which is closest to the given area.
     */
    public static Camera.Size findClosestCameraSize(Activity activity, List<Camera.Size> sizes, int area) {
        // An empty list also yields null, since the loop never assigns bestSize.
        if (sizes == null) {
            return null;
        }
        Camera.Size bestSize = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Strict < keeps the first of equal candidates. Target 1920*1080=2073600: size
            // 1280x720 gives diff 1152000 and 1920x1080 gives 0, so the latter wins.
            int diff = Math.abs(area - size.width * size.height);
            if (diff < minDiff) {
                bestSize = size;
                minDiff = diff;
            }
        }
        return bestSize;
    }

    /**
     * Adjust the brightness of the screen corresponding to the Automatic mode.
     */
    public static void adjustBrightnessForAutoMode(Window window, ContentResolver resolver) {
        // Brightness mode 1 is automatic; only then is the window forced to 0.7, and a missing
        // setting reads as 0 and leaves the window untouched.
        if (Settings.System.getInt(resolver,  Settings.System.SCREEN_BRIGHTNESS_MODE,
                0) == 1) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = (float) 0.7;
            window.setAttributes(lp);
        }
    }

    /*
     * Opens the camera, retrying once after a short wait if the first attempt fails.
     */
    public static Camera openCameraWithRetry(Activity activity, int cameraId) throws Exception {
        final int RETRY_DELAY = 1000;  // milliseconds
        final int RETRY_TIME = 2;
        DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(
                Context.DEVICE_POLICY_SERVICE);
        // Null asks whether any device admin has disabled the camera; if so it throws at once
        // without trying to open.
        if (dpm.getCameraDisabled(null)) {
            throw new Exception();
        } else {

            // Two attempts one second apart: the last failure is rethrown, and an interrupt during
            // the wait is swallowed so the second attempt still runs.
            for (int i = 0; i < RETRY_TIME; ++i) {
                try {
                    return CameraHolder.getInstance().openCamera(cameraId);
                } catch (Exception ex) {
                    if (i == RETRY_TIME - 1) {
                        if ("eng".equals(Build.TYPE)) {
                            throw ex;
                        } else {
                            throw ex;
                        }
                    }
                    try {
                        Thread.sleep(RETRY_DELAY);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
        // Not reached in practice, since the final attempt either returns or rethrows.
        throw new Exception(new RuntimeException("Should never get here"));
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle)
    {
        // Rotates about the origin and createBitmap re-bases the result, so a 90-degree turn swaps
        // width and height; filtering is on for smoother pixels.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * The dialog cannot be cancelled, so only its ok button dismisses it, and that button always
     * finishes the activity; msgId must be a string resource id.
     */
    public static  void showFinishDialog(final Activity activity, int msgId)
    {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
        {
            @SuppressWarnings("deprecation")
            public void onClick(DialogInterface dialog, int btnId)
            {
                activity.finish();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setIconAttribute(android.R.attr.alertDialogIcon);
        builder.setTitle("");
        builder.setMessage(msgId);
        builder.setNeutralButton("ok", onClickListener);
        builder.show();
    }
}
