/*
 * Keeps the course-name field's clear icon in step with its content: the icon sits at the right
 * end while there is text and disappears once the field is empty.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.ModifyGroupActivity;

public class ModifyGroupNameWatcher implements TextWatcher {

    final ModifyGroupActivity activity;

    public ModifyGroupNameWatcher(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty covers null and zero length. Every call resets the left, top and
        // bottom drawables to null, so the field can carry only the right icon.
        if (TextUtils.isEmpty(s)) {
            ModifyGroupActivity.getCourseName(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            ModifyGroupActivity.getCourseName(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, ModifyGroupActivity.getClearIcon(activity), null);
        }
    }
}
