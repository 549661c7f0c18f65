package com.android.tools;

/**
 * Subclass fixes ServerResponse<String> as a runtime Type for JsonParser.fromJson.
 */
class ReportAnswerTypeToken extends TypeToken<ServerResponse<String>> {
    final ReportAnswerResponseListener listener;

    ReportAnswerTypeToken(ReportAnswerResponseListener listener) {
        this.listener = listener;
    }
}
