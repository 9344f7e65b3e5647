/*
 * Draws a rounded frame centered on the camera preview and darkens everything outside it. setType
 * chooses a back or front background image, which onDraw scales into the frame on each draw.
 * onDraw then strokes the rounded rectangle and fills the area outside it with maskColor through
 * an inverse clip. getBox returns the rectangle from the last draw.
 */
package com.lantafen.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixdebex.uae.my_salary.R;

/**
 * This view is overlaid on top of the camera preview. It adds the viewFinder rectangle and partial transparency
 * outside
 * it
 */
public class FocusBoxView extends View {

	private final int maskColor;
	private final int frameColor;

	private String type;

	/** 背景图层 */
	private Bitmap background = null;

	private static Point screenSize;

	/** viewFinder绘制的结果矩形 */
	private Path clipPath = new Path();

	private Rect box = new Rect();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FocusBoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.focus_box_mask);
		frameColor = resources.getColor(R.color.focus_box_frame);
		resources.getColor(R.color.focus_box_corner);
	}

	private Rect getBoxRect() {
		screenSize = DisplayUtil.getScreenSize(getContext());

		int width = 0;
		if (screenSize.x > screenSize.y) {
			// In landscape the width is 50/75 of the screen width, and in portrait it is 68/75;
			// the height is width*480/820, with minimums of 400 and 350.
			width = (screenSize.x * 50) / 75;
		} else {
			width = (screenSize.x * 68) / 75;
		}
		int height = (width * 480) / 820;
		if (width == 0 || width < 400) {
			width = 400;
		}
		if (height == 0 || height < 350) {
			height = 350;
		}

		// On a 1080x1920 screen, width 979 and height 573 give the box (50, 673) to (1029, 1246).
		int left = (screenSize.x - width) / 2;
		int top = (screenSize.y - height) / 2;

		box.left = left;
		box.right = left + width;
		box.top = top;
		box.bottom = top + height;
		return box;
	}

	public Rect getBox() {
		return box;
	}

	@Override
	public void onDraw(Canvas canvas) {
		Rect frame = getBoxRect();

		clipPath.reset();

		paint.setStrokeWidth(5);
		paint.setStyle(Paint.Style.STROKE);

		paint.setColor(frameColor);

		paint.setAntiAlias(true);// 设置画笔的锯齿效果
		paint.setFilterBitmap(true);
		paint.setDither(true);

		if (background != null) {
			// The image is 40 px smaller than the frame both ways and is drawn 10 px in, which
			// leaves margins of 10 at the top and left and 30 at the right and bottom.
			Bitmap scaled = Bitmap.createScaledBitmap(background, frame.width() - 40, frame.height() - 40, true);
			// type is non-null here, because background is only set by setType, which assigns type
			// first.
			if (type.equals("back")) {
				canvas.drawBitmap(scaled, frame.left + 10, frame.top + 10, paint);
			} else {
				canvas.drawBitmap(scaled, frame.left + 10, frame.top + 10, paint);
			}
		}

		// 圆角半径
		int roundRadius = 20;

		RectF rectF = new RectF(frame);

		canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);

		// The inverse even-odd fill clips to the area outside the rounded rectangle, so only the
		// surroundings get the mask.
		clipPath.addRoundRect(rectF, roundRadius, roundRadius, Path.Direction.CW);
		clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
		canvas.clipPath(clipPath);

		canvas.drawColor(maskColor);

	}

	public void setType(String type) {
		this.type = type;
		// A null type throws here, and any value other than "back" selects the front image.
		if (type.equals("back")) {
			this.background = BitmapFactory.decodeResource(getResources(), R.drawable.back_bg_layer);
		} else {
			this.background = BitmapFactory.decodeResource(getResources(), R.drawable.front_bg_layer);
		}
	}

}
