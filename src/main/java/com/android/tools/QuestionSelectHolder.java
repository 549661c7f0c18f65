/*
 * Caches a question row's position, its content wrapper, its checkbox and the checkbox's click
 * area.
 */
package com.android.tools;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

class QuestionSelectHolder {
    int position;
    FrameLayout questionWrapper;
    CheckBox selectedBox;
    View selectedWrapper;
}
