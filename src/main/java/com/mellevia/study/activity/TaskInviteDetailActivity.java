/*
 * Shows an invitation task's name and description with the current user's invite code. The code
 * view reacts to long press through InviteLinkLongClickListener, and the buttons open the invite
 * list or a share dialog.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.InviteLinkLongClickListener;
import com.android.tools.ShareDialog;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.TaskListModel;
import com.pingshifen.student.R;

public class TaskInviteDetailActivity extends BaseActivity {

    private final String TAG = getClass().getName();

    //任务描述元素
    private TaskListModel task;
    private TextView descriptionView;


    private TextView inviteCodeView;

    private Context context;

    private void bindViews(){
        //设置标题
        this.setTitleText(task.getTask().getName());
        descriptionView = findViewById(R.id.task_description);
        descriptionView.setText(task.getTask().getDescription());
        //设置邀请码
        inviteCodeView = findViewById(R.id.invite_code);
        // Read from the global AppApplication.userInfo, not from the task passed in the intent.
        inviteCodeView.setText(AppApplication.userInfo.getInviteCode());
        inviteCodeView.setOnLongClickListener(new InviteLinkLongClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_invite_detail);
        this.context = this;

        // bindViews dereferences this model, so the "data" extra is required.
        task = getIntent().getParcelableExtra("data");

        bindViews();
    }

    /**
     * 查看邀请详情
     * @param v
     */
    public void onInviteListClick(View v){
        Intent intent = new Intent(context, InviteDetailsActivity.class);
        startActivity(intent);
    }

    public void onShareClick(View v){
        // A new dialog is built from two fixed strings on every click.
        ShareDialog dialog = new ShareDialog(context, "www.study-app.example", "https://mmbiz.qlogo.cn/mmbiz/rUe9HLyE8dWVHTdfapZAIegRiaTu8ZzjTtAmyMqypZniaXz7ZopbK5DhW6UTaQIC0FUFqeI9ddM38vy9hRQ6So5g/0?wx_fmt=png");
        dialog.show();
    }

}
