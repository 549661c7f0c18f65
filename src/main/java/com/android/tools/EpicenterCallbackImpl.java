package com.android.tools;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * Gives a transition epicenter equal to the owner's view rectangle on screen, computed on the
 * first call after the view is set and then reused for later calls.
 */
final class EpicenterCallbackImpl extends Transition.EpicenterCallback {
    private Rect epicenter;
    final EpicenterHolder owner;

    EpicenterCallbackImpl(EpicenterHolder owner) {
        this.owner = owner;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        if (this.epicenter == null && this.owner.view != null) {
            this.epicenter = TransitionUtils.getScreenRect(this.owner.view);
        }
        return this.epicenter;
    }
}
