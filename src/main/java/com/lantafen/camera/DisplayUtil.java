package com.lantafen.camera;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Display sizes in pixels, used to map the focus box (screen pixels) onto preview frames.
 */
public class DisplayUtil {

	/**
	 * Full screen size, system bars included (the capture screens run full screen).
	 */
	public static Point getScreenSize(Context context) {
		Point size = new Point();
		getDisplay(context).getRealSize(size);
		return size;
	}

	/**
	 * Size of the area the application window can use.
	 */
	public static Point getDisplaySize(Context context) {
		Point size = new Point();
		getDisplay(context).getSize(size);
		return size;
	}

	private static Display getDisplay(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return windowManager.getDefaultDisplay();
	}
}
