/*
 * Runs on the UI thread once a preview frame has been processed: either keeps the processor's
 * bitmap and vibrates, or asks for another preview frame 30 ms later.
 */
package com.ixdebex.view.activity.SignUp;

class FrameDeliveryTask implements Runnable {
    final PreviewFrameProcessor processor;

    FrameDeliveryTask(PreviewFrameProcessor p) {
        this.processor = p;
    }

    @Override
    public void run() {
        if (processor.attempts > 0) {
            processor.owner.capturedBitmap = processor.frameBitmap;
            processor.owner.vibrateDevice();
        } else {
            processor.owner.uiHandler.sendMessageDelayed(processor.owner.uiHandler.obtainMessage(5), 30L);
        }
    }
}
