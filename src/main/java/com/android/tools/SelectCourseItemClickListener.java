/*
 * Returns the tapped course to the screen that opened course selection. It takes the adapter item
 * at position n, sends it back as the "course" extra with RESULT_OK, and closes the activity.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.data.model.CourseModel;

public class SelectCourseItemClickListener
implements AdapterView.OnItemClickListener {
    final SelectCourseActivity activity;

    public SelectCourseItemClickListener(SelectCourseActivity selectCourseActivity) {
        this.activity = selectCourseActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
        Intent intent = new Intent();
        // The tapped row's CourseModel goes back under the "course" extra.
        intent.putExtra("course", (CourseModel)SelectCourseActivity.getAdapter(this.activity).getItem(n));
        // RESULT_OK together with the intent reaches the caller's onActivityResult once finish()
        // runs.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
