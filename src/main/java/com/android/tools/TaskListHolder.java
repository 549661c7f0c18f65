/*
 * Caches a task row's position with its cover, bonus count and unit, name, time and progress
 * views.
 */
package com.android.tools;

import android.widget.ImageView;
import android.widget.TextView;

class TaskListHolder {
    int position;
    ImageView cover;
    TextView bonusCountText;
    TextView bonusUnitText;
    TextView taskNameText;
    TextView taskTimeText;
    TextView taskProgressText;
}
