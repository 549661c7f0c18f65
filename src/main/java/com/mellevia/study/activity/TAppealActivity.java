/*
 * Screen for handling one appeal. It reads the appeal record and the paper from the intent and
 * shows the answer images in a horizontal strip. While the appeal status is 0 it lets the user
 * pick a score from 0 to 5, then posts the result. handleForm is the shared state: onCreate seeds
 * it with the record id and final score, updateScoreSelection overwrites its score, and
 * onEvaStartClick serializes it as the POST body. The question is fetched by id, and the load and
 * submit listeners receive this activity and read its fields through the static accessors.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.ImageAnswerAdapter;
import com.android.tools.JsonParser;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.android.tools.StringListTypeToken;
import com.android.tools.TAppealLoadErrorListener;
import com.android.tools.TAppealLoadResponseListener;
import com.android.tools.TAppealSubmitErrorListener;
import com.android.tools.TAppealSubmitResponseListener;
import com.mellevia.study.data.model.AppealHandleFormModel;
import com.mellevia.study.data.model.AppealRecordModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TAppealActivity extends BaseActivity implements View.OnClickListener
{


    private Context context;


    private final String className = getClass().getName();

    private RecyclerView recyclerView;
    private ImageAnswerAdapter answerAdapter;

    private ScrollView questionWrapper;

    private View scoreWrapper;

    private TextView score0View, score1View, score2View, score3View, score4View, score5View;

    private int appealId;

    private AppealRecordModel appealRecord;

    private PaperModel paper;

    private AppealHandleFormModel handleForm;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_appeal);

        context = this;

        appealRecord = getIntent().getParcelableExtra("appeal_info");
        paper = getIntent().getParcelableExtra("paper_info");
        // appealId holds getPos() of the record. This is separate from the record's own id put
        // into handleForm below, and only this value is exposed through getAppealId.
        appealId = appealRecord.getPos();

        handleForm = new AppealHandleFormModel();
        handleForm.setAppealId(appealRecord.getAppealRecord().getId());
        handleForm.setScore(appealRecord.getFinalScore());

        initViews();
        // The stored score is truncated to an int for highlighting, and updateScoreSelection
        // writes that truncated value back. A final score of 3.5 shows as 3 and becomes 3.0 in the
        // form. The buttons are drawn enabled only while the status is 0.
        updateScoreSelection(handleForm.getScore().intValue(), appealRecord.getAppealRecord().getStatus().intValue() == 0);

        List<Long> questionIds = new ArrayList<>();
        // Only one question id is requested. It is sent as a one-element JSON array under "qids".
        questionIds.add(appealRecord.getQuestionId());
        fetchQuestions(questionIds);
    }

    private void initViews()
    {
        setTitle(appealRecord.getOwner().getName());

        questionWrapper = findViewById(R.id.question_wrapper);

        findViewById(R.id.history_photo_wrapper).setVisibility(View.GONE);
        scoreWrapper = findViewById(R.id.score_wrapper);
        score0View = findViewById(R.id.score_0);
        score1View = findViewById(R.id.score_1);
        score2View = findViewById(R.id.score_2);
        score3View = findViewById(R.id.score_3);
        score4View = findViewById(R.id.score_4);
        score5View = findViewById(R.id.score_5);

        scoreWrapper.setVisibility(View.VISIBLE);
        // For status 0, all six score views are wired to onClick. For any other status they get no
        // listener, the eva_start view is hidden, and the answer card is pinned to the bottom of
        // its parent.
        if (appealRecord.getAppealRecord().getStatus() == 0) {
            score0View.setOnClickListener(this);
            score1View.setOnClickListener(this);
            score2View.setOnClickListener(this);
            score3View.setOnClickListener(this);
            score4View.setOnClickListener(this);
            score5View.setOnClickListener(this);
        }
        else {
            findViewById(R.id.eva_start).setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) findViewById(R.id.answer_card).getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);


        answerAdapter = new ImageAnswerAdapter(context, 2);
        recyclerView.setAdapter(answerAdapter);

        // The image URLs are kept on the record as one JSON string. They are parsed into a string
        // list using the type from StringListTypeToken before being given to the adapter.
        Type collectionType = new StringListTypeToken(this).getType();
        List<String> imgUrls = new JsonParser().fromJson(appealRecord.getImgUrls(), collectionType);
        answerAdapter.setImages(imgUrls);
    }

    private void updateScoreSelection(int score, boolean enable)
    {
        // The score is written into the form before repainting, so the highlighted view and the
        // score that will be submitted always match.
        handleForm.setScore(score * 1.0f);

        // Unselected views get blue text when enabled and grey when disabled. The selected view
        // always gets white text. A score outside 0 to 5 highlights nothing but is still stored in
        // the form.
        int normalColor = Color.rgb(0x00, 0x9b, 0xff);

        if (!enable) {
            normalColor = Color.rgb(0xcc, 0xcc, 0xcc);
        }
        int selectedColor = Color.rgb(0xff, 0xff, 0xff);
        score0View.setTextColor(score == 0 ? selectedColor : normalColor);
        score1View.setTextColor(score == 1 ? selectedColor : normalColor);
        score2View.setTextColor(score == 2 ? selectedColor : normalColor);
        score3View.setTextColor(score == 3 ? selectedColor : normalColor);
        score4View.setTextColor(score == 4 ? selectedColor : normalColor);
        score5View.setTextColor(score == 5 ? selectedColor : normalColor);

        // The backgrounds follow the same rule as the text: the checked or unchecked image comes
        // from the enabled or disabled set.
        int rectNormal = enable ? R.mipmap.option_btn_single_normal : R.mipmap.option_btn_single_disable;
        int rectSelected = enable ? R.mipmap.option_btn_single_checked : R.mipmap.option_btn_single_disable_checked;
        score0View.setBackgroundResource(score == 0 ? rectSelected : rectNormal);
        score1View.setBackgroundResource(score == 1 ? rectSelected : rectNormal);
        score2View.setBackgroundResource(score == 2 ? rectSelected : rectNormal);
        score3View.setBackgroundResource(score == 3 ? rectSelected : rectNormal);
        score4View.setBackgroundResource(score == 4 ? rectSelected : rectNormal);
        score5View.setBackgroundResource(score == 5 ? rectSelected : rectNormal);
    }


    private void fetchQuestions(List<Long> questionIds)
    {
        Map<String, String> params = ApiUrlBuilder.commonParams();
        String paramStr = new JsonParser().toJson(questionIds);
        params.put("qids", paramStr);


        // Requests are queued under the class name as their tag. The loaded questions go to
        // TAppealLoadResponseListener, which reaches the question wrapper through
        // getQuestionWrapper.
        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.questionsWithIdsUrl, params, new TAppealLoadResponseListener(this), new TAppealLoadErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);
    }


    public void onEvaStartClick(View view)
    {
        // Nothing in this class hides the dialog. Both submit listeners receive the activity.
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);



        // For the POST, the common parameters go into the URL and the body is handleForm as JSON,
        // carrying the last selected score.
        String url = ApiUrlBuilder.build(AppConfig.tHandleAppealUrl, ApiUrlBuilder.commonParams());
        String post = new JsonParser().toJson(handleForm);
        ApiRequest request = new ApiRequest(Request.Method.POST, url, post, new TAppealSubmitResponseListener(this), new TAppealSubmitErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);
    }

    @Override
    public void onClick(View v)
    {
        // Each score view sets its own value. Clicks only arrive when the status was 0, so enable
        // is passed as true.
        switch (v.getId()) {
            case R.id.score_0:
                updateScoreSelection(0, true);
                break;
            case R.id.score_1:
                updateScoreSelection(1, true);
                break;
            case R.id.score_2:
                updateScoreSelection(2, true);
                break;
            case R.id.score_3:
                updateScoreSelection(3, true);
                break;
            case R.id.score_4:
                updateScoreSelection(4, true);
                break;
            case R.id.score_5:
                updateScoreSelection(5, true);
                break;
        }
    }

    public static int getAppealId(TAppealActivity instance)
    {
        return instance.appealId;
    }

    public static Context getContext(TAppealActivity instance)
    {
        return instance.context;
    }

    public static ScrollView getQuestionWrapper(TAppealActivity instance)
    {
        return instance.questionWrapper;
    }

}
