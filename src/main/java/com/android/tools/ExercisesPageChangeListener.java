/*
 * Updates the exercise screens as the pager moves between question pages and a final
 * paper-creation page. One listener serves both exercise activities. Each public constructor reads
 * the adapter, name input and group from its activity, picks the page button id, and delegates to
 * the private constructor. Positions below the count of answered exercises get a numbered title
 * and show the buttons. Any later position gets the create title, fills the name input from the
 * group and hides the buttons.
 */
package com.android.tools;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mellevia.study.activity.BaseActivity;
import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.activity.ExercisesVosActivity;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

public class ExercisesPageChangeListener implements OnPageChangeListener {

    final BaseActivity activity;
    final ExercisePagerAdapter adapter;
    final EditText nameInput;
    final GroupModel group;
    /** The question page's own button: swap (change) on the quota screen, delete on the hand-picked one. */
    final int pageButton;

    public ExercisesPageChangeListener(ExercisesActivity activity) {
        this(activity, ExercisesActivity.getAdapter(activity), ExercisesActivity.getNameInput(activity), ExercisesActivity.getGroup(activity), R.id.change);
    }

    public ExercisesPageChangeListener(ExercisesVosActivity activity) {
        this(activity, ExercisesVosActivity.getAdapter(activity), ExercisesVosActivity.getNameInput(activity), ExercisesVosActivity.getGroup(activity), R.id.delete);
    }

    /**
     * Shared constructor. It keeps direct references to the adapter, input and group, so later
     * page changes do not go back to the activity for them.
     */
    private ExercisesPageChangeListener(BaseActivity activity, ExercisePagerAdapter adapter, EditText nameInput, GroupModel group, int pageButton) {
        this.activity = activity;
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.group = group;
        this.pageButton = pageButton;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {
        // Example: with 5 answered exercises, positions 0 to 4 are question pages titled 1 to 5 of
        // 5, and position 5 is the create page.
        if (position < this.adapter.getAnsweredExercises().size()) {
            this.activity.setTitleText(String.format(
                    this.activity.getString(R.string.paper_number), position + 1,
                    this.adapter.getAnsweredExercises().size()));

            this.activity.findViewById(pageButton).setVisibility(View.VISIBLE);
            // The correct button is shown or hidden only when AppConfig.isPageCorrect() is true.
            // Otherwise it is left untouched on every page.
            if (AppConfig.isPageCorrect()) {
                this.activity.findViewById(R.id.correct).setVisibility(View.VISIBLE);
            }
        } else {
            // Example: a group named "Math" gives "Math作业". A group with an empty name and a
            // course named "Physics" gives "Physics作业".
            String paperName = this.group.getName();
            // The course name is used only when the group name is empty and a course exists.
            if (TextUtils.isEmpty(paperName)
                    && this.group.getCourse() != null) {
                paperName = this.group.getCourse()
                        .getName();
            }
            this.nameInput.setText(
                    paperName + "作业");
            this.activity.setTitle(R.string.paper_create);

            this.activity.findViewById(pageButton).setVisibility(View.GONE);
            if (AppConfig.isPageCorrect()) {
                this.activity.findViewById(R.id.correct).setVisibility(View.GONE);
            }
        }
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

}
