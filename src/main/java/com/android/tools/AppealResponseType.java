package com.android.tools;

/**
 * Used only for getType(), which supplies ServerResponse<String> to the response parser.
 */
class AppealResponseType extends TypeToken<ServerResponse<String>> {

    final AppealResponseListener listener;

    AppealResponseType(AppealResponseListener responseListener) {
        listener = responseListener;
    }
}
