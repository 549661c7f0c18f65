/*
 * Lists the user's own forums from ownForumsUrl so one can be picked as the posting target, and
 * offers a button that opens forum creation. The receiver is built in the constructor, registered
 * in onCreate for the create_forum_complete broadcast and unregistered in onDestroy. requestForums
 * lets code outside the class run loadForums again, and each load first cancels any pending
 * request with the same tag.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.ForumAdapter;
import com.android.tools.ForumCreatedReceiver;
import com.android.tools.ForumErrorListener;
import com.android.tools.ForumItemClickListener;
import com.android.tools.ForumResponseListener;
import com.android.tools.RequestQueueHelper;
import com.pingshifen.student.R;

import java.util.Map;

/**
 * 选择要发布到的论坛
 */
public class SelectForumActivity extends BaseActivity {

    /**
     * 所属类的类名，作为请求标识
     */
    private final String className = getClass().getName();

    private Context context;

    /**
     * 论坛列表
     */
    private ListView listView;

    /**
     * 适配器
     */
    private ForumAdapter adapter;

    private BroadcastReceiver forumReceiver;

    public SelectForumActivity(){
        super();
        // Created in the constructor, so the field is already set when onCreate registers it and
        // when onDestroy unregisters it.
        forumReceiver = new ForumCreatedReceiver(this);
    }

    // 供外部监听器访问的静态方法
    public static ForumAdapter getAdapter(SelectForumActivity activity) {
        return activity.adapter;
    }

    public static void requestForums(SelectForumActivity activity) {
        activity.loadForums();
    }

    /**
     * 初始化页面上的控件
     */
    private void initViews(){
        setTitle(R.string.forum_select);
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new ForumItemClickListener(this));

        adapter = new ForumAdapter(context);
        adapter.setForums(null);
        listView.setAdapter(adapter);
    }

    /**
     * 加载论坛列表
     */
    private void loadForums(){
        // Cancelling by className first means that rapid reloads, such as one per creation
        // broadcast, leave only the newest request in flight.
        RequestQueueHelper.cancelAll(className);

        Map<String, String> params = ApiUrlBuilder.defaultParams();
        ApiRequest request = new ApiRequest(
                Request.Method.GET,
                AppConfig.ownForumsUrl,
                params,
                new ForumResponseListener(this),
                new ForumErrorListener(this),
                true);

        RequestQueueHelper.addToQueue(request, className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_forum);

        // context must be set before initViews because the adapter is constructed with it.
        context = this;
        initViews();

        // 创建完论坛之后会收到广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pingshifen.student.create_forum_complete");
        registerReceiver(forumReceiver, filter);

        loadForums();
    }

    public void onCreateForumClick(View v){
        Intent intent = new Intent(context, CreateForumActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        unregisterReceiver(forumReceiver);
        super.onDestroy();
    }
}
