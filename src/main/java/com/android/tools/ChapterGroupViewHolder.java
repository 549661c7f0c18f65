/*
 * Caches a chapter row's name view, expand indicator, clickable wrapper and group position.
 */
package com.android.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChapterGroupViewHolder {

    int groupPosition;
    TextView nameView;
    View enterWrapper;
    ImageView indicatorView;

}
