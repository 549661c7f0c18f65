/*
 * Shows or hides the clear icon on the account field after each edit, so the icon is present
 * exactly when ForgotAccountTouchListener has text to clear.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.ForgotActivity;

public class ForgotAccountWatcher implements TextWatcher {
    final ForgotActivity activity;

    public ForgotAccountWatcher(ForgotActivity activity) {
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
        // The account icon stays in front; the clear icon shows only while there is text, matching
        // ForgotAccountTouchListener.
        if (TextUtils.isEmpty(editable)) {
            ForgotActivity.getAccountInput(activity).setCompoundDrawablesWithIntrinsicBounds(ForgotActivity.getAccountDrawable(activity), null, null, null);
        } else {
            // Drawables go left, top, right, bottom, so the clear icon sits at the right edge, the
            // zone the touch listener tests.
            ForgotActivity.getAccountInput(activity).setCompoundDrawablesWithIntrinsicBounds(ForgotActivity.getAccountDrawable(activity), null, ForgotActivity.getClearDrawable(activity), null);
        }
    }
}
