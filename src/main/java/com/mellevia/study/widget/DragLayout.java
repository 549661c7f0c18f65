package com.mellevia.study.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.tools.DragLayoutCallback;
import com.android.tools.DragState;
import com.android.tools.DragStateListener;
import com.android.tools.HorizontalScrollListener;

/**
 * Slide-out menu. Child 0 is the menu, the last child is the main body (a DragRelativeLayout)
 * that slides right by the drag offset to uncover it. With three children, child 1 is a shadow
 * that slides with the body.
 * <p>
 * DragLayoutCallback moves the view it gets from getMenuView to the offset and keeps the one from
 * getContentView at 0, so getMenuView hands it the sliding body and getContentView the menu under
 * it.
 */
public class DragLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;
    private View drawerView;
    private View bodyView;
    private View shadowView;
    private boolean shadowEnabled;
    private int dragRange;
    private int dragOffset;
    private boolean canScroll = true;
    private DragState status = DragState.Close;
    private DragStateListener dragListener;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragLayoutCallback(this));
        gestureDetector = new GestureDetector(context, new HorizontalScrollListener(this));
    }

    public static int getWidth(DragLayout d) {
        return d.getWidth();
    }

    public static int getHeight(DragLayout d) {
        return d.getHeight();
    }

    public static int getDragOffset(DragLayout d) {
        return d.dragOffset;
    }

    public static int setDragOffset(DragLayout d, int offset) {
        d.dragOffset = offset;
        return offset;
    }

    public static int getDragRange(DragLayout d) {
        return d.dragRange;
    }

    public static View getMenuView(DragLayout d) {
        return d.bodyView;
    }

    public static View getContentView(DragLayout d) {
        return d.drawerView;
    }

    public static View getShadowView(DragLayout d) {
        return d.shadowView;
    }

    public static boolean isShadowEnabled(DragLayout d) {
        return d.shadowEnabled;
    }

    /**
     * Reports the progress (offset / range) and, when the drag comes to rest at an end, open or
     * close.
     */
    public static void notifyDragProgress(DragLayout d, int offset) {
        DragState last = d.status;
        d.status = d.getStatus();
        if (d.dragListener == null) {
            return;
        }
        d.dragListener.onDrag(offset / (float) d.dragRange);
        if (d.status != last && d.status == DragState.Open) {
            d.dragListener.open();
        } else if (d.status != last && d.status == DragState.Close) {
            d.dragListener.close();
        }
    }

    public void setDragListener(DragStateListener listener) {
        this.dragListener = listener;
    }

    /**
     * false stops dragging by touch; open, close and toggle still move the body.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public DragState getStatus() {
        if (dragOffset == 0) {
            return DragState.Close;
        }
        return dragOffset == dragRange ? DragState.Open : DragState.Drag;
    }

    public void open() {
        if (dragHelper.smoothSlideViewTo(bodyView, dragRange, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void close() {
        close(true);
    }

    public void close(boolean animate) {
        if (animate) {
            if (dragHelper.smoothSlideViewTo(bodyView, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragOffset = 0;
            requestLayout();
            notifyDragProgress(this, 0);
        }
    }

    public void toggle() {
        if (getStatus() == DragState.Close) {
            open();
        } else {
            close();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawerView = getChildAt(0);
        bodyView = getChildAt(getChildCount() - 1);
        if (getChildCount() > 2) {
            shadowView = getChildAt(1);
            shadowEnabled = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The body slides at most 60% of the width, e.g. 432 px on a 720 px screen.
        dragRange = (int) (w * 0.6f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new layout pass keeps the body (and shadow) where the drag left them.
        bodyView.layout(dragOffset, 0, dragOffset + getWidth(), getHeight());
        if (shadowEnabled) {
            shadowView.layout(dragOffset, 0, dragOffset + getWidth(), getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && dragHelper.shouldInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
