/*
 * Toggles the clear icon on the post title input as text appears and disappears. It remembers the
 * last state it applied in showingEmptyIcon, so the drawables are set only when the text flips
 * between empty and non-empty.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.CreatePostActivity;

public class CreatePostTextWatcher implements TextWatcher {

    final CreatePostActivity activity;
    /**
     * True while the no-icon state is applied. It starts true to match an empty title field.
     */
    private boolean          showingEmptyIcon;

    public CreatePostTextWatcher(CreatePostActivity activity) {
        this.activity = activity;
        this.showingEmptyIcon = true;
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Example: typing "ab" adds the icon on "a" and skips the call on "b". Deleting both
     * characters removes the icon once, when the text becomes empty.
     */
    @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            if (this.showingEmptyIcon == false) {
                CreatePostActivity.getTitleInput(this.activity)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.showingEmptyIcon = true;
            }
        } else {
            if (this.showingEmptyIcon == true) {
                CreatePostActivity.getTitleInput(this.activity)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null,
                                CreatePostActivity.getClearIcon(this.activity), null);
                this.showingEmptyIcon = false;
            }
        }
    }

}
