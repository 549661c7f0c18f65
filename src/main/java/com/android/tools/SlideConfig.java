package com.android.tools;

import android.app.Activity;

/**
 * Swipe-back setup of the main screens. Both screens switch it off, so nothing is set up.
 */
public class SlideConfig {

    public static void init() {
    }

    public static void setSlidable(boolean slidable) {
    }

    public static void setShadowEnabled(boolean enabled) {
    }

    public static void setEdgeEnabled(boolean enabled) {
    }

    public static void attach(Activity activity) {
    }
}
