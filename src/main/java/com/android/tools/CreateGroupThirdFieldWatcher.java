/*
 * Adds the clear icon to the end of the class-address input whenever the watched text is
 * non-empty, and removes every compound drawable when it is empty.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.CreateGroupActivity;

public class CreateGroupThirdFieldWatcher implements TextWatcher {

    final CreateGroupActivity activity;

    public CreateGroupThirdFieldWatcher(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs after each change and applies the drawables on every call, even when the empty or
     * non-empty state has not changed since the last edit.
     */
    @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            CreateGroupActivity.getClassAddressInput(this.activity)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            CreateGroupActivity.getClassAddressInput(this.activity)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null,
                            CreateGroupActivity.getClearIcon(this.activity), null);
        }
    }

}
