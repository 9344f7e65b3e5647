/*
 * Turns one raw camera preview frame into a rotated, mirrored and cropped bitmap on a background
 * thread. It stores the bitmap both on itself and on the owning activity, then hands control back
 * to the UI thread through FrameDeliveryTask.
 */
package com.ixdebex.view.activity.SignUp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.torvefen.scan.CameraUtils;

import java.io.ByteArrayOutputStream;

class PreviewFrameProcessor implements Runnable {
    final SelfieCaptureActivity owner;
    private final byte[] frameData;
    private final int frameFormat;
    private final int frameWidth;
    private final int frameHeight;
    private final SelfieCaptureActivity context;

    Bitmap frameBitmap;
    int attempts;

    PreviewFrameProcessor(SelfieCaptureActivity activity, byte[] data, int format, int width, int height, SelfieCaptureActivity ctx) {
        this.owner = activity;
        this.frameData = data;
        this.frameFormat = format;
        this.frameWidth = width;
        this.frameHeight = height;
        this.context = ctx;
    }

    @Override
    public void run() {
        // Convert the preview frame to a bitmap
        YuvImage yuvImage = new YuvImage(frameData, frameFormat, frameWidth, frameHeight, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole frame is encoded to JPEG at quality 100 and then decoded again to get a
        // Bitmap.
        yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, out);
        Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length);
        Matrix matrix = new Matrix();
        matrix.postRotate(owner.displayOrientation);
        // preScale(-1,1) is applied before the rotation by displayOrientation, so the frame is
        // flipped horizontally and then turned.
        matrix.preScale(-1,1);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Copies into an immutable ARGB_8888 bitmap so the rotated intermediate can be recycled
        // right away.
        Bitmap bmp = rotated.copy(Bitmap.Config.ARGB_8888, false);
        rotated.recycle();
        // Crops to the focus box rectangle; FrameDeliveryTask reads frameBitmap after this thread
        // finishes.
        frameBitmap = CameraUtils.cropBitmapToRect(context, bmp, owner.focusBox.getBox());
        owner.capturedBitmap = frameBitmap;
        owner.runOnUiThread(new FrameDeliveryTask(this));
    }
}
