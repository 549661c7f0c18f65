/*
 * Keeps the account field's trailing clear icon in step with its text. The account icon always
 * stays on the left, and only the right-hand clear icon is added or removed.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.LoginActivity;

public class LoginInputTextWatcher implements TextWatcher {
    final LoginActivity activity;

    public LoginInputTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
            LoginActivity.getAccountInput(activity).setCompoundDrawablesWithIntrinsicBounds(LoginActivity.getAccountIcon(activity), null, null, null);
        } else {
            LoginActivity.getAccountInput(activity).setCompoundDrawablesWithIntrinsicBounds(LoginActivity.getAccountIcon(activity), null, LoginActivity.getClearIcon(activity), null);
        }
    }
}
