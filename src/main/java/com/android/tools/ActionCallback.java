/*
 * Callback with a single method, run once some action has finished.
 */
package com.android.tools;

public interface ActionCallback {
    void onDone();
}
