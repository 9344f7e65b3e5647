/*
 * Runs on the UI thread after a frame crop: a positive sharpness keeps the cropped bitmap and
 * vibrates, otherwise message 5 is queued for 30 ms later to request another preview frame.
 */
package com.ixdebex.view.activity.SignUp;

import android.os.Message;

class CropResultPoster implements Runnable {
    final FrameCropTask cropTask;

    CropResultPoster(FrameCropTask croptask) {
        this.cropTask = croptask;
    }

    @Override
    public void run() {
        if (cropTask.sharpness > 0) {
            cropTask.activity.lastBitmap = cropTask.croppedBitmap;
            cropTask.activity.vibrateOnCapture();
        } else {
            Message msg = cropTask.activity.messageHandler.obtainMessage(5);
            cropTask.activity.messageHandler.sendMessageDelayed(msg, 30L);
        }

    }
}
