package com.android.tools;

/**
 * Subclass fixes BaseResponse<String> as a runtime Type for JsonParser.fromJson.
 */
class AnswerSubmitTypeToken extends TypeToken<BaseResponse<String>> {
    final AnswerSubmitResponseListener listener;

    AnswerSubmitTypeToken(AnswerSubmitResponseListener listener) {
        this.listener = listener;
    }
}
