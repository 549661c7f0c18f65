/*
 * Caches a group row's update icon, five text views and its current position.
 */
package com.android.tools;

import android.widget.ImageView;
import android.widget.TextView;

class GroupListViewHolder {

    int position;
    ImageView updateIcon;
    TextView nameView;
    TextView timeView;
    TextView addressView;
    TextView courseView;
    TextView forumView;

}
