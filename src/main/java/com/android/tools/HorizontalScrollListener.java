/*
 * Gesture listener that claims a scroll only when its horizontal distance is at least its vertical
 * one.
 */
package com.android.tools;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.mellevia.study.widget.DragLayout;

public class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener {
    final DragLayout dragLayout;

    public HorizontalScrollListener(DragLayout dl) {
        this.dragLayout = dl;
    }

    /**
     * A tie counts as horizontal: distanceX 5 and distanceY 5 returns true.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 处理slideView的move与listView的move的冲突，
        // 当竖直移动大于水平移动时，listView捕获竖直方向的移动
        return (Math.abs(distanceY) <= Math.abs(distanceX));
    }
}
