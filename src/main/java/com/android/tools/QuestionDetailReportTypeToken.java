package com.android.tools;

/**
 * Subclassing keeps ApiResponse<String> available at runtime, so the parser reads data as a
 * String.
 */
class QuestionDetailReportTypeToken extends TypeToken<ApiResponse<String>> {
    final QuestionDetailReportResponseListener owner;

    QuestionDetailReportTypeToken(QuestionDetailReportResponseListener listener) {
        this.owner = listener;
    }
}
