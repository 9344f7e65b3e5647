/*
 * Turns one raw preview frame into the bitmap the activity uploads: it compresses it to JPEG,
 * decodes it, rotates it by displayOrientation and crops it to the focus box. The result goes into
 * frameBitmap on this worker thread, and a FrameResultRunnable is posted to the UI thread.
 */
package com.ixdebex.view.activity.SignUp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.torvefen.scan.CameraUtils;

import java.io.ByteArrayOutputStream;

class FrameProcessor implements Runnable {
    final EIDBackCaptureActivity activity;
    final byte[] data;
    final int format;
    final int width;
    final int height;
    final EIDBackCaptureActivity context;
    Bitmap processedFrame;
    // Never assigned, so it stays 0.
    int found;

    FrameProcessor(EIDBackCaptureActivity activity, byte[] data, int im_format, int w, int h, EIDBackCaptureActivity context) {
        this.activity = activity;
        this.data = data;
        this.format = im_format;
        this.width = w;
        this.height = h;
        this.context = context;
    }

    @Override
    public void run() {
        final YuvImage image = new YuvImage(data, format, width, height, null);
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        // YuvImage cannot be decoded directly, so the full frame is compressed to JPEG at quality
        // 100 and decoded back.
        image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, os);
        final Bitmap bitmap = BitmapFactory.decodeByteArray(os.toByteArray(), 0, os.toByteArray().length);
        final Matrix matrix = new Matrix();
        // Example: at 90 degrees a 1280×720 frame becomes 720×1280.
        matrix.postRotate(activity.displayOrientation);
        final Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        processedFrame = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, false);
        rotatedBitmap.recycle();
        processedFrame = CameraUtils.cropBitmapToRect(context, processedFrame, activity.focusBox.getBox());
        activity.frameBitmap = processedFrame;
        activity.runOnUiThread(new FrameResultRunnable(this));
    }
}
