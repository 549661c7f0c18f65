package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.MainActivityReceiver;
import com.android.tools.MainLogoutErrorListener;
import com.android.tools.MainLoginResponseListener;
import com.android.tools.MainLoginErrorListener;
import com.android.tools.MainDrawerListener;
import com.android.tools.MainUserInfoResponseListener;
import com.android.tools.MainUserInfoErrorListener;
import com.android.tools.GroupItemClickListener;
import com.android.tools.GroupItemLongClickListener;
import com.android.tools.MainRefreshHandler;
import com.android.tools.MainRefreshRunnable;
import com.android.tools.MainGroupListResponseListener;
import com.android.tools.MainGroupListErrorListener;
import com.android.tools.MainLogoutResponseListener;
import com.android.tools.GroupListAdapter;
import com.android.tools.TeacherGroupListAdapter;
import com.android.tools.AnswerRecordManager;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ApiRequest;
import com.android.tools.RequestQueueHelper;
import com.android.tools.ShareDialog;
import com.android.tools.ActivityStack;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.DateFormats;
import com.android.tools.DeviceHelper;
import com.android.tools.DragState;
import com.android.tools.SlideConfig;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.mellevia.study.AppApplication;
import com.mellevia.study.widget.CircleImageView;
import com.mellevia.study.widget.DragLayout;
import com.mellevia.study.widget.DragRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.onlineconfig.OnlineConfigAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

/**
 * Implements View.OnClickListener itself, so every drawer entry shares the single onClick switch,
 * keyed by view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Runtime class name used as the tag for every request queued here, so cancelAll(tag) in
     * logout drops all of them at once.
     */
    private final String tag = getClass().getName();

    private Context context;

    /**
     * Public field; onCreate creates it and registers it with the app id.
     */
    public IWXAPI wxApi;

    private DragLayout dragLayout;
    private DragRelativeLayout dragBody;

    private View userInfoWrapper;
    private TextView userNameView;
    private TextView snoView;
    private CircleImageView avatarView;
    private View catagoryButton;
    private View logoutView;
    private View messageWrapper;
    private View settingWrapper;
    private View adviseWrapper;
    private View helpWrapper;
    private View shareWrapper;

    private PtrFrameLayout refreshLayout;
    private ListView listView;
    private GroupListAdapter adapter;

    private TeacherGroupListAdapter groupAdapter;

    private float offset = 0.0F;

    /**
     * Built together with the instance and given the activity itself; it is registered in onCreate
     * and unregistered in onDestroy, so it gets broadcasts only while the activity exists.
     */
    private BroadcastReceiver receiver = new MainActivityReceiver(this);

    private void initViews() {
        setRightButtonText(R.string.create);

        dragBody = findViewById(R.id.drag_main_body);

        userInfoWrapper = findViewById(R.id.userinfo_wrapper);
        userInfoWrapper.setOnClickListener(this);
        userNameView = findViewById(R.id.userinfo_name);
        snoView = findViewById(R.id.userinfo_sno);
        avatarView = findViewById(R.id.userinfo_avatar);

        catagoryButton = findViewById(R.id.iv_catagolou_btn);
        catagoryButton.setOnClickListener(this);

        adviseWrapper = findViewById(R.id.advise_wrapper);
        adviseWrapper.setOnClickListener(this);

        helpWrapper = findViewById(R.id.help_wrapper);
        helpWrapper.setOnClickListener(this);

        settingWrapper = findViewById(R.id.setting_wrapper);
        settingWrapper.setOnClickListener(this);

        shareWrapper = findViewById(R.id.share_wrapper);
        shareWrapper.setOnClickListener(this);
        shareWrapper.setVisibility(View.GONE);

        messageWrapper = findViewById(R.id.message_wrapper);
        messageWrapper.setOnClickListener(this);

        logoutView = findViewById(R.id.logout);
        logoutView.setOnClickListener(this);

        dragLayout = findViewById(R.id.dl);
        dragLayout.setDragListener(new MainDrawerListener(this));

        refreshLayout = findViewById(R.id.material_style_ptr_frame);

        // Same header setup as the invite details list: color scheme, full-width layout, 15 dp and
        // 10 dp padding, and a link to the refresh frame; it needs context, which onCreate sets
        // first.
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);

        listView = findViewById(R.id.listview);
        // The empty view is forced GONE at the end of initViews, because setting an empty adapter
        // would show it before the first load.
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new GroupListAdapter(context);
        adapter.setGroups(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GroupItemClickListener(this));
        listView.setOnItemLongClickListener(new GroupItemLongClickListener(this));

        // The refresh indicator stays visible for at least 1500 ms.
        refreshLayout.setLoadingMinTime(1500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new MainRefreshHandler(this));
        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    /**
     * Does nothing while AppApplication.userInfo is null, leaving the earlier texts and avatar in
     * place; the avatar loads asynchronously with the application's shared display options.
     */
    private void bindUserInfo() {
        if (AppApplication.userInfo != null) {
            userNameView.setText(AppApplication.userInfo.getName());
            snoView.setText(AppApplication.userInfo.getSno());
            ImageLoader.getInstance().displayImage(AppApplication.userInfo.getPhoto(), avatarView,
                    AppApplication.getInstance().displayOptions);
        }
    }

    /**
     * Fetches the followed-groups list with a GET; the group list listeners handle the reply.
     */
    private void loadConfig() {
        Map<String, String> params = ApiUrlBuilder.commonParams();

        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.followedGroupsUrl,
                params, new MainGroupListResponseListener(this), new MainGroupListErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, tag);
    }

    /**
     * Fetches the current user's own info with a GET; MainUserInfoResponseListener receives the
     * reply.
     */
    private void loadCourseList() {
        Map<String, String> params = ApiUrlBuilder.commonParams();

        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.selfInfoUrl,
                params, new MainUserInfoResponseListener(this), new MainUserInfoErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, tag);
    }

    public void autoRefresh() {
        // Ends any refresh still running, then queues MainRefreshRunnable on the layout's UI
        // thread 200 ms later.
        refreshLayout.refreshComplete();
        refreshLayout.postDelayed(new MainRefreshRunnable(this), 200L);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back closes it with animation; otherwise moveTaskToBack(true)
        // sends the whole task to the background, so this activity is not finished and keeps its
        // state.
        if (dragLayout != null && dragLayout.getStatus() == DragState.Open) {
            dragLayout.close(true);
        } else {
            this.moveTaskToBack(true);
        }
    }

    public void onCheckSurplusClick(View view) {
        startActivity(new Intent(context, TaskActivity.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_wrapper:
                context.startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.help_wrapper:
                // The help page address and the page title travel as the link and title extras.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("link", AppConfig.helpVideosUrl);
                intent.putExtra("title", "使用帮助");
                context.startActivity(intent);
                break;
            case R.id.share_wrapper:
                new ShareDialog(context, "www.app-site.example", "https://mmbiz.qlogo.cn/mmbiz/rUe9HLyE8dWVHTdfapZAIegRiaTu8ZzjTtAmyMqypZniaXz7ZopbK5DhW6UTaQIC0FUFqeI9ddM38vy9hRQ6So5g/0?wx_fmt=png").show();
                break;
            case R.id.setting_wrapper:
                context.startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.userinfo_wrapper:
                startActivity(new Intent(context, UserInfoActivity.class));
                break;
            case R.id.iv_catagolou_btn:
                // The category button is the one click that opens the drawer; back closes it
                // again.
                dragLayout.open();
                break;
            case R.id.logout:
                // Pending requests are cancelled first so a late response cannot arrive after the
                // session ends, and stored answer records are cleared in both branches.
                RequestQueueHelper.cancelAll(tag);
                AnswerRecordManager.getInstance(context).clearAll();

                // Without a token clear the session locally, otherwise log out through the server.
                if (!AppApplication.isLogin()) {
                    // Blanks the token both in memory and in the stored preference, then opens the
                    // not-logged-in screen and asks ActivityStack to finish the rest except
                    // NoLoginActivity.
                    AppApplication.userToken = "";
                    DeviceHelper.putStringPref(context,
                            "com.pingshifen.student.UserToken", "");
                    startActivity(new Intent(context, NoLoginActivity.class));
                    ActivityStack.finishAllExcept(NoLoginActivity.class.getName());
                } else {
                    // The server logout result goes to MainLogoutResponseListener on success or to
                    // MainLogoutErrorListener on failure.
                    ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
                    Map<String, String> params = ApiUrlBuilder.commonParams();
                    ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.logoutUrl,
                            params, new MainLogoutResponseListener(this), new MainLogoutErrorListener(this), true);
                    RequestQueueHelper.addToQueue(request, tag);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;
        // The WeChat API object is created and then registered under the same app id.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Ten actions are listed; each matching broadcast reaches MainActivityReceiver, which
        // holds this activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pingshifen.student.join_group_complete");
        filter.addAction("com.pingshifen.student.create_group_complete");
        filter.addAction("com.pingshifen.student.userinfo_update_complete");
        filter.addAction("com.pingshifen.student.jpush_event_type_publish_announce");
        filter.addAction("com.pingshifen.student.jpush_event_type_create_paper");
        filter.addAction("com.pingshifen.student.jpush_event_type_add_post");
        filter.addAction("com.pingshifen.student.jpush_event_type_to_post");
        filter.addAction("com.pingshifen.student.jpush_event_at_user");
        filter.addAction("com.pingshifen.student.bind_course_group_complete");
        filter.addAction("com.pingshifen.student.modify_group_complete");
        registerReceiver(receiver, filter);

        // The views must exist before autoRefresh, bindUserInfo and the request listeners use
        // them, so initViews runs ahead of those calls.
        initViews();

        // Slide settings are applied with sliding and shadow turned off, before SlideConfig is
        // attached to this activity.
        SlideConfig.init();
        SlideConfig.setSlidable(false);
        SlideConfig.setShadowEnabled(false);
        SlideConfig.attach(this);
        ActivityStack.finishAllExcept(MainStudentActivity.class.getName());
        // autoRefresh queues the list refresh, bindUserInfo fills the drawer from cached user
        // data, and loadCourseList asks the server for fresh user info.
        autoRefresh();
        bindUserInfo();
        loadCourseList();

        OnlineConfigAgent.getInstance().updateOnlineConfig(this);
        AppConfig.loadOnlineConfig(this);

        // A missing extra counts as false, so the invite code screen opens on top only when the
        // launching intent carries invite=true.
        boolean invite = getIntent().getBooleanExtra("invite", false);

        if (invite) {
            startActivity(new Intent(context, InviteCodeActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; leaving it out would leak the receiver once the
        // activity is destroyed.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each adapter is null-checked, and notifyDataSetChanged makes the list rebind its rows
        // every time the activity returns to the foreground.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }
    }

    public void onRightClick(View view) {
        startActivity(new Intent(context, CreateGroupActivity.class));
    }

    // Accessors used by the listener classes.
    public static void callBindUserInfo(MainActivity activity) {
        activity.bindUserInfo();
    }

    public static Context getContext(MainActivity activity) {
        return activity.context;
    }

    public static void loadConfigOf(MainActivity activity) {
        activity.loadConfig();
    }

    public static ListView getListView(MainActivity activity) {
        return activity.listView;
    }

    public static GroupListAdapter getAdapter(MainActivity activity) {
        return activity.adapter;
    }

    public static PtrFrameLayout getRefreshLayout(MainActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * Lets the listeners start loadGroup for a given group id.
     */
    public static void loadGroupFor(MainActivity activity, long groupId) {
        activity.loadGroup(groupId);
    }

    /**
     * Posts the id as gid to unjoinGroupUrl, so groupId 42 becomes gid=42; the reply goes to
     * MainLoginResponseListener or MainLoginErrorListener.
     */
    private void loadGroup(long groupId) {
        Map<String, String> params = ApiUrlBuilder.commonParams();
        params.put("gid", groupId + "");

        ApiRequest request = new ApiRequest(Request.Method.POST,
                AppConfig.unjoinGroupUrl, params, new MainLoginResponseListener(this),
                new MainLoginErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, tag);
    }

    public static View getCatagoryButton(MainActivity activity) {
        return activity.catagoryButton;
    }
}
