package com.android.tools;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View cache for one student sign cell. Position is rewritten on every bind.
 */
class StudentSignHolder {
    int position;
    TextView nameText;
    TextView snoText;
    TextView dateText;
    ImageView signStatusIcon;
}
