package com.android.tools;

/**
 * Subclass fixes BaseResponse<String> as a runtime Type for JsonParser.fromJson.
 */
class ReportAnswerTypeToken extends TypeToken<BaseResponse<String>> {
    final ReportAnswerResponseListener listener;

    ReportAnswerTypeToken(ReportAnswerResponseListener listener) {
        this.listener = listener;
    }
}
