/*
 * Shows the clear icon at the right end of the old-password field while it holds text and removes
 * it when the field is empty. This matches the test the old-password touch listener uses before
 * clearing.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.ChangePasswordActivity;

public class ChangePasswordOldWatcher implements TextWatcher {
    final ChangePasswordActivity activity;

    public ChangePasswordOldWatcher (ChangePasswordActivity activity) {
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
            ChangePasswordActivity.getOldPasswordInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            ChangePasswordActivity.getOldPasswordInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    ChangePasswordActivity.getClearIcon(activity), null);
        }
    }
}
