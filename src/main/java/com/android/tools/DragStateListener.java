/*
 * Callbacks a drag layout fires on open, on close and on drag progress.
 */
package com.android.tools;

public interface DragStateListener {
    void open();

    void onDrag(float progress);

    void close();
}
