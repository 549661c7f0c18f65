/*
 * Settings screen with two page toggles, a cache-size display with a clear action, and links to
 * the password, about, task and splash screens. A Handler built in the constructor around
 * SettingMessageHandler is exposed with the cache-size view through static getters. onCreate
 * starts CacheSizeTask once, with this activity, after the views are found.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.CacheSizeTask;
import com.android.tools.ClearCacheDialogListener;
import com.android.tools.SettingCancelListener;
import com.android.tools.MessageHelper;
import com.android.tools.PageCorrectCheckListener;
import com.android.tools.PageNeedDetailCheckListener;
import com.android.tools.SettingMessageHandler;
import com.pingshifen.student.R;

public class SettingActivity extends BaseActivity {
    private final String className = SettingActivity.class.getName();

    private Context context;

    private Handler handler;

    private CheckBox detailCheck;
    private CheckBox correctCheck;

    public SettingActivity(){
        super();
        // Handler(Callback) binds to the looper of the thread that constructs the activity, which
        // is the main thread, so its messages run where views may be touched.
        handler = new Handler(new SettingMessageHandler(this));
    }

    private TextView cacheSizeView;

    // 供外部监听器访问的静态方法
    public static Context getContext(SettingActivity activity) {
        return activity.context;
    }

    public static Handler getHandler(SettingActivity activity) {
        return activity.handler;
    }

    public static TextView getCacheSizeView(SettingActivity activity) {
        return activity.cacheSizeView;
    }

    private void initViews(){
        setTitle(R.string.setting);

        cacheSizeView = findViewById(R.id.cache_size);

        detailCheck = findViewById(R.id.btn_page_need_detail);
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not fire PageNeedDetailCheckListener; swapping these lines would fire it.
        detailCheck.setChecked(AppConfig.isPageNeedDetail());
        detailCheck.setOnCheckedChangeListener(new PageNeedDetailCheckListener(this));

        correctCheck = findViewById(R.id.btn_page_correct);
        // Same order for the correction toggle, for the same reason.
        correctCheck.setChecked(AppConfig.isPageCorrect());
        correctCheck.setOnCheckedChangeListener(new PageCorrectCheckListener(this));

        // 隐藏任务入口
        findViewById(R.id.task_wrapper).setVisibility(View.GONE);
        findViewById(R.id.task_divider_line).setVisibility(View.GONE);
    }

    /**
     * 以弹框的方式询问用户，是否同意清空缓存
     */
    private void showClearCacheDialog() {
        MessageHelper.showTwoButtonResDialog(
                context,
                R.string.delete_title,
                R.string.delete_msg,
                R.string.ok,
                R.string.cancel,
                new ClearCacheDialogListener(this),
                new SettingCancelListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        context = this;
        initViews();

        // Runs after initViews so cacheSizeView is already found before the task can reach it
        // through getCacheSizeView.
        new CacheSizeTask(this).execute();
    }

    public void onChangePasswordClick(View v){
        startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    public void onAboutClick(View v){
        startActivity(new Intent(context, AboutActivity.class));
    }

    public void onCacheCleanClick(View v){
        showClearCacheDialog();
    }

    public void onTaskClick(View v){
        // The handler is still wired, but initViews hides task_wrapper, so this is reachable only
        // if that row is shown again.
        startActivity(new Intent(context, TaskActivity.class));
    }

    public void onWelcomeClick(View v){
        Intent intent = new Intent(context, SplashActivity.class);
        // Passes flag_setting=true so this launch can be told apart from a normal app start.
        intent.putExtra("flag_setting", true);
        startActivity(intent);
    }
}
