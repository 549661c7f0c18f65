/*
 * Keeps the student-number field's right-side clear icon in step with its content. A non-empty
 * field gets the activity's clear icon as its right drawable. An empty one has all four compound
 * drawables set to null. The before and on callbacks are left empty.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.RegisterActivity;

public class RegisterSecondTextWatcher
implements TextWatcher {
    final RegisterActivity activity;

    public RegisterSecondTextWatcher(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Null and zero-length text both count as empty here.
        if (TextUtils.isEmpty(editable)) {
            RegisterActivity.getSnoInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        RegisterActivity.getSnoInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, RegisterActivity.getClearIcon(this.activity), null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
