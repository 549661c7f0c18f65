/*
 * Shows one exercise passed in the intent under "question_info" and lets the user mark whether it
 * is in PublishPaperVosActivity.selectedIds. It also lets the user report the question for
 * correction. onCreate reads the question before initViews, because initViews needs it to set the
 * checkbox and lay out the text. The right-hand button opens a two-button dialog whose listeners
 * are classes in com.android.tools. They reach this activity through the static getters and
 * through the static requestCorrect, which posts the report and queues it under this class's name.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.DeviceHelper;
import com.android.tools.ExerciseTextLayout;
import com.android.tools.MessageHelper;
import com.android.tools.OptionView;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.QuestionDetailCancelClickListener;
import com.android.tools.QuestionDetailCheckChangeListener;
import com.android.tools.QuestionDetailReportErrorListener;
import com.android.tools.QuestionDetailReportResponseListener;
import com.android.tools.QuestionDetailRetryClickListener;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.ExercisesModel;
import com.pingshifen.student.R;

import java.util.Map;

public class QuestionDetailActivity extends BaseActivity {

    private Context context;
    private ScrollView questionWrapper;
    private ExercisesModel question;
    private CheckBox selectedCheckBox;

    /**
     * Used as the queue tag, so every request from this screen is queued under the same name.
     */
    private final String className = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        context = this;
        question = getIntent().getParcelableExtra("question_info");
        initViews();
    }

    private void initViews() {
        setTitleText("题目详情");
        setRightText(R.string.correct);
        questionWrapper = findViewById(R.id.question_wrapper);
        selectedCheckBox = findViewById(R.id.selected);
        // The box starts checked only when this question's id is already in the shared selection
        // set; later changes go to QuestionDetailCheckChangeListener.
        selectedCheckBox.setChecked(PublishPaperVosActivity.selectedIds
                .contains(question.getId()));
        selectedCheckBox
                .setOnCheckedChangeListener(new QuestionDetailCheckChangeListener(
                        this));
        ExerciseTextLayout optionsLayout = ExerciseTextLayout
                .getInstance(context);
        // Lays the exercise out against the full screen width, then wraps the layout in an
        // OptionView that becomes the scroll view's content.
        optionsLayout.setExercise(question, DeviceHelper.getScreenWidth(context), 1);
        OptionView optionView = new OptionView(context, optionsLayout, 0, 0L);
        questionWrapper.addView(optionView);
    }

    public void onRightClick(View v) {
        // Only asks for confirmation here; the report itself is sent when the retry listener calls
        // back through the static requestCorrect.
        MessageHelper.showTwoButtonResDialog(context, R.string.app_name_exp,
                R.string.question_correct_msg, R.string.question_correct_yes,
                R.string.question_correct_no                                        , new QuestionDetailRetryClickListener(
                        this), new QuestionDetailCancelClickListener(this));
    }

    /**
     * The question id is appended directly to the correction URL, so qid 42 posts to
     * questionCorrectUrl followed by "42". A wait dialog is shown before the request is queued.
     */
    private void requestCorrect(long qid) {
        ProgressDialogHelper.showLoadingWithMessage(context,
                R.string.dialog_wait_ing);
        Map<String, String> headers = ApiUrlBuilder.createParams();
        ApiRequest request = new ApiRequest(Request.Method.POST,
                AppConfig.questionCorrectUrl + qid, headers,
                new QuestionDetailReportResponseListener(this),
                new QuestionDetailReportErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);
    }

    /**
     * Static accessors let the listener classes in another package read this screen's private
     * context and question.
     */
    public static Context getContext(QuestionDetailActivity activity) {
        return activity.context;
    }

    public static ExercisesModel getQuestion(QuestionDetailActivity activity) {
        return activity.question;
    }

    /**
     * Entry point the confirmation listener uses to start the private correction request.
     */
    public static void requestCorrect(QuestionDetailActivity activity, long qid) {
        activity.requestCorrect(qid);
    }

}
