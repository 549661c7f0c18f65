/*
 * Shows the activity's clear icon at the right end of the name field whenever it holds text, and
 * drops every compound drawable when it becomes empty. Only afterTextChanged does work, so the
 * icon tracks each edit.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.RegisterActivity;

public class RegisterTextWatcher
implements TextWatcher {
    final RegisterActivity activity;

    public RegisterTextWatcher(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // TextUtils.isEmpty treats null and length 0 the same, and both remove the icon.
        if (TextUtils.isEmpty(editable)) {
            RegisterActivity.getNameInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        RegisterActivity.getNameInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, RegisterActivity.getClearIcon(this.activity), null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
