/*
 * A TextView that can draw a small red dot near its top-right corner. The dot shows when tipState
 * is 1; that state comes from a styled attribute or from setTipVisibility, which also triggers a
 * redraw.
 */
package com.android.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pingshifen.student.R;

public class RedTipTextView extends TextView {
    /**
     * Only the value 1 shows the dot; any other value hides it.
     */
    private int tipState = 0;

    public RedTipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * With null attrs, as TabItemView passes, nothing is read and the state stays 0. Otherwise
     * index 0 of the styleable is read, defaulting to 0.
     */
    public void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.RedTipTextView);
            tipState = a.getInt(0, 0);
            a.recycle();
        }
    }

    public boolean isTipVisible() {
        return tipState == 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tipState == 1) {
            int width = getWidth();
            int padding = getPaddingRight();
            Paint p = new Paint();
            p.setColor(Color.RED);
            p.setAntiAlias(true);
            p.setDither(true);
            p.setStyle(Paint.Style.FILL_AND_STROKE);
            // The dot's size and position come from the right padding. For example, width 100 and
            // paddingRight 16 give a centre at (92, 16) with radius 8; integer division applies.
            canvas.drawCircle((width - getPaddingRight() / 2), padding,
                    padding / 2, p);
        }
    }

    public void setTipVisibility(int visibility) {
        tipState = visibility;
        invalidate();
    }

}
