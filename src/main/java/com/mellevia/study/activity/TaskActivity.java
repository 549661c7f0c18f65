/*
 * Task home screen: the user's avatar and authentication status, the account balance, and a
 * pull-to-refresh list of active tasks. onCreate updates online and share configuration, builds
 * the views and shows the cached status from AppApplication.userInfo. It then calls refresh, which
 * posts a TaskListRefreshRunnable after 200 ms. Three loaders send GET requests whose listeners
 * are given this activity: task list, balance and the user's own info. The static accessors and
 * the setAmountInfo setter let those outside classes read views, store the balance and call the
 * private loaders and renderers.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.ShareConfig;
import com.android.tools.TaskItemClickListener;
import com.android.tools.TaskListResponseListener;
import com.android.tools.TaskListErrorListener;
import com.android.tools.TaskPullRefreshHandler;
import com.android.tools.TaskListRefreshRunnable;
import com.android.tools.TaskWithdrawDialogListener;
import com.android.tools.TaskDialogConfirmListener;
import com.android.tools.UserInfoResponseListener;
import com.android.tools.UserInfoIgnoreErrorListener;
import com.android.tools.UserAmountResponseListener;
import com.android.tools.UserAmountIgnoreErrorListener;
import com.android.tools.TaskListAdapter;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ApiRequest;
import com.android.tools.RequestQueueHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.DateFormats;
import com.android.tools.DialogFactory;
import com.android.tools.MessageHelper;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.UserAmountModel;
import com.mellevia.study.data.model.UserInfoModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;
import com.umeng.onlineconfig.OnlineConfigAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.util.Map;

public class TaskActivity extends BaseActivity {

    /**
     * Tag shared by all three request types, so they are grouped under one queue tag.
     */
    private final String TAG = TaskActivity.class.getName();
    private Context context;


    //用户信息
    private TextView authStatusView, moneyView;
    private ImageView avatarView;


    //任务列表控件
    private ListView listView;
    /**
     * Fed by whichever class handles the task list response; starts with setTasks(null) before any
     * load.
     */
    private TaskListAdapter adapter;

    //下拉刷新控件
    private PtrFrameLayout refreshLayout;

    //第一次加载标示
    private boolean firstResume = true;

    //金额对象
    private UserAmountModel amountInfo;


    //供外部监听器访问的方法
    public static Context getContext(TaskActivity activity) {
        return activity.context;
    }

    public static ListView getListView(TaskActivity activity) {
        return activity.listView;
    }

    public static TaskListAdapter getAdapter(TaskActivity activity) {
        return activity.adapter;
    }

    public static UserAmountModel getAmountInfo(TaskActivity activity) {
        return activity.amountInfo;
    }

    /**
     * Stores the value and returns the same object, so a caller can assign and use it in one
     * expression.
     */
    public static UserAmountModel setAmountInfo(TaskActivity context, UserAmountModel amountInfo) {
        context.amountInfo = amountInfo;
        return amountInfo;
    }

    public static PtrFrameLayout getRefreshLayout(TaskActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * The call* methods expose private loaders and renderers to code holding the activity.
     */
    public static void callLoadTaskList(TaskActivity activity) {
        activity.loadTaskList();
    }

    public static void callLoadAmountInfo(TaskActivity activity) {
        activity.loadAmountInfo();
    }

    public static void callLoadUserInfo(TaskActivity activity) {
        activity.loadUserInfo();
    }

    public static void callStartAuthentication(TaskActivity activity) {
        activity.startAuthentication();
    }

    public static void callUpdateAuthStatus(TaskActivity activity) {
        activity.updateAuthStatus();
    }

    public static void callUpdateMoneyText(TaskActivity activity) {
        activity.updateMoneyText();
    }


    private void initViews() {
        this.setTitle(R.string.task);

        avatarView = findViewById(R.id.img_avatar);
        authStatusView = findViewById(R.id.authentication);
        moneyView = findViewById(R.id.money_count);

        // Needs `context` for the header, which onCreate assigns before initViews.
        refreshLayout = findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DateFormats.dpToPx(context, 15), 0, DateFormats.dpToPx(context, 10));
        header.setPtrFrameLayout(refreshLayout);

        listView = findViewById(R.id.listview);
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new TaskListAdapter(context);
        adapter.setTasks(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TaskItemClickListener(this));

        refreshLayout.setLoadingMinTime(1500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new TaskPullRefreshHandler(this));
        findViewById(R.id.empty).setVisibility(View.GONE);

    }

    /**
     * 更新余额
     */
    private void updateMoneyText(){
        // A missing model or surplus shows "¥ 0.00". Otherwise the value is rounded half-up to two
        // places, so a surplus of 7.5 shows "¥ 7.50".
        if (amountInfo!=null && amountInfo.getSurplus()!=null) {
            BigDecimal money = new BigDecimal(amountInfo.getSurplus().doubleValue());
            moneyView.setText("\u00a5 " + money.setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            moneyView.setText("\u00a5 0.00");
        }
    }

    /**
     * 更新用户认证状态
     */
    private void updateAuthStatus(){

        // With no cached user nothing changes. Statuses outside the five cases leave the label and
        // button as they were.
        UserInfoModel user = AppApplication.userInfo;
        if (user != null){
            //更新头像
            ImageLoader.getInstance().displayImage(user.getPhoto(), avatarView, AppApplication.getInstance().displayOptions);
            //更改状态
            switch (user.getTAuthenStatus()){
                // -20, -10 and -5 all offer the auth action on the right button; only -10 gets its
                // own label text.
                case -20:
                    //审核未通过
                    authStatusView.setText("未认证");
                    this.setRightButtonText(R.string.task_auth);
                    break;
                case -10:
                    //被驳回
                    authStatusView.setText("被驳回");
                    this.setRightButtonText(R.string.task_auth);
                    break;
                case -5:
                    //未认证
                    authStatusView.setText("未认证");
                    this.setRightButtonText(R.string.task_auth);
                    break;
                // For 0 and 10 the right button is hidden, because no further authentication step
                // is offered.
                case 0:
                    //待审核(认证中)
                    authStatusView.setText("审核中");
                    this.setRightButtonVisible(false);
                    break;
                case 10:
                    //审核通过
                    authStatusView.setText("已认证");
                    this.setRightButtonVisible(false);
                    break;
            }
        }
    }

    /**
     * 开始认证
     */
    private void startAuthentication(){

        UserInfoModel userInfo = AppApplication.userInfo;

        // Only the three statuses tested here open the email form; STATUS_USER_IN_AUTH and every
        // other value only show a toast.
        if(userInfo.getTAuthenStatus() == UserInfoModel.STATUS_USER_NO_AUTH || userInfo.getTAuthenStatus() == UserInfoModel.STATUS_USER_REJECT_AUTH || userInfo.getTAuthenStatus() == UserInfoModel.STATUS_USER_NEVER_AUTH){
            Intent intent = new Intent(context, UserAuthEmailActivity.class);
            startActivity(intent);
        } else if (userInfo.getTAuthenStatus() == UserInfoModel.STATUS_USER_IN_AUTH) {
            MessageHelper.showLongToast(context, "教师资格认证审核中,请耐心等待");
        } else {
            MessageHelper.showLongToast(context, "无法进行认证,请联系客服人员解决");
        }

    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo(){
        // The blocking loader appears only when no user info is cached yet, so later reloads from
        // onResume run without it.
        if (AppApplication.userInfo == null) {
            ProgressDialogHelper.showLoading(context);
        }
        Map<String, String> params = ApiUrlBuilder.buildParams();
        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.selfInfoUrl, params,
                new UserInfoResponseListener(this), new UserInfoIgnoreErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, TAG);
    }


    /**
     * 加载账户余额
     */
    private void loadAmountInfo(){

        // Balance request; its listeners are given the activity so the result can go through
        // setAmountInfo and updateMoneyText.
        Map<String, String> params = ApiUrlBuilder.buildParams();
        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.myAmountUrl, params,
                new UserAmountResponseListener(this), new UserAmountIgnoreErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, TAG);
    }

    /**
     * 加载活跃任务列表
     */
    private void loadTaskList(){
        Map<String, String> params = ApiUrlBuilder.buildParams();
        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.activeTasksUrl, params,
                new TaskListResponseListener(this), new TaskListErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, TAG);
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        refreshLayout.refreshComplete();
        // Ends any visible refresh, then posts the reload runnable after 200 ms.
        refreshLayout.postDelayed(new TaskListRefreshRunnable(this), 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        context = this;

        //更新在线参数
        OnlineConfigAgent.getInstance().updateOnlineConfig(this);
        //加载配置参数
        AppConfig.loadOnlineConfig(this);
        //加载分享信息
        ShareConfig.loadShareConfig(AppApplication.getInstance());
        initViews();

        //加载用户认证状态
        updateAuthStatus();
        // First load; onResume skips reloading once because this runs just before it.
        refresh();
    }

    /**
     * Only authentication status 10 gets the withdraw menu; any other status gets the auth prompt.
     * Does nothing while AppApplication.userInfo has not been loaded yet.
     */
    public void onGetMoneyClick(View v){
        if (AppApplication.userInfo == null) {
            return;
        }

        //判断用户是否通过了认证
        if (AppApplication.userInfo.getTAuthenStatus() == UserInfoModel.STATUS_USER_YES_AUTH) {
            //弹出提现菜单
            String[] items = new String[]{
                    "提现到支付宝",
                    "充值手机话费"
            };

            AlertDialog.Builder builder = DialogFactory.createAlertDialogBuilder(context);
            builder.setTitle(R.string.money_take);
            // setItems passes the listener the index of the chosen entry: 0 for the first item, 1
            // for the second.
            builder.setItems(items, new TaskWithdrawDialogListener(this));
            builder.setCancelable(true);
            //显示对话框
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            // Every non-authenticated user gets a dialog whose confirm listener receives this
            // activity.
            MessageHelper.showNegativeButtonDialog(context,
                    R.string.task_auth,
                    R.string.task_auth_msg,
                    R.string.task_auth_ok,
                    new TaskDialogConfirmListener(this));
        }
    }

    /**
     * 金额详情
     * @param v
     */
    public void onMoneyDetailsClick(View v){
        Intent intent = new Intent(context, AmountDetailsActivity.class);
        // Passes whatever balance is loaded, which is null if no response has arrived yet.
        intent.putExtra("amount_info", amountInfo);
        startActivity(intent);
    }

    /**
     * The right title button shows the auth action, so it leads to the same branching as
     * startAuthentication.
     */
    public void onRightClick(View v){
        startAuthentication();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes directly after onCreate and is skipped. Each later return to this
        // screen reloads the task list, balance and user info.
        if (!firstResume) {
            loadTaskList();
            loadAmountInfo();
            loadUserInfo();
        } else {
            firstResume = false;
        }
    }

}
