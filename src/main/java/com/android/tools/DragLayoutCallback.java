/*
 * Drives a drag layout through a ViewDragHelper. It captures any child view and keeps the shared
 * drag offset between 0 and the layout's drag range. On release, it either opens or closes the
 * layout based on velocity and how far the drag has gone. Every position change updates the
 * offset, moves the shadow and menu views, and reports progress through notifyDragProgress.
 */
package com.android.tools;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import com.mellevia.study.widget.DragLayout;

public class DragLayoutCallback extends ViewDragHelper.Callback {
    final DragLayout dragLayout;

    public DragLayoutCallback(DragLayout dl) {
        this.dragLayout = dl;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return true;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return DragLayout.getWidth(this.dragLayout);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // The limit is tested on the stored offset plus dx, not on the proposed left. For example,
        // offset 10 with dx -15 gives -5, so left becomes 0. In-range moves keep the proposed
        // left.
        if (DragLayout.getDragOffset(dragLayout) + dx < 0) {
            left = 0;
        } else if (DragLayout.getDragOffset(dragLayout) + dx > DragLayout.getDragRange(dragLayout)) {
            left = DragLayout.getDragRange(dragLayout);
        }
        return left;
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        // Any rightward fling opens and any leftward fling closes. With zero velocity, the
        // thresholds differ by view. With range 300, the menu view opens past an offset of 90, but
        // the content view needs more than 210.
        if (xvel > 0) {
            dragLayout.open();
        } else if (xvel < 0) {
            dragLayout.close();
        } else if (releasedChild == DragLayout.getMenuView(dragLayout)
                && DragLayout.getDragOffset(dragLayout) > DragLayout.getDragRange(dragLayout) * 0.3) {
            dragLayout.open();
        } else if (releasedChild == DragLayout.getContentView(dragLayout)
                && DragLayout.getDragOffset(dragLayout) > DragLayout.getDragRange(dragLayout) * 0.7) {
            dragLayout.open();
        } else {
            dragLayout.close();
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // Content is laid back at 0 below after each move, so its new left is just this move's
        // delta, and adding it accumulates the offset.
        if (changedView == DragLayout.getMenuView(dragLayout)) {
            DragLayout.setDragOffset(dragLayout, left);
        } else {
            DragLayout.setDragOffset(dragLayout, DragLayout.getDragOffset(dragLayout) + left);
        }

        if (DragLayout.getDragOffset(dragLayout) < 0) {
            DragLayout.setDragOffset(dragLayout, 0);
        } else if (DragLayout.getDragOffset(dragLayout) > DragLayout.getDragRange(dragLayout)) {
            DragLayout.setDragOffset(dragLayout, DragLayout.getDragRange(dragLayout));
        }

        if (DragLayout.isShadowEnabled(dragLayout)) {
            DragLayout.getShadowView(dragLayout).layout(DragLayout.getDragOffset(dragLayout), 0, DragLayout.getDragOffset(dragLayout) + DragLayout.getWidth(dragLayout), DragLayout.getHeight(dragLayout));
        }

        // Dragging the content actually moves the menu: content is pinned at 0 and the menu
        // follows the offset.
        if (changedView == DragLayout.getContentView(dragLayout)) {
            DragLayout.getContentView(dragLayout).layout(0, 0, DragLayout.getWidth(dragLayout), DragLayout.getHeight(dragLayout));
            DragLayout.getMenuView(dragLayout).layout(DragLayout.getDragOffset(dragLayout), 0, DragLayout.getDragOffset(dragLayout) + DragLayout.getWidth(dragLayout), DragLayout.getHeight(dragLayout));
        }
        DragLayout.notifyDragProgress(dragLayout, DragLayout.getDragOffset(dragLayout));
    }
}
