/*
 * When a fragment's animation ends, runs the base end handling, then clears the fragment's
 * animating-away marker and asks the controller to move the fragment to the state it recorded for
 * after the animation.
 */
package com.android.tools;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;

class FragmentAnimationEndListener extends ViewAnimationListener {
    final FragmentStateController manager;
    final Fragment fragment;

    FragmentAnimationEndListener(final FragmentStateController manager, final View view, Animation animation, final Fragment fragment) {
        super(view, animation);
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        // A fragment whose marker is already null is not moved again, so a repeated end callback
        // changes nothing.
        if (this.fragment.mAnimatingAway != null) {
            this.fragment.mAnimatingAway = null;
            this.manager.setFragmentState(this.fragment, this.fragment.mStateAfterAnimating, 0, 0, false);
        }

    }
}
