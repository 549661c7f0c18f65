/*
 * Shows the activity's clear icon at the right of the course-name field while the field holds
 * text, and removes it when the field is emptied. Only afterTextChanged does any work.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.AddGroupActivity;

public class ClearIconTextWatcher implements TextWatcher
{
    final AddGroupActivity addGroupActivity;

    public ClearIconTextWatcher(AddGroupActivity addGroupActivity) {
        this.addGroupActivity = addGroupActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passing null for all four slots also strips any left, top or bottom compound drawables
        // the field had, not just the icon.
        if (TextUtils.isEmpty(s)) {
            AddGroupActivity.getCourseNameEdit(addGroupActivity).setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
        } else {
            AddGroupActivity.getCourseNameEdit(addGroupActivity).setCompoundDrawablesWithIntrinsicBounds(
                    null, null, AddGroupActivity.getClearIcon(addGroupActivity), null);
        }
    }
}
