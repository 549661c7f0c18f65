/*
 * Handles the answer-list reply for one exercise page. It hides the loading dialog and parses
 * ServerResponse<List<ExercisesModel>>. On status 0 it updates the server time and hands the list
 * and the stored position to the activity's adapter. Parse or update failures are printed and
 * otherwise ignored.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

public class ExercisesAnswersResponseListener implements Response.Listener {

    final ExercisesActivity activity;
    /**
     * This index is captured when the listener is built. The reply updates that index no matter
     * which page is showing when it arrives.
     */
    final int               position;

    public ExercisesAnswersResponseListener(ExercisesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        try {
            JsonParser parser = new JsonParser();
            ServerResponse<List<ExercisesModel>> feedback = parser.fromJson(response,
                    new ExercisesAnswersResponseType(ExercisesAnswersResponseListener.this)
                            .getType());
            if (feedback.getStatus() == 0) {
                if (feedback.getServerTime() != 0L) {
                    AppApplication.serverTime = feedback.getServerTime();
                }
                ExercisesActivity.getAdapter(this.activity).updateExercise(feedback.getData(),
                        this.position);
            }
        } catch (Exception e) {
            // Any exception is printed and not rethrown, so the screen simply keeps its current
            // data.
            e.printStackTrace();
        }
    }

}
