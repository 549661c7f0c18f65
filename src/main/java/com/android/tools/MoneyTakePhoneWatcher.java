/*
 * Keeps the phone account field's clear icon in step with its text: the icon is shown on the right
 * while there is text and removed when the field is empty.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.MoneyTakePhoneActivity;

public class MoneyTakePhoneWatcher implements TextWatcher {

    final MoneyTakePhoneActivity activity;

    public MoneyTakePhoneWatcher(MoneyTakePhoneActivity activity) {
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
        // Null and zero-length text both count as empty. Left, top and bottom drawables are reset
        // to null every time.
        if (TextUtils.isEmpty(s)) {
            MoneyTakePhoneActivity.getAccountInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            MoneyTakePhoneActivity.getAccountInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, MoneyTakePhoneActivity.getClearIcon(activity), null);
        }
    }
}
