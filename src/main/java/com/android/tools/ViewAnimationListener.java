/*
 * Wraps an optional Animation.AnimationListener for one view, doing its own work before forwarding
 * start, repeat and end. At start it records, via FragmentManagerImpl.isAnimationRunning, whether
 * the animation counts as running for the view. If so, it posts a HandlerMessageTwoRunner to the
 * view. At end it posts a HandlerMessageZeroRunner only if that start check was true. A null view
 * or animation leaves both view and listener null, so every callback does nothing.
 */
package com.android.tools;

import android.view.View;
import android.view.animation.Animation;

class ViewAnimationListener
implements Animation.AnimationListener {
    private Animation.AnimationListener listener = null;
    private boolean started = false;
    View view = null;

    public ViewAnimationListener(View view, Animation animation) {
        if (view == null || animation == null) {
            return;
        }
        this.view = view;
    }

    public ViewAnimationListener(View view, Animation animation, Animation.AnimationListener animationListener) {
        if (view == null || animation == null) {
            return;
        }
        this.listener = animationListener;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // started is set only in onAnimationStart, so an end without a recorded running start
        // posts nothing.
        if (this.view != null && this.started) {
            this.view.post(new HandlerMessageZeroRunner(this));
        }
        if (this.listener != null) {
            this.listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (this.listener != null) {
            this.listener.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (this.view != null) {
            // The result is kept in started so that onAnimationEnd posts its runner only after a
            // matching post here.
            this.started = FragmentManagerImpl.isAnimationRunning(this.view, animation);
            if (this.started) {
                this.view.post(new HandlerMessageTwoRunner(this));
            }
        }
        if (this.listener != null) {
            this.listener.onAnimationStart(animation);
        }
    }
}
