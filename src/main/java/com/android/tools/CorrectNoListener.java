/*
 * Closes the dialog by cancelling it and does nothing else; the activity it is given is stored but
 * never read.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesVosActivity;

public class CorrectNoListener implements DialogInterface.OnClickListener {
    final ExercisesVosActivity activity;

    public CorrectNoListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
