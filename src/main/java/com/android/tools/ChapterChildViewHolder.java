/*
 * Caches a node row's name view, clickable wrapper and its group and child positions.
 */
package com.android.tools;

import android.view.View;
import android.widget.TextView;

class ChapterChildViewHolder {

    int groupPosition;
    int childPosition;
    TextView nameView;
    View enterWrapper;

}
