/*
 * Draws an overlay that darkens everything outside an ellipse. On each draw, getBoxRect recomputes
 * a box from the screen size. onDraw strokes an ellipse inside that box, narrowed on both sides by
 * a seventh of the canvas width, then clips to the area outside the ellipse and fills it with
 * maskColor. getBox returns the rectangle from the last draw.
 */
package com.lantafen.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixdebex.uae.my_salary.R;

/**
 * 重写View实现图片局部可见的FocusBoxView
 */
public class FocusBoxImageView extends View {

	private final int maskColor;
	private final int frameColor;

	private static Point screenSize;
	private Bitmap cornerBitmap = null;
	private Bitmap rotatedCorner = null;
	private Bitmap rotatedCornerTwice = null;
	/** 区域外指定背景色填充、区域内保持图片 */
	Path clipPath = new Path();

	private Rect box = new Rect();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FocusBoxImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources resources = getResources();

		maskColor = resources.getColor(R.color.focus_box_mask);
		frameColor = resources.getColor(R.color.colorWhite);

		/** 背景框4个角图片 */
		cornerBitmap = BitmapFactory.decodeResource(resources, R.drawable.corner);
		Matrix matrix = new Matrix();
		// Each postRotate adds to the matrix, so the second bitmap is rotatedCorner turned by a
		// further 180 degrees, 270 degrees from the original in all.
		matrix.postRotate(90);
		rotatedCorner = Bitmap.createBitmap(cornerBitmap/* 图片 */, 0, 0, cornerBitmap.getWidth(), cornerBitmap.getHeight(),
				matrix, true);
		matrix.postRotate(90);
		rotatedCornerTwice = Bitmap.createBitmap(rotatedCorner, 0, 0, rotatedCorner.getWidth(),
				rotatedCorner.getHeight(), matrix, true);
		matrix.postRotate(90);
		Bitmap.createBitmap(rotatedCornerTwice, 0, 0, rotatedCornerTwice.getWidth(),
				rotatedCornerTwice.getHeight(), matrix, true);
	}

	private Rect getBoxRect() {
		screenSize = DisplayUtil.getScreenSize(getContext());

		int width = 0;
		if (screenSize.x > screenSize.y) {
			// In landscape the width is 50/70 of the screen width, and in portrait it is 68/70;
			// the height is width*480/820, with minimums of 400 and 350.
			width = (screenSize.x * 50) / 70;
		} else {
			width = (screenSize.x * 68) / 70;
		}
		int height = (width * 480) / 820;

		if (width == 0 || width < 400) {
			width = 400;
		}
		if (height == 0 || height < 350) {
			height = 350;
		}

		// On a 1080x1920 screen, width is 1049 and height is 614, so left is 15 and top is
		// (1920-614)/5 = 261.
		int left = (screenSize.x - width) / 2;
		int top = (screenSize.y - height) / 5;

		box.left = left;
		box.right = left + width;
		box.top = top;
		// The bottom comes from top plus width, less an eighth of that sum, so height only sets
		// top; in the example, 1310 - 163 = 1147.
		box.bottom = (top + width) - (top + width) / 8;

		return box;
	}

	public Rect getBox() {
		return box;
	}

	@Override
	public void onDraw(Canvas canvas) {
		/** 焦点框 */

		Rect frame = getBoxRect();

		int width = canvas.getWidth();

		// Draw the exterior (i.e. outside the framing rect) darkened

		clipPath.reset();

		paint.setStrokeWidth(10);
		paint.setStyle(Paint.Style.STROKE);// 画空心圆弧线， 线空， 内部

		paint.setColor(frameColor);
		// On a canvas 1080 wide the inset is 154, so the oval runs from 169 to 910 across.
		RectF oval = new RectF(frame.left + (width / 7), frame.top, frame.right - (width / 7), frame.bottom);
		canvas.drawOval(oval, paint);

		clipPath.addOval(oval, Path.Direction.CW);
		// An inverse fill makes the clip cover everything outside the oval, so drawColor darkens
		// only the outside, and the outline is drawn before the clip.
		clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
		canvas.clipPath(clipPath);// 保持椭圆区域内的内容不变、裁减区域外的内容

		canvas.drawColor(maskColor);

	}

}
