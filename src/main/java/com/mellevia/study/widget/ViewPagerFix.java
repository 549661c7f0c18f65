/*
 * A ViewPager that ignores drags while scanScroll is false: both touch hooks then return false
 * without reaching the pager's own handling, which leaves touches to its children.
 */
package com.mellevia.study.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose paging by swipe can be switched off; setCurrentItem still works.
 */
public class ViewPagerFix extends ViewPager {
    /**
     * True by default, so paging by swipe stays on until it is switched off.
     */
    private boolean scanScroll = true;

    public ViewPagerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
