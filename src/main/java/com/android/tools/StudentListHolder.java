package com.android.tools;

import android.widget.TextView;

/**
 * View cache for one student cell. Position is rewritten on every bind.
 */
class StudentListHolder {
    int position;
    TextView nameText;
    TextView snoText;
    TextView genderText;
}
