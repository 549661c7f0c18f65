/*
 * Shows the clear icon at the right end of the forum name field while it holds text and removes it
 * when the field is empty. This matches the test the forum touch listener uses before clearing.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.CreateForumActivity;

public class CreateForumTextWatcher implements TextWatcher {

    final CreateForumActivity activity;

    public CreateForumTextWatcher (CreateForumActivity activity) {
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
            CreateForumActivity.getForumNameInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    null, null);
        } else {
            CreateForumActivity.getForumNameInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    CreateForumActivity.getClearIcon(activity), null);
        }
    }
}
