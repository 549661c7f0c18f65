/*
 * Callbacks from DateTimePicker carrying epoch milliseconds: one on each picker change, one on OK.
 */
package com.android.tools;

public interface TimeSelectionListener {
    void onTimeChanged(long timeMillis);

    void onTimeConfirmed(long timeMillis);
}
