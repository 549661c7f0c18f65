/*
 * Returns the tapped school to the activity that started SelectSchoolActivity. The SchoolModel at
 * the clicked position goes under the key "school", then the screen finishes with RESULT_OK.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.SelectSchoolActivity;
import com.mellevia.study.data.model.SchoolModel;

public class SchoolItemClickListener implements AdapterView.OnItemClickListener {
    final SelectSchoolActivity activity;

    public SchoolItemClickListener(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The adapter item must be a SchoolModel, or the cast throws ClassCastException.
        data.putExtra("school", (SchoolModel) SelectSchoolActivity.getAdapter(activity).getItem(position));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

}
