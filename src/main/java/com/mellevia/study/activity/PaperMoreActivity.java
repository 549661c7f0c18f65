/*
 * Offers follow-up actions on one paper: toggling the patch option, ending submission or
 * evaluation early, changing either deadline, reviewing answers and copying it to another group.
 * onCreate reads the paper from the intent, binds the title and checkbox, then hides controls
 * whose deadline has passed according to AppApplication.serverTime. Each server action posts the
 * default params to a URL ending in the paper id and passes the result to listener classes built
 * with this activity. The static getters let outside code read the context, checkbox and paper.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.DateFormats;
import com.android.tools.PaperMoreCompleteErrorListener;
import com.android.tools.PaperMoreCompleteResponseListener;
import com.android.tools.PaperMoreSubmitErrorListener;
import com.android.tools.PaperMoreSubmitResponseListener;
import com.android.tools.PaperMoreToggleErrorListener;
import com.android.tools.PaperMoreToggleResponseListener;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import java.util.Map;

/**
 * 试卷更多操作页.
 */
public class PaperMoreActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener
{
    private final String className = PaperMoreActivity.class.getName();

    private Context context;

    private PaperModel paper;

    public static Context getContext(PaperMoreActivity activity)
    {
        return activity.context;
    }

    /**
     * 是否补课.
     */
    private CheckBox patchGroupCheckBox;

    public static CheckBox getPatchGroupCheckBox(PaperMoreActivity activity)
    {
        return activity.patchGroupCheckBox;
    }

    public static PaperModel getPaper(PaperMoreActivity activity)
    {
        return activity.paper;
    }

    /**
     * 切换是否能补课.
     */
    private void patchGroup(long pid)
    {
        // Only this action shows a loading dialog; stopSubmit and stopEvaluation queue their
        // requests without one.
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

        Map<String, String> params = ApiUrlBuilder.defaultParams();

        ApiRequest submitRequest =
                new ApiRequest(Request.Method.POST, AppConfig.togglePaperEpUrl + pid, params, new PaperMoreToggleResponseListener(this), new PaperMoreToggleErrorListener(this), true);
        RequestQueueHelper.addToQueue(submitRequest, className);
    }

    private void bindViews()
    {
        // gmtCreate is multiplied by 1000 before formatting, so it is read as seconds and turned
        // into milliseconds.
        setTitleText(DateFormats.bracketedMonthDayFormat.format(paper.getGmtCreate() * 1000L) + paper.getName());

        patchGroupCheckBox = findViewById(R.id.btn_patch_group);
        // The checked state is set before the listener is attached, so the initial value does not
        // trigger patchGroup.
        patchGroupCheckBox.setChecked(paper.getEnablePatch() != 0);
        patchGroupCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * 立即截止提交.
     */
    private void stopSubmit(long pid)
    {
        Map<String, String> params = ApiUrlBuilder.defaultParams();

        ApiRequest submitRequest =
                new ApiRequest(Request.Method.POST, AppConfig.deadSubmitUrl + pid, params, new PaperMoreCompleteResponseListener(this), new PaperMoreCompleteErrorListener(this), true);
        RequestQueueHelper.addToQueue(submitRequest, className);
    }

    /**
     * 立即截止评估.
     */
    private void stopEvaluation(long pid)
    {
        Map<String, String> params = ApiUrlBuilder.defaultParams();

        ApiRequest submitRequest =
                new ApiRequest(Request.Method.POST, AppConfig.deadEvaUrl + pid, params, new PaperMoreSubmitResponseListener(this), new PaperMoreSubmitErrorListener(this), true);
        RequestQueueHelper.addToQueue(submitRequest, className);
    }

    /**
     * 隐藏失效时间控件.
     */
    public void hideExpiredControls()
    {
        // A deadline of 1000 with serverTime 1200 hides both submit rows; an equal value also
        // counts as passed.
        if (paper.getDeadline() <= AppApplication.serverTime)
        {
            findViewById(R.id.paper_submit_time_wrapper).setVisibility(View.GONE);
            findViewById(R.id.paper_submit_stop_wrapper).setVisibility(View.GONE);
        }

        // Type 10 papers never show the evaluation rows, whatever their evaluation deadline.
        if (paper.getType() == 10 || paper.getEvaDeadline() <= AppApplication.serverTime)
        {
            findViewById(R.id.paper_eva_time_wrapper).setVisibility(View.GONE);
            findViewById(R.id.paper_eva_stop_wrapper).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Any change of the box, on or off, sends the same toggle request; isChecked is ignored.
        switch (buttonView.getId())
        {
            case R.id.btn_patch_group:

                patchGroup(paper.getId());

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_more);

        context = this;

        paper = getIntent().getParcelableExtra("paper_info");

        bindViews();
        hideExpiredControls();
    }

    /**
     * 立即截止评估.
     */
    public void onEvaStopClick(View v)
    {
        stopEvaluation(paper.getId());
    }

    /**
     * 修改评估时间.
     */
    public void onModifyEvaTimeClick(View v)
    {
        // Both modify actions pass the paper and differ only in eva_flag, true here and false for
        // the submit time.
        Intent modifyIntent = new Intent(context, ModifyDateActivity.class);
        modifyIntent.putExtra("paper_info", paper);
        modifyIntent.putExtra("eva_flag", true);
        context.startActivity(modifyIntent);
    }

    /**
     * 修改提交时间.
     */
    public void onModifySubmitTimeClick(View v)
    {
        Intent modifyIntent = new Intent(context, ModifyDateActivity.class);
        modifyIntent.putExtra("paper_info", paper);
        modifyIntent.putExtra("eva_flag", false);
        startActivity(modifyIntent);
    }

    /**
     * 批改试卷.
     */
    public void onPaperCheckClick(View v)
    {
        Intent intent = new Intent(context, ExercisesAnswerActivity.class);

        intent.putExtra("anwser", false);
        intent.putExtra("subjective", paper.getType() == 20);
        // Worked out at click time from serverTime, using the same rule as hideExpiredControls.
        intent.putExtra("submitStop", paper.getDeadline() <= AppApplication.serverTime);
        intent.putExtra("pid", paper.getId());
        intent.putExtra("index", 0);
        intent.putExtra("isTeacherReview", true);
        intent.putExtra("paper_info", paper);
        context.startActivity(intent);
    }

    /**
     * 拷贝试卷.
     */
    public void onPaperCopyClick(View v)
    {
        Intent intent = new Intent(context, GroupSelectActivity.class);
        intent.putExtra("paper_info", paper);
        startActivity(intent);
    }

    /**
     * 立即截止提交.
     */
    public void onSubmitStopClick(View v)
    {
        stopSubmit(paper.getId());
    }
}
