/*
 * Keeps one android.hardware.Camera for the whole process and lists the front and back cameras
 * once, at construction. openCamera opens a camera, or reconnects the held one, and raises
 * openCount. closeCamera lowers openCount and calls releaseIfIdle. If releaseTime is still in the
 * future, releaseIfIdle posts RELEASE_CAMERA to a background HandlerThread, whose handler checks
 * again under the same instance lock.
 */
package com.lantafen.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.torvefen.scan.CameraUtils;

import java.io.IOException;

public class CameraHolder {

	private class CameraHandler extends Handler {
		CameraHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// The counts are checked again under the lock, because openCamera may have reused the
			// camera after this message was posted.
			if (msg.what == RELEASE_CAMERA) {
				synchronized (CameraHolder.this) {
					if (openCount == 0 && camera != null) {
						releaseIfIdle();
					}
				}
			}
		}
	}

	private static final int RELEASE_CAMERA = 1;

	private static CameraHolder instance;
	private final Handler handler;
	private Camera.Parameters parameters;
	// can be accessed by handler
	private Camera camera;

	private int openCount = 0;

	private int openedCameraId = -1;
	private long releaseTime = 0;

	private int numberOfCameras;
	private Camera.CameraInfo[] cameraInfos;
	private int backCameraId = -1;
	private int frontCameraId = -1;

	// Called from closeCamera() and from the handler's thread.
	private synchronized void releaseIfIdle() {
		CameraUtils.requireTrue(openCount == 0);
		CameraUtils.requireTrue(camera != null);

		long now = System.currentTimeMillis();
		// For example, with releaseTime 500 ms ahead, the message fires 500 ms later and this
		// check runs again.
		if (now < releaseTime) {
			handler.sendEmptyMessageDelayed(RELEASE_CAMERA, releaseTime - now);
		} else {
			// Clearing camera and openedCameraId makes the next openCamera take the Camera.open
			// path.
			camera.release();
			camera = null;
			parameters = null;
			openedCameraId = -1;
		}
	}

	private CameraHolder() {
		// Delayed releases run on this dedicated looper thread, not on the caller's thread.
		HandlerThread handlerThread = new HandlerThread("CameraHolder");
		handlerThread.start();
		handler = new CameraHandler(handlerThread.getLooper());
		numberOfCameras = Camera.getNumberOfCameras();
		cameraInfos = new Camera.CameraInfo[numberOfCameras];

		for (int i = 0; i < numberOfCameras; i++) {
			cameraInfos[i] = new Camera.CameraInfo();
			Camera.getCameraInfo(i, cameraInfos[i]);
			// The first camera of each facing wins, and the id stays -1 when there is none.
			if (backCameraId == -1 && cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				backCameraId = i;
			}
			if (frontCameraId == -1 && cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				frontCameraId = i;
			}
		}
	}

	synchronized static public CameraHolder getInstance() {
		if (instance == null) {
			instance = new CameraHolder();
		}
		return instance;
	}

	public int getBackCameraId() {
		return backCameraId;
	}

	public Camera.CameraInfo[] getCameraInfos() {
		return cameraInfos;
	}

	public int getFrontCameraId() {
		return frontCameraId;
	}

	public synchronized Camera openCamera(int cameraId) throws Exception {

		// Only one camera object is held, so a request for a different id releases the current one
		// first.
		if (camera != null && openedCameraId != cameraId) {
			camera.release();
			camera = null;
			openedCameraId = -1;
		}

		if (camera == null) {
			try {
				// Camera.open throws RuntimeException when the camera is busy or unavailable, and
				// that is wrapped here as a checked Exception.
				camera = Camera.open(cameraId);
				openedCameraId = cameraId;
			} catch (RuntimeException e) {
				throw new Exception(e);
			}
			// The parameters are cached so they can be restored after a reconnect.
			parameters = camera.getParameters();
		}

		else {
			try {
				camera.reconnect();
			} catch (IOException e) {
				throw new Exception(e);
			}

			// The cached parameters are put back on the reconnected camera.
			camera.setParameters(parameters);
		}

		++openCount;
		// This cancels any pending delayed release, so the reopened camera stays held.
		handler.removeMessages(RELEASE_CAMERA);
		releaseTime = 0;
		return camera;
	}

	synchronized public void closeCamera() {
		// Only one outstanding open is allowed, so close expects openCount to be exactly 1.
		CameraUtils.requireTrue(openCount == 1);
		--openCount;

		camera.stopPreview();
		releaseIfIdle();
	}

}
