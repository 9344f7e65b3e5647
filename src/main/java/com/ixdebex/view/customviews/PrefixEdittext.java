package com.ixdebex.view.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that shows a fixed prefix before the typed text. The prefix is the view's tag
 * (android:tag in the layout); it is drawn only, so getText() holds just what the user typed.
 */
@SuppressLint("AppCompatCustomView")
public class PrefixEdittext extends EditText {

    private String prefix = "";
    private int prefixLeft;

    public PrefixEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getTag() instanceof String) {
            prefix = (String) getTag();
        }
        // The typed text starts after the prefix.
        prefixLeft = getPaddingLeft();
        setPadding(prefixLeft + (int) Math.ceil(getPaint().measureText(prefix)), getPaddingTop(),
                getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getPaint().setColor(getCurrentTextColor());
        canvas.drawText(prefix, prefixLeft + getScrollX(), getLineBounds(0, null), getPaint());
    }
}
