/*
 * Tracks the camera's autofocus state and picks a focus mode from the camera parameters.
 * setParameters must run before getFocusMode, which reads cameraParameters. onAutoFocus moves the
 * state from FOCUSING or FINISHING to SUCCESS or FAIL. When touch focus areas are set, it posts a
 * reset on a handler, 1000 ms later, which restores the layout and calls callback.onReset. The
 * callback field must be assigned before a reset or a finished check runs.
 */
package com.lantafen.camera;

import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

public class FocusManager {

	private String focusMode;

	private Handler handler;
	private boolean autoFocusSupported;
	private boolean autoFocusLayoutSet;

	private int state = STATE_IDLE;

	private static final int STATE_IDLE = 0; // Focus is not active.
	private static final int STATE_FOCUSING = 1; // Focus is in progress.
	private static final int STATE_FINISHING = 2;
	private static final int STATE_SUCCESS = 3; // Focus finishes and succeeds.
	private static final int STATE_FAIL = 4; // Focus finishes and fails.

	// 以上都是为了兼容摄像头AuoFocus的几种对焦状态

	private static final int RESET_TOUCH_FOCUS = 0;
	private static final int RESET_TOUCH_FOCUS_DELAY = 1000;

	public interface FocusCallback {
		void onReset();

		/** 连续对焦回调&&拍照对焦done的回调 */
		boolean isFocusDone();

	} /** 回调监听 */

	FocusCallback callback;

	private List<Camera.Area> focusAreas;
	private String cachedFocusMode;

	private View focusView;

	private String[] preferredModes;

	// InnerClass

	private class FocusHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RESET_TOUCH_FOCUS:
				reset();
				break;
			}
		}
	}

	public FocusManager(String[] preferredModes) {
		this.preferredModes = preferredModes;
		// The no-argument Handler binds to the constructing thread's Looper, so that thread must
		// have one.
		handler = new FocusHandler();
		new Matrix();
	}

	private void reset() {

		resetLayout();

		callback.onReset();
		state = STATE_IDLE;
		onStateChanged();
		// Removing queued resets stops a pending RESET_TOUCH_FOCUS from running a second time.
		handler.removeMessages(RESET_TOUCH_FOCUS);
	}

	private void resetIfFinished() {
		// The state returns to idle only when the callback reports focus done.
		if (callback.isFocusDone()) {
			state = STATE_IDLE;
			handler.removeMessages(RESET_TOUCH_FOCUS);
		}
	}

	/** 工具方法：判断容器中是否包含指定的聚焦模式 */
	public static boolean isModeSupported(String mode, List<String> supportedModes) {
		// A null list counts as unsupported.
		return supportedModes != null && supportedModes.indexOf(mode) >= 0;
	}

	/** 获取聚焦模式 */
	public String getFocusMode() {
		if (this.cachedFocusMode != null) {
			return this.cachedFocusMode;
		}

		List<String> supportedFocusModes = this.cameraParameters.getSupportedFocusModes();
		// Set touch areas force "auto". Otherwise the first preferred mode the camera supports is
		// chosen, and only while focusMode is still null. For example, preferred
		// {"continuous-picture","auto"} against supported ["auto","macro"] picks "auto".
		if (this.autoFocusSupported && this.focusAreas != null) {
			this.focusMode = "auto";
		} else if (this.focusMode == null) {
			for (int i = 0; i < this.preferredModes.length; i++) {
				String mode = this.preferredModes[i];
				if (isModeSupported(mode, supportedFocusModes)) {
					this.focusMode = mode;
					break;
				}
			}
		}

		// If the chosen mode is not supported, this falls back to "auto" when available, otherwise
		// to the camera's current mode.
		if (!isModeSupported(this.focusMode, supportedFocusModes)) {
			if (isModeSupported("auto", this.cameraParameters.getSupportedFocusModes())) {
				this.focusMode = "auto";
			} else {
				this.focusMode = this.cameraParameters.getFocusMode();
			}
		}

		return this.focusMode;
	}

	public void setParameters(Camera.Parameters parameters) {
		this.cameraParameters = parameters;

		// Touch autofocus needs at least one focus area and support for "auto".
		this.autoFocusSupported = this.cameraParameters.getMaxNumFocusAreas() > 0
				&& isModeSupported("auto", this.cameraParameters.getSupportedFocusModes());
		if (!this.cameraParameters.isAutoExposureLockSupported()) {
			this.cameraParameters.isAutoWhiteBalanceLockSupported();
		}
	}

	/** 对焦是否已结束（成功或失败） */
	public boolean isFocusFinished() {
		return state == STATE_SUCCESS || state == STATE_FAIL;
	}

	/** onAutoFocus()函数 */
	public void onAutoFocus(boolean focused) {
		// In the FINISHING state, resetIfFinished may put the state straight back to idle.
		if (state == STATE_FINISHING) {
			if (focused) {
				state = STATE_SUCCESS;
			} else {
				state = STATE_FAIL;
			}
			onStateChanged();
			resetIfFinished();
		} else if (state == STATE_FOCUSING) {
			if (focused) {
				state = STATE_SUCCESS;
				"continuous-picture".equals(focusMode);
			} else {
				state = STATE_FAIL;
			}
			onStateChanged();

			// 1秒后重新设置对焦框的位置。
			if (focusAreas != null) {
				handler.sendEmptyMessageDelayed(RESET_TOUCH_FOCUS, RESET_TOUCH_FOCUS_DELAY);
			}
		}
	}

	public void cancelFocus() {
		clearFocus();
	}

	public void clearFocus() {
		state = STATE_IDLE;
		resetLayout();
		onStateChanged();
	}

	public void resetLayout() {
		if (!autoFocusLayoutSet)
			return;

		// This cast requires focusView to sit in a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) focusView.getLayoutParams();

		// 设置center属性
		layoutParams.getRules()[RelativeLayout.CENTER_IN_PARENT] = -1;

		// 设置默认位置
		layoutParams.setMargins(0, 0, 0, 0);

		// Clearing the areas stops getFocusMode from forcing "auto" and stops onAutoFocus from
		// scheduling resets.
		focusAreas = null;
	}

	/** Params中的对象 */
	private Camera.Parameters cameraParameters;

	public void onStateChanged() {
	}

}
