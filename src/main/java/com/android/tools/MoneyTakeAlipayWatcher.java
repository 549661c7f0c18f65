/*
 * Text watcher that shows the activity's clear icon at the right end of the Alipay account field
 * while it holds text, and removes the icon once the field is empty.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.MoneyTakeAlipayActivity;

public class MoneyTakeAlipayWatcher implements TextWatcher {

    final MoneyTakeAlipayActivity activity;

    public MoneyTakeAlipayWatcher(MoneyTakeAlipayActivity activity) {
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
        // TextUtils.isEmpty treats null and zero length alike. Both branches null the left, top
        // and bottom drawables, so only the right slot can hold an icon.
        if (TextUtils.isEmpty(s)) {
            MoneyTakeAlipayActivity.getAccountInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            MoneyTakeAlipayActivity.getAccountInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, MoneyTakeAlipayActivity.getClearIcon(activity), null);
        }
    }
}
