/*
 * Type token capturing ServerResponse<String>, so the parser knows the data field is a string.
 */
package com.android.tools;

class ExitResponseType extends TypeToken<ServerResponse<String>> {
    final ExitGroupResponseListener listener;

    ExitResponseType(ExitGroupResponseListener exitGroupResponseListener) {
        listener = exitGroupResponseListener;
    }
}
