/*
 * Runs on the UI thread after each frame: it keeps the frame with a vibration when found is
 * positive; otherwise, as with found at 0, it requests the next frame 30 ms later.
 */
package com.ixdebex.view.activity.SignUp;

class FrameResultRunnable implements Runnable {
    final FrameProcessor processor;

    FrameResultRunnable(FrameProcessor frameProcessor) {
        processor = frameProcessor;
    }

    @Override
    public void run() {
        if (processor.found > 0) {
            processor.activity.frameBitmap = processor.processedFrame;
            processor.activity.vibrate();
        } else {
            // Ask for the next preview frame
            processor.activity.handler.sendMessageDelayed(processor.activity.handler.obtainMessage(EIDBackCaptureActivity.REQUEST_PREVIEW_FRAME), 30);
        }
    }
}
