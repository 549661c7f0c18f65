/*
 * Callback that receives the position of a selected tab.
 */
package com.android.tools;

public interface TabSelectListener {
    void onTabSelected(int position);
}
