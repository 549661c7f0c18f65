/*
 * Keeps the clear icon on the invite-code field in step with its text. The icon sits at the right
 * end while there is text and is removed when the field is empty. Only afterTextChanged acts.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.InviteCodeActivity;

public class InviteCodeTextWatcher implements TextWatcher {
    final InviteCodeActivity activity;

    public InviteCodeTextWatcher(InviteCodeActivity activity) {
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
            // All four drawables are set to null, so any left icon on this field is removed as
            // well.
            InviteCodeActivity.getInviteCodeInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            InviteCodeActivity.getInviteCodeInput(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, InviteCodeActivity.getClearIcon(activity), null);
        }
    }
}
