package com.android.tools;

import android.view.View;

/**
 * View属性助攻类
 *
 */
public final class ViewPropertyHelper {

    /**
     * Each setter takes the proxy path when useAnimator is set and the ViewCompatLegacy path
     * otherwise, so callers need not check the flag themselves.
     */
    public static void setAlpha(View view, float alpha) {
        if (ViewPropertyAnimatorProxy.useAnimator) {
            ViewPropertyAnimatorProxy.animate(view).setAlpha(alpha);
        } else {
            ViewCompatLegacy.setAlpha(view, alpha);
        }
    }

    public static void setTranslationX(View view, float translationX) {
        if (ViewPropertyAnimatorProxy.useAnimator) {
            ViewPropertyAnimatorProxy.animate(view).setTranslationX(translationX);
        } else {
            ViewCompatLegacy.setTranslationX(view, translationX);
        }
    }

    public static void setTranslationY(View view, float translationY) {
        if (ViewPropertyAnimatorProxy.useAnimator) {
            ViewPropertyAnimatorProxy.animate(view).setTranslationY(translationY);
        } else {
            ViewCompatLegacy.setTranslationY(view, translationY);
        }
    }

    public static void setScaleX(View view, float scaleX) {
        if (ViewPropertyAnimatorProxy.useAnimator) {
            ViewPropertyAnimatorProxy.animate(view).setScaleX(scaleX);
        } else {
            ViewCompatLegacy.setScaleX(view, scaleX);
        }
    }

}
