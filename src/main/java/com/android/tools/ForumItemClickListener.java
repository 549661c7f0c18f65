/*
 * Returns the tapped forum to the activity that started SelectForumActivity. The ForumModel at the
 * clicked position goes under the key "forum", then the screen finishes with RESULT_OK.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.SelectForumActivity;
import com.mellevia.study.data.model.ForumModel;

public class ForumItemClickListener implements AdapterView.OnItemClickListener {
    final SelectForumActivity activity;

    public ForumItemClickListener(SelectForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The adapter item must be a ForumModel, or the cast throws ClassCastException.
        data.putExtra("forum", (ForumModel) SelectForumActivity.getAdapter(activity).getItem(position));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

}
