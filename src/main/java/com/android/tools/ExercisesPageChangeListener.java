package com.android.tools;

import android.text.TextUtils;
import android.view.View;

import com.mellevia.study.activity.ExercisesActivity;
import com.pingshifen.student.R;

public class ExercisesPageChangeListener implements OnPageChangeListener {

    final ExercisesActivity activity;

    public ExercisesPageChangeListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Positions below the item count are question pages. Any position at or past the count shows
     * the paper title instead.
     */
    @Override public void onPageSelected(int position) {
        if (position < ExercisesActivity.getAdapter(this.activity).getItems().size()) {
            // The shown page is 1-based: position 2 of 10 items shows 3 and 10.
            this.activity.setPageIndicator(String.format(
                    this.activity.getString(R.string.paper_number), position + 1,
                    ExercisesActivity.getAdapter(this.activity).getItems().size()));

            this.activity.findViewById(R.id.change).setVisibility(View.VISIBLE);
            // correct is changed only when AppConfig.isPageCorrect() holds. Otherwise its
            // visibility is left as it is.
            if (AppConfig.isPageCorrect()) {
                this.activity.findViewById(R.id.correct).setVisibility(View.VISIBLE);
            }
        } else {
            String paperName = ExercisesActivity.getPaper(this.activity).getPaperName();
            // The record's name is used only when the paper name is empty and a record exists.
            if (TextUtils.isEmpty(paperName)
                    && ExercisesActivity.getPaper(this.activity).getRecord() != null) {
                paperName = ExercisesActivity.getPaper(this.activity).getRecord()
                        .getName();
            }
            ExercisesActivity.getTitleView(this.activity).setText(
                    paperName + "作业");
            this.activity.setTitle(R.string.paper_create);

            this.activity.findViewById(R.id.change).setVisibility(View.GONE);
            if (AppConfig.isPageCorrect()) {
                this.activity.findViewById(R.id.correct).setVisibility(View.GONE);
            }
        }
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

}
