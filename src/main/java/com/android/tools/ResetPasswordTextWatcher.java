/*
 * Keeps the clear icon on the password field in step with its content. Any text shows the
 * activity's clear icon on the right, and empty text sets all four compound drawables to null. The
 * before and on callbacks do nothing.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.ResetPasswordActivity;

public class ResetPasswordTextWatcher
implements TextWatcher {
    final ResetPasswordActivity activity;

    public ResetPasswordTextWatcher(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both null and length-0 text take this branch.
        if (TextUtils.isEmpty(editable)) {
            ResetPasswordActivity.getPasswordInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        ResetPasswordActivity.getPasswordInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, ResetPasswordActivity.getClearIcon(this.activity), null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
