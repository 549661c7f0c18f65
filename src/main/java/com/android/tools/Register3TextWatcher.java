/*
 * Shows the activity's clear icon at the right end of the verification code field while the field
 * has text, and removes every compound drawable once it is empty. Only afterTextChanged acts, so
 * the icon follows each edit, including the setText("") done by the field's clear handling.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.Register3Activity;

public class Register3TextWatcher
implements TextWatcher {
    final Register3Activity activity;

    public Register3TextWatcher(Register3Activity register3Activity) {
        this.activity = register3Activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // TextUtils.isEmpty counts null and zero length alike, and either one removes the icon.
        if (TextUtils.isEmpty(editable)) {
            Register3Activity.getVerificationInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        Register3Activity.getVerificationInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, Register3Activity.getClearIcon(this.activity), null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
