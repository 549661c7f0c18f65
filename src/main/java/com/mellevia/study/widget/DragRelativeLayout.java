package com.mellevia.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The main body of a DragLayout, the child that slides aside to show the menu.
 */
public class DragRelativeLayout extends RelativeLayout {

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
