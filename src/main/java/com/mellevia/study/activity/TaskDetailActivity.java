/*
 * Detail screen for one task: its description, its date range and one action button. bindTask sets
 * the button from the task's do-record: no record means claim, status 10 means claim reward, 20
 * means done, and anything else means in progress with optional progress text. onTaskClick checks
 * in order: no record sends a claim POST; otherwise forceShareWinTask opens a share dialog;
 * otherwise status 10 sends a reward POST. A share-complete broadcast receiver lives from onCreate
 * to onDestroy. It is given this activity, and callReceiveReward exposes receiveReward.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.ShareCompleteReceiver;
import com.android.tools.TaskReceiveRewardResponseListener;
import com.android.tools.TaskDetailErrorListener;
import com.android.tools.TaskRewardResponseListener;
import com.android.tools.TaskDetailIgnoreErrorListener;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ApiRequest;
import com.android.tools.RequestQueueHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.DateFormats;
import com.mellevia.study.data.model.TaskListModel;
import com.pingshifen.student.R;

import java.text.DecimalFormat;
import java.util.Map;

public class TaskDetailActivity extends BaseActivity {


    /**
     * Queue tag for the claim and reward requests.
     */
    private final String TAG = getClass().getName();

    //任务描述元素
    private TaskListModel task;
    private TextView descriptionView;

    //任务按钮
    private TextView actionButton;

    private Context context;

    //分享完成广播
    private BroadcastReceiver shareReceiver = new ShareCompleteReceiver(this);

    //数据格式化
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");


    //供外部监听器访问的方法
    public static Context getContext(TaskDetailActivity activity) {
        return activity.context;
    }

    public static TaskListModel getTask(TaskDetailActivity activity) {
        return activity.task;
    }

    public static DecimalFormat getDecimalFormat(TaskDetailActivity activity) {
        return activity.decimalFormat;
    }

    public static void callReceiveReward(TaskDetailActivity activity, long winId) {
        activity.receiveReward(winId);
    }

    private void bindTask(){

        //设置标题
        this.setTitleText(task.getTask().getName());

        descriptionView = findViewById(R.id.task_description);
        actionButton = findViewById(R.id.btn_task);
        // Start and end times are in seconds. Multiplying by 1000L makes the product a long; in
        // int, 1,500,000,000 × 1000 would overflow.
        descriptionView.setText(task.getTask().getDescription() + "\n\n任务时间:" +
                DateFormats.dottedDateFormat.format(task.getTask().getStartTime().intValue() * 1000L) + " 至 " +
                DateFormats.dottedDateFormat.format(task.getTask().getEndTime().intValue() * 1000L));

        // A null do-record means the task has not been claimed yet; statuses 10 and 20 are then
        // checked on the record.
        if(task.getDoRecord() == null){
            //领取任务
            actionButton.setText("领取任务");
            actionButton.setBackgroundColor(getResources().getColor(R.color.main_style_color));
            actionButton.setTextColor(getResources().getColor(R.color.white));
            actionButton.setEnabled(true);
        } else if (task.getDoRecord().getStatus().intValue() == 10) {
            //领取奖励
            actionButton.setText("领取奖励");
            actionButton.setBackgroundColor(getResources().getColor(R.color.main_style_color));
            actionButton.setTextColor(getResources().getColor(R.color.white));
            actionButton.setEnabled(true);
        } else if (task.getDoRecord().getStatus().intValue() == 20) {
            //已完成
            actionButton.setText("已完成");
            actionButton.setBackgroundColor(getResources().getColor(R.color.text_color_subtitle));
            actionButton.setTextColor(getResources().getColor(R.color.white));
            actionButton.setEnabled(false);
        } else {
            //进行中
            if (TextUtils.isEmpty(task.getDoRecord().getProgress())) {
                actionButton.setText("进行中");
            } else {
                actionButton.setText("进行中("+task.getDoRecord().getProgress()+")");
            }
            actionButton.setBackgroundColor(getResources().getColor(R.color.text_color_subtitle));
            actionButton.setTextColor(getResources().getColor(R.color.white));
            actionButton.setEnabled(false);
        }
    }

    /**
     * 领取任务
     * @param taskId
     */
    private void claimTask(long taskId){
        // Claims by task id with a POST; the loading dialog is shown before the request is queued.
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
        Map<String, String> params = ApiUrlBuilder.buildParams();
        ApiRequest request = new ApiRequest(Request.Method.POST,
                AppConfig.pickupActiveTaskUrl + taskId, params, new TaskReceiveRewardResponseListener(this),
                new TaskDetailErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, TAG);
    }

    /**
     * 领取奖励请求
     * @param winId
     */
    private void receiveReward(long winId){
        // Uses the do-record's id, not the task id, to claim the reward.
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
        Map<String, String> params = ApiUrlBuilder.buildParams();
        ApiRequest request = new ApiRequest(Request.Method.POST,
                AppConfig.winActiveTaskUrl + winId, params, new TaskRewardResponseListener(this),
                new TaskDetailIgnoreErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        context = this;

        // bindTask and onTaskClick dereference this model, so the "data" extra is required.
        task = getIntent().getParcelableExtra("data");

        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach shareReceiver.
        intentFilter.addAction("com.pingshifen.student.share_complete");
        registerReceiver(shareReceiver, intentFilter);

        bindTask();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing the registration in onCreate.
        unregisterReceiver(shareReceiver);
        super.onDestroy();
    }

    public void onTaskClick(View v){
        if (task.getDoRecord() == null) {
            claimTask(task.getTask().getId());
        }
        else if (AppConfig.forceShareWinTask){
            String message = "我刚用示例学堂完成了<" +
                    task.getTask().getName() + ">任务，获得了【" +
                    decimalFormat.format(task.getTask().getAmount()) +
                    "元】现金奖励";
            AppConfig.showShareDialog(this, message, message ,false);
        }
        else if (task.getDoRecord().getStatus().intValue() == 10) {
            receiveReward(task.getDoRecord().getId());
        }
    }

}
