/*
 * Caches a chapter row's name, count, indicator, plus and minus buttons with their wrapper, and
 * the group position.
 */
package com.android.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SelectQuestionGroupViewHolder {

    int groupPosition;
    TextView nameView;
    View selectWrapper;
    View decreaseButton;
    View increaseButton;
    ImageView indicatorView;
    TextView countView;

}
