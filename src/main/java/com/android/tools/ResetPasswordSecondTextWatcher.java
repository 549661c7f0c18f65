/*
 * Shows the clear icon on the password confirmation field while it contains text, and removes all
 * compound drawables when it becomes empty. Only afterTextChanged acts, so the icon updates after
 * every edit, clearing included.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.ResetPasswordActivity;

public class ResetPasswordSecondTextWatcher
implements TextWatcher {
    final ResetPasswordActivity activity;

    public ResetPasswordSecondTextWatcher(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // TextUtils.isEmpty returns true for both null and zero-length text.
        if (TextUtils.isEmpty(editable)) {
            ResetPasswordActivity.getConfirmInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        ResetPasswordActivity.getConfirmInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, ResetPasswordActivity.getClearIcon(this.activity), null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
