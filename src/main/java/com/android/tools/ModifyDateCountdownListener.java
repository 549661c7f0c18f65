/*
 * Time picker listener for ModifyDateActivity that writes each changed time into the paper's
 * deadline at once, so confirming the picker needs no further step.
 */
package com.android.tools;

import com.mellevia.study.activity.ModifyDateActivity;

public class ModifyDateCountdownListener implements TimeSelectionListener {

    final ModifyDateActivity activity;

    public ModifyDateCountdownListener(ModifyDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(long time) {
        // Milliseconds become whole seconds for the deadline, for example 1500 ms gives 1.
        ModifyDateActivity.getPaper(activity).setDeadline((int) (time / 1000));
    }

    @Override
    public void onTimeConfirmed(long time) {
    }
}
