/*
 * Returns the tapped date to the activity that started SelectDateActivity. The item is put under
 * the key "date" and the screen finishes with RESULT_OK.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.SelectDateActivity;

public class DateItemClickListener implements AdapterView.OnItemClickListener {
    final SelectDateActivity activity;

    public DateItemClickListener(SelectDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The adapter item at this position must be an Integer; any other type throws
        // ClassCastException.
        data.putExtra("date", (Integer) SelectDateActivity.getAdapter(activity).getItem(position));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
