/*
 * Draws a divider drawable between a LinearLayout's children. The constructor reads the divider,
 * display mode and padding from a style. measureChildWithMargins writes the divider's size into a
 * child's leading margin, which makes the base layout leave a gap. onDraw then paints the drawable
 * into exactly that gap. hasDividerBeforeChild is the one rule all of these consult, so a child is
 * given a gap only where a divider will be drawn, and a divider is drawn only where a gap was
 * reserved.
 */
package com.android.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class DividerLinearLayout extends LinearLayout {

    /**
     * Order matters: the TypedArray indexes follow this array, so 0 is divider, 1 is showDividers
     * and 2 is dividerPadding in the constructor.
     */
    private static final int[] ATTRS = {
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding
    };

    private Drawable divider;
    private int dividerWidth;
    private int dividerHeight;
    private int showDividers;
    private int dividerPadding;

    /**
     * There is no AttributeSet, so every value comes from the style given by paramInt. A missing
     * entry falls back to a null drawable, zero padding and zero mode (no dividers).
     */
    public DividerLinearLayout(Context context, int paramInt) {
        super(context);
        TypedArray a = context.obtainStyledAttributes(null, ATTRS, paramInt, 0);
        setDividerDrawable(a.getDrawable(0));
        dividerPadding = a.getDimensionPixelSize(2, 0);
        showDividers = a.getInteger(1, 0);
        a.recycle();
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthSpec,
                                           int widthUsed, int parentHeightSpec, int heightUsed) {
        int index = indexOfChild(child);
        int orientation = getOrientation();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child
                .getLayoutParams();

        // The divider size replaces the child's existing leading margin rather than adding to it.
        // LinearLayout then measures and lays out the child past the gap. For a vertical layout
        // with a 2px-high divider, topMargin becomes 2.
        if (hasDividerBeforeChild(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }

        int count = getChildCount();
        if (index == count - 1) {
            if (hasDividerBeforeChild(count)) {
                if (orientation == VERTICAL) {
                    params.bottomMargin = dividerHeight;
                } else {
                    params.rightMargin = dividerWidth;
                }
            }
        }

        super.measureChildWithMargins(child, parentWidthSpec, widthUsed,
                parentHeightSpec, heightUsed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable there is nothing to paint. Dividers go down before super.onDraw, so the
        // layout's own drawing lies over them.
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                drawVerticalDividers(canvas);
            } else {
                drawHorizontalDividers(canvas);
            }
        }
        super.onDraw(canvas);
    }

    public void setDividerDrawable(Drawable drawable) {
        // Passing the same instance again returns early and skips the relayout below.
        if (drawable == this.divider) {
            return;
        }
        this.divider = drawable;
        if (drawable != null) {
            dividerWidth = drawable.getIntrinsicWidth();
            dividerHeight = drawable.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // A ViewGroup skips onDraw while willNotDraw is set, so drawing is turned on only when a
        // drawable exists. requestLayout follows because the reserved margins depend on the
        // divider size.
        setWillNotDraw(drawable == null);
        requestLayout();
    }

    /**
     * Each divider spans the full width inside the padding, further inset by dividerPadding on
     * both sides.
     */
    private void drawVerticalDividers(Canvas canvas) {
        int left = getPaddingLeft() + dividerPadding;
        int right = getWidth() - getPaddingRight() - dividerPadding;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            if (hasDividerBeforeChild(i)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                // The divider fills the margin band reserved during measuring. For example, a
                // child whose top is 120 with topMargin 2 gets a divider spanning y 118 to 120.
                int top = child.getTop() - params.topMargin;
                int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
        if (hasDividerBeforeChild(count)) {
            View child = getChildAt(count - 1);
            int top = 0;
            if (child == null) {
                top = getHeight() - getPaddingBottom() - dividerHeight;
            } else {
                top = child.getBottom();
            }
            int bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * This is the mirror of the vertical case: each divider spans the height inside the padding
     * and fills the left-margin band before each qualifying child.
     */
    private void drawHorizontalDividers(Canvas canvas) {
        int top = getPaddingTop() + dividerPadding;
        int bottom = getHeight() - getPaddingBottom() - dividerPadding;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            if (hasDividerBeforeChild(i)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() - params.leftMargin;
                int right = left + dividerWidth;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
        if (hasDividerBeforeChild(count)) {
            View child = getChildAt(count - 1);
            int left = 0;
            if (child == null) {
                left = (getWidth() - getPaddingRight()) - dividerWidth;
            } else {
                left = child.getRight();
            }
            int right = left + dividerWidth;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * The first position and the position after the last child never get a divider, and neither
     * does any position unless the SHOW_DIVIDER_MIDDLE bit is set.
     */
    private boolean hasDividerBeforeChild(int index) {
        if (index == 0 || index == getChildCount()) {
            return false;
        }
        if ((showDividers & LinearLayout.SHOW_DIVIDER_MIDDLE) == 0) {
            return false;
        }
        // A divider is needed only if some earlier child is not GONE. With children A (GONE), B
        // and C, index 1 returns false and index 2 returns true.
        boolean hasVisibleViewBefore = false;
        for (int i = index - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != View.GONE) {
                hasVisibleViewBefore = true;
                break;
            }
        }
        return hasVisibleViewBefore;
    }

}
