/*
 * Turns one raw preview frame into a bitmap of the focus-box area on a worker thread and hands it
 * back to the UI thread. run compresses the frame to JPEG, decodes it, rotates it by the
 * activity's displayOrientation, crops it to focusBox's rectangle, stores it in
 * activity.lastBitmap and posts a CropResultPoster, which reads croppedBitmap and sharpness.
 */
package com.ixdebex.view.activity.SignUp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.torvefen.scan.CameraUtils;

import java.io.ByteArrayOutputStream;

class FrameCropTask implements Runnable {
    Bitmap croppedBitmap;

    int sharpness;
    final EIDFrontCaptureActivity activity;
    final byte[] data;
    final int format;
    final int width;
    final int height;
    final EIDFrontCaptureActivity context;

    FrameCropTask(EIDFrontCaptureActivity activity, byte[] data, int format, int width, int height, EIDFrontCaptureActivity context) {
        this.activity = activity;
        this.data = data;
        this.format = format;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public void run() {
        // The whole frame is compressed at JPEG quality 80 and decoded back, which is how the
        // preview bytes become a Bitmap; a 1280×720 frame rotated by 90 gives 720×1280.
        YuvImage image = new YuvImage(data, format, width,
                height,  null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(
                new Rect(0, 0, image.getWidth(), image.getHeight()), 80, out);
        Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length);
        Matrix matrix = new Matrix();
        matrix.postRotate(activity.displayOrientation);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The copy is taken before recycle, so croppedBitmap stays valid even if createBitmap
        // returned the decoded bitmap itself.
        croppedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        bitmap.recycle();

        croppedBitmap = CameraUtils
                .cropBitmapToRect(context, croppedBitmap,  activity.focusBox.getBox());

        activity.lastBitmap = croppedBitmap;

        activity.runOnUiThread(new CropResultPoster(this));
    }
}
