/*
 * Shows a clear icon at the right end of the search field while it has text and removes it when
 * the field is empty, keeping the search icon on the left in both cases.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.QuestionTestActivity;

public class QuestionTestTextWatcher implements TextWatcher {
    final QuestionTestActivity activity;
    /**
     * Starts true and records whether the clear icon is off, so drawables are set only when the
     * field flips between empty and non-empty, not on every keystroke.
     */
    private boolean clearIconHidden;

    public QuestionTestTextWatcher(QuestionTestActivity activity) {
        this.activity = activity;
        this.clearIconHidden = true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Typing 'a' into an empty field adds the clear icon once, typing 'b' then changes
        // nothing, and deleting both removes it again.
        if (TextUtils.isEmpty(editable)) {
            if (!this.clearIconHidden) {
                QuestionTestActivity.getSearchInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(QuestionTestActivity.getSearchIcon(this.activity), null, null, null);
                this.clearIconHidden = true;
            }
        } else if (this.clearIconHidden) {
            QuestionTestActivity.getSearchInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(QuestionTestActivity.getSearchIcon(this.activity), null, QuestionTestActivity.getClearIcon(this.activity), null);
            this.clearIconHidden = false;
        }
    }
}
