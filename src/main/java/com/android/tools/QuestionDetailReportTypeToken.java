package com.android.tools;

/**
 * Subclassing keeps ServerResponse<String> available at runtime, so the parser reads data as a
 * String.
 */
class QuestionDetailReportTypeToken extends TypeToken<ServerResponse<String>> {
    final QuestionDetailReportResponseListener owner;

    QuestionDetailReportTypeToken(QuestionDetailReportResponseListener listener) {
        this.owner = listener;
    }
}
