/*
 * Shows the clear icon at the right end of the course name field while it holds text and removes
 * the field's compound drawables when it is empty.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.CreateGroupActivity;

public class CreateGroupTextWatcher implements TextWatcher {

    final CreateGroupActivity activity;

    public CreateGroupTextWatcher (CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            // Passing four nulls removes every compound drawable on the field, not just the right
            // one.
            CreateGroupActivity.getCourseNameInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            CreateGroupActivity.getCourseNameInput(activity).setCompoundDrawablesWithIntrinsicBounds(null,
                                    null, CreateGroupActivity.getClearIcon(activity), null);
        }
    }
}
