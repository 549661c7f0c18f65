package com.android.tools;

/**
 * Used only for getType(), which supplies ApiResponse<String> to the response parser.
 */
class AppealResponseType extends aue<ApiResponse<String>> {

    final AppealResponseListener listener;

    AppealResponseType(AppealResponseListener responseListener) {
        listener = responseListener;
    }
}
