package com.android.tools;

/**
 * Subclass fixes ServerResponse<String> as a runtime Type for JsonParser.fromJson.
 */
class AnswerSubmitTypeToken extends TypeToken<ServerResponse<String>> {
    final AnswerSubmitResponseListener listener;

    AnswerSubmitTypeToken(AnswerSubmitResponseListener listener) {
        this.listener = listener;
    }
}
