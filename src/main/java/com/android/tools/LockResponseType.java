/*
 * Type token for a ServerResponse whose data field is a String.
 */
package com.android.tools;

class LockResponseType extends TypeToken<ServerResponse<String>> {
    final LockGroupResponseListener listener;

    LockResponseType(LockGroupResponseListener lockGroupResponseListener) {
        listener = lockGroupResponseListener;
    }
}
