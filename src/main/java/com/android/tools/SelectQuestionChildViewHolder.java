/*
 * Caches a node row's name, count view, plus and minus buttons, wrapper, and its group and child
 * positions.
 */
package com.android.tools;

import android.view.View;
import android.widget.TextView;

class SelectQuestionChildViewHolder {

    int groupPosition;
    int childPosition;
    TextView nameView;
    View selectWrapper;
    View decreaseButton;
    View increaseButton;
    TextView countView;

}
