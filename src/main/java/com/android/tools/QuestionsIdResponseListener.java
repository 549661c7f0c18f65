/*
 * Handles the question-id reply: the parsed id model goes into the QuestionSelectModel given at
 * construction, questions are picked from it and appended to the activity's change models, and a
 * get_question_list_by_id broadcast tells listeners the list grew. No loading dialog is dismissed
 * here.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.data.model.QuestionIdChangeModel;
import com.mellevia.study.data.model.QuestionSelectModel;
import com.mellevia.study.data.model.QuestionsIdModel;

import java.util.List;

public class QuestionsIdResponseListener implements Response.Listener<String> {
    final ExercisesActivity activity;
    /**
     * Supplied by the caller and updated in place on each successful reply.
     */
    final QuestionSelectModel questionSelectModel;

    public QuestionsIdResponseListener(ExercisesActivity activity, QuestionSelectModel questionSelectModel) {
        this.activity = activity;
        this.questionSelectModel = questionSelectModel;
    }

    @Override
    public void onResponse(String response) {
        try {
            ServerResponse<QuestionsIdModel> baseResponse = new JsonParser().fromJson(response, new QuestionsIdTypeToken(this).getType());
            if (baseResponse.getStatus() == 0) {
                if (baseResponse.getServerTime() != 0) {
                    AppApplication.serverTime = baseResponse.getServerTime();
                }
                questionSelectModel.setQuestionsIdModel(baseResponse.getData());
                // pickQuestions runs after setQuestionsIdModel, so it works from the ids just
                // received.
                List<QuestionIdChangeModel> questionList = questionSelectModel.pickQuestions();
                // addAll appends rather than replaces, so repeated replies accumulate entries in
                // the change models.
                ExercisesActivity.getChangeModels(activity).addAll(questionList);
                ExercisesActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.get_question_list_by_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
