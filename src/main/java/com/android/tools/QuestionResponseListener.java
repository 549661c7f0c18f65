/*
 * Handles one page of questions for SelectQuestionActivity's paged list. Page 1 replaces the
 * adapter contents and later pages append. After each page it advances the page number and sets
 * the loading flag that QuestionScrollListener checks before fetching more.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SelectQuestionActivity;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

public class QuestionResponseListener implements Response.Listener {

    final SelectQuestionActivity activity;

    public QuestionResponseListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response) {
        // Dismissed first so the dialog closes even when parsing fails.
        ProgressDialogHelper.dismissLoading();
        try {
            JsonParser parser = new JsonParser();
            ServerResponse<List<ExercisesModel>> listServerResponse = parser.fromJson(response, new QuestionListTypeToken(this).getType());
            if (listServerResponse.getStatus() == 0) {
                if (listServerResponse.getServerTime() != 0l) {
                    AppApplication.serverTime = listServerResponse.getServerTime();
                }
                // Page 1 resets the list and sets hasMore to false, which QuestionScrollListener
                // requires before it loads further pages.
                if (SelectQuestionActivity.getPageNo(this.activity) == 1) {
                    SelectQuestionActivity.getAdapter(this.activity).setQuestions(listServerResponse.getData());
                    SelectQuestionActivity.setHasMore(this.activity, false);
                } else {
                    SelectQuestionActivity.getAdapter(this.activity).appendQuestions(listServerResponse.getData());
                }
                SelectQuestionActivity.increasePageNo(this.activity);
                // A full page means more may follow, e.g. with page size 20, getting 20 items sets
                // the flag true and the next scroll to the end asks for the next page, while
                // getting 7 sets it false and paging stops. A null list also sets it false.
                if (listServerResponse.getData() != null && listServerResponse.getData().size() >= SelectQuestionActivity.getPageSize(this.activity)) {
                    SelectQuestionActivity.setLoading(this.activity, true);
                } else {
                    SelectQuestionActivity.setLoading(this.activity, false);
                }
            }
        } catch (Exception e) {
            // On a nonzero status nothing changes, including the page number; a parse failure
            // clears the list.
            SelectQuestionActivity.getAdapter(this.activity).setQuestions(null);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
