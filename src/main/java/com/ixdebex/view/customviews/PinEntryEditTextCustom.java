/*
 * Draws an EditText as a row of PIN cells. Each typed character is centred in its cell, and each
 * empty cell shows a filled dot. When XML attributes are given, the cell count comes from
 * android:maxLength with 10 as the default, selection menus are blocked, and a tap moves the
 * cursor to the end before a listener set through setOnClickListener runs. Dot colours come from a
 * fixed ColorStateList, and the text colour comes from the view's first styled attribute.
 */
package com.ixdebex.view.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.ixdebex.uae.my_salary.R;

@SuppressLint("AppCompatCustomView")
public class PinEntryEditTextCustom extends EditText {
    /**
     * Gap between cells, in dp until init multiplies it by the density, which happens only when
     * attributes are present. A negative value makes onDraw use gaps as wide as the cells.
     */
    private float spacing = 8; // 8dp in default
    /**
     * Kept as a float so the cell-width arithmetic in onDraw stays in floating point; it stays 1
     * when no attributes are given.
     */
    private float pinCount =  1;
    private float cellSize;
    /**
     * Distance between the bottom padding edge and the text baseline, in pixels once scaled.
     */
    private float underlineOffset = 5.f;
    private int maxLength = 10 ;
    private Paint paint;
    private View.OnClickListener clickListener;
    /**
     * thinStroke and thickStroke start in dp, and init converts them to pixels.
     */
    private float thinStroke =  1f;
    private float thickStroke = 2f;
    public PinEntryEditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    int color;
    int[][] stateList;
    int[] stateColors;
    ColorStateList colorStates;
    {
        // The instance initializer runs before the constructor body, so colorStates already exists
        // when init and onDraw use it.
        stateList = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_focused},
                new int[]{-android.R.attr.state_selected}
        };

        // Only the selected state has its own colour; the other three entries share one colour,
        // which is also the fallback in colorForState.
        stateColors = new int[]{
                Color.parseColor("#000000"),
                Color.parseColor("#D8D8D8"),
                Color.parseColor("#D8D8D8"),
                Color.parseColor("#D8D8D8"),
        };

        colorStates = new ColorStateList(stateList, stateColors);
    }

    private int colorForState(int ...states){
        // colorForState(state_selected) matches the first entry. A negated attribute such as
        // -state_selected skips the first two entries and matches the third, because the set lacks
        // state_focused.
        return colorStates.getColorForState(states,Color.parseColor("#D8D8D8"));
    }

    private void init(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;

        thinStroke *= density;
        thickStroke *= density;

        // A copy of the text paint, so stroke and colour changes for the dots leave the paint used
        // by drawText alone.
        paint = new Paint(getPaint());
        paint.setStrokeWidth(thinStroke);

        // Without attributes, init stops here: pinCount stays 1, spacing and underlineOffset stay
        // unscaled, and neither the selection callback nor the click handler is installed.
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PinEntryEditTextCustom);
        // Index 0 is the first attribute declared in the PinEntryEditTextCustom styleable, and
        // green is used when it is absent.
        color = a.getColor(0,Color.GREEN);
        a.recycle();
        setColor(color);
        if (isInEditMode()) {
        }
        // Removing the background leaves only the drawn cells visible.
        setBackgroundResource(0);
        spacing *= density;
        underlineOffset *= density;
        // maxLength is a framework attribute and not part of this view's styleable, so it is read
        // directly from the android namespace.
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 10);
        pinCount = maxLength;
        // Goes through super because this class's own override throws.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // Returning false keeps the copy and paste action mode from starting.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });
        // Keeps the cursor at the end of the text on every tap
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelection(getText().length());
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }
    private void updatePaint(boolean selected){
        if (isCursorVisible()){
            paint.setStrokeWidth(thickStroke);
            paint.setColor(colorForState(-android.R.attr.state_focused));
            // While the cursor shows, empty cells use the negated-state colour and filled cells
            // use the selected colour with the thick stroke. Otherwise every cell uses the thin
            // stroke and the negated-state colour.
            if (selected){
                paint.setColor(colorForState(-android.R.attr.state_selected));
            }else {
                paint.setColor(colorForState(android.R.attr.state_selected));
            }
        }else {
            paint.setStrokeWidth(thinStroke);
            paint.setColor(colorForState(-android.R.attr.state_selected));
        }
    }

    // Draws typed characters, and a dot for every position not yet filled
    @Override
    protected void onDraw(Canvas canvas) {
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        // With 300px available and 6 cells, a spacing of 10 gives (300 - 50) / 6 ≈ 41.7 per cell;
        // a negative spacing gives 300 / 11 ≈ 27.3, with gaps equal to cells.
        if (spacing < 0) {
            cellSize = (availableWidth / (pinCount * 2 - 1));
        } else {
            cellSize = (availableWidth - (spacing * (pinCount - 1))) / pinCount;
        }
        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        int textLength = text.length();
        float[] textWidths = new float[textLength];
        // The width of each typed character, used to centre it in its cell.
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);
        for (int i = 0; i < pinCount; i++) {
            // true marks a cell that has no typed character yet.
            updatePaint(i >= textLength);
            if (getText().length() > i) {
                // Character i is centred horizontally in its cell and drawn underlineOffset above
                // the bottom padding.
                canvas.drawText(text, i, i + 1, startX + cellSize / 2 - textWidths[i] / 2, bottom - underlineOffset, getPaint());
            }else {
                // Dots ignore startX and are spread evenly over the full view width using
                // maxLength. With text size 30 and width 1000, radius is 7.5 and size is 100; with
                // maxLength 6, centerWidth is 180, so dot i sits at x = 180i + 50, from 50 up to
                // 950.
                float radius = getTextSize() / 4f;
                float size = getTextSize() / 0.3f;
                float centerWidth = (getWidth() - size) / (maxLength - 1);
                float extra = (size / 2f)-radius;
                float centerHeight = (getHeight()/2.f);
                canvas.drawCircle((centerWidth*i) + radius + extra, centerHeight, radius, paint);
            }
            if (spacing < 0) {
                // Negative spacing steps by two cell widths, leaving a gap one cell wide.
                startX += cellSize * 2;
            } else {
                startX += cellSize + spacing;
            }

        }
    }

    public void setColor(int color) {
        // Colours the typed characters only; the dots use the separate paint.
        getPaint().setColor(color);
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Throwing keeps the selection-blocking callback installed in init from being replaced.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is only stored, and the internal click handler from init calls it after
        // moving the cursor; the handler is installed only when attributes were given.
        clickListener = l;
    }
}
