/*
 * Keeps the email input's clear icon in step with the field's content, checking after every edit.
 * The before-change and on-change callbacks do nothing.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.UserAuthEmailActivity;

public class EmailTextWatcher implements TextWatcher {
    
    final UserAuthEmailActivity activity;

    public EmailTextWatcher(UserAuthEmailActivity activity) {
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
        // An empty field has all its compound drawables removed. Once it holds text, the
        // activity's clear icon sits at the right end, where a tap clears the field.
        if (TextUtils.isEmpty(s)) {
            UserAuthEmailActivity.getEmailInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            UserAuthEmailActivity.getEmailInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, UserAuthEmailActivity.getClearIcon(activity), null);
        }
    }
}
