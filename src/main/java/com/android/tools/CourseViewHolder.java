/*
 * Caches a course row's name view and the position it was last bound to.
 */
package com.android.tools;

import android.widget.TextView;

class CourseViewHolder {

    int position;
    TextView nameView;

}
