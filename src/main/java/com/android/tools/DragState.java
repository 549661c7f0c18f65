/*
 * The three states a drag layout can be in: dragging, open or closed.
 */
package com.android.tools;

public enum DragState {
    Drag, Open, Close
}
