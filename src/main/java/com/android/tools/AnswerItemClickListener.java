/*
 * Moves the answer pager to the page matching the tapped list row, so row position and page index
 * must line up one to one.
 */
package com.android.tools;

import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.ExercisesAnswerActivity;

public class AnswerItemClickListener implements AdapterView.OnItemClickListener {
    final ExercisesAnswerActivity activity;

    public AnswerItemClickListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passing false switches the page at once, without the smooth-scroll animation.
        ExercisesAnswerActivity.getViewPager(activity).setCurrentItem(position, false);
    }
}
