package com.android.tools;

/**
 * Keeps ServerResponse<String> for parsing the report reply.
 */
class ExercisesReportResponseType extends TypeToken<ServerResponse<String>> {

    final ExercisesReportResponseListener listener;

    ExercisesReportResponseType(ExercisesReportResponseListener listener) {
        this.listener = listener;
    }

}
