package com.android.tools;

/**
 * Keeps ApiResponse<String> for parsing the report reply.
 */
class ExercisesReportResponseType extends TypeToken<ApiResponse<String>> {

    final ExercisesReportResponseListener listener;

    ExercisesReportResponseType(ExercisesReportResponseListener listener) {
        this.listener = listener;
    }

}
