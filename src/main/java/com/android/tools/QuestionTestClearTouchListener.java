/*
 * Touch handler that turns the right edge of the search field into a clear button. The field is
 * emptied and the event reported as handled only on ACTION_UP, when the touch x lies in the
 * rightmost band one scaled default height wide and the field has text. Every other event returns
 * false, so the field handles it normally.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.QuestionTestActivity;

public class QuestionTestClearTouchListener implements View.OnTouchListener {
    final QuestionTestActivity activity;

    public QuestionTestClearTouchListener(QuestionTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            // This case falls through into default to return the result.
            case MotionEvent.ACTION_UP:
                // With a 600-pixel field and a 48-pixel band, the threshold is 552: a lift at x
                // 560 clears the text, while a lift at 552 or less passes through.
                if ((int) event.getX() > view.getWidth() - DeviceHelper.getScaledDefaultHeight() && !TextUtils.isEmpty(QuestionTestActivity.getSearchInput(this.activity).getText())) {
                    QuestionTestActivity.getSearchInput(this.activity).setText("");
                    int inputType = QuestionTestActivity.getSearchInput(this.activity).getInputType();
                    // The touch is replayed to the field with its input type set to TYPE_NULL, and
                    // the saved type is restored right after, so the replay runs with input
                    // disabled.
                    QuestionTestActivity.getSearchInput(this.activity).setInputType(InputType.TYPE_NULL);
                    QuestionTestActivity.getSearchInput(this.activity).onTouchEvent(event);
                    QuestionTestActivity.getSearchInput(this.activity).setInputType(inputType);
                    handled = true;
                }
            default:
                return handled;
        }
    }
}
