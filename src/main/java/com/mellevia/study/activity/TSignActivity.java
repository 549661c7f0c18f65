/*
 * Sign-in screen for one group and one sign-in form. It shows the group's members in a grid, lets
 * a tap sign a member in, and offers a control to stop the sign-in. onCreate reads the group and
 * form from the intent, registers SignCompleteReceiver, builds the views, shows a loading dialog
 * and requests the group's follower list. The response, error, refresh and dialog listeners all
 * receive this activity and call back through the static accessors and the stopSignInFor and
 * loadRecordsFor entry points. Every request is queued under the class name as its tag.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.DateFormats;
import com.android.tools.DeviceHelper;
import com.android.tools.SignStopCancelListener;
import com.android.tools.JsonParser;
import com.android.tools.MD5Util;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.android.tools.SignCompleteReceiver;
import com.android.tools.SignConfirmListener;
import com.android.tools.SignErrorListener;
import com.android.tools.SignInfoErrorListener;
import com.android.tools.SignInfoResponseListener;
import com.android.tools.SignItemClickListener;
import com.android.tools.SignOwnerListErrorListener;
import com.android.tools.SignOwnerListResponseListener;
import com.android.tools.SignPullRefreshHandler;
import com.android.tools.SignRefreshRunnable;
import com.android.tools.SignResponseListener;
import com.android.tools.SignStopErrorListener;
import com.android.tools.SignStopResponseListener;
import com.android.tools.StudentSignAdapter;
import com.mellevia.study.data.model.BindSignInRecordModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.OwnerModel;
import com.mellevia.study.data.model.SigiInFormModel;
import com.pingshifen.student.R;

import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TSignActivity extends BaseActivity implements View.OnClickListener
{
    private static final String className = TSignActivity.class.getName();


    private Context context;


    private GroupModel group;

    private SigiInFormModel signInForm;

    private StudentSignAdapter gridAdapter;

    private GridView gridView;

    private View stopSignView;

    private PtrFrameLayout refreshLayout;

    private boolean firstLoad = true;


    /**
     * The receiver is created with the activity, so the instance unregistered in onDestroy is the
     * one registered for the sign_complete action.
     */
    private BroadcastReceiver receiver = new SignCompleteReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_sign);

        context = this;

        group = (GroupModel) getIntent().getParcelableExtra("group_info");
        signInForm = (SigiInFormModel) getIntent().getParcelableExtra("sign_form_info");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pingshifen.student.sign_complete");
        registerReceiver(receiver, filter);


        initViews();

        // Nothing in this class hides the loading dialog. The follower-list listeners receive the
        // activity.
        ProgressDialogHelper.showLoading(context);

        loadSignInStatus(group.getId());
    }


    private void initViews()
    {
        // gmtCreate is multiplied by 1000 before formatting, so it holds seconds. The title is the
        // formatted date followed by the sign-in text.
        setTitle(DateFormats.bracketedMonthDayFormat.format(signInForm.getGmtCreate() * 1000L) + "签到");

        refreshLayout = findViewById(R.id.material_style_ptr_frame);
        final MaterialHeader header = new MaterialHeader(context);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DateFormats.dpToPx(context, 15), 0, DateFormats.dpToPx(context, 10));
        header.setPtrFrameLayout(refreshLayout);


        gridView = findViewById(R.id.gridview);
        gridView.setEmptyView(findViewById(R.id.empty));

        // The grid width is the screen minus 30 dp. Four columns are used unless a column would be
        // narrower than 80 dp; then it switches to three, and otherwise the layout's column count
        // is left unchanged. Example: 1080 px at density 3 gives 990 px and 990 / 4 = 247 ≥ 240,
        // so 247 px columns. 720 px gives 630 / 4 = 157 < 240, so three columns of 210 px.
        int gridViewWidth = (int) (DeviceHelper.getScreenWidth(context) - 30 * DeviceHelper.getDensity(context));
        int columnWidth = gridViewWidth / 4;
        if (columnWidth < 80 * DeviceHelper.getDensity(context)) {
            columnWidth = gridViewWidth / 3;
            gridView.setNumColumns(3);
        }
        gridView.setColumnWidth(columnWidth);

        gridView.setOnItemClickListener(new SignItemClickListener(this));

        // The adapter receives the chosen column width so its cells match the grid columns.
        gridAdapter = new StudentSignAdapter(context, columnWidth);
        gridView.setAdapter(gridAdapter);


        refreshLayout.setLoadingMinTime(1500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new SignPullRefreshHandler(this));


        // The empty view is hidden after setEmptyView so it does not show before the first
        // response arrives.
        findViewById(R.id.empty).setVisibility(View.GONE);


        stopSignView = findViewById(R.id.signin_create);


        stopSignView.setOnClickListener(this);


        View navBottomWrapper = findViewById(R.id.nav_bottom_wrapper);
        navBottomWrapper.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy()
    {


        unregisterReceiver(receiver);

        super.onDestroy();
    }



    /**
     * The form id is appended to the URL path, and the result goes to SignInfoResponseListener.
     * Callers outside the class reach this through loadRecordsFor.
     */
    private void loadRecords(long signInFormId)
    {
        String url = AppConfig.signinFormRecordsUrl + signInFormId;
        Map<String, String> params = ApiUrlBuilder.commonParams();

        ApiRequest request = new ApiRequest(Request.Method.GET, url, params, new SignInfoResponseListener(this), new SignInfoErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);
    }

    private void loadSignInStatus(long groupId)
    {
        // The group id is appended to the follower-list URL. This is the request onCreate starts
        // while the loading dialog is shown.
        String url = AppConfig.groupFollowersUrl + groupId;
        Map<String, String> params = ApiUrlBuilder.commonParams();

        ApiRequest request = new ApiRequest(Request.Method.GET, url, params, new SignOwnerListResponseListener(this), new SignOwnerListErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);
    }


    /**
     * Ends any pull in progress, then runs SignRefreshRunnable 200 ms later.
     */
    public void refresh()
    {
        refreshLayout.refreshComplete();

        refreshLayout.postDelayed(new SignRefreshRunnable(this), 200);
    }



    /**
     * Posts a sign-in record for the given member on the form's behalf. The form's lat and lng are
     * used as the location.
     */
    public void signIn(OwnerModel owner)
    {
        BindSignInRecordModel format = new BindSignInRecordModel();
        format.setSignInFormId(signInForm.getId());
        format.setLat(signInForm.getLat());
        format.setLng(signInForm.getLng());
        format.setUserId(owner.getId());
        // The uuid is MD5 over an expression of member id, form id and the current time in
        // milliseconds, so taps at different moments give different values.
        format.setUuid(MD5Util.md5(owner.getId() + signInForm.getId() + System.currentTimeMillis() + ""));


        // As with the other POST in this class, the common parameters go into the URL and the
        // record is sent as a JSON body.
        String url = ApiUrlBuilder.build(AppConfig.tHelpSigninRecordUrl, ApiUrlBuilder.commonParams());
        String post = new JsonParser().toJson(format);
        ApiRequest request = new ApiRequest(Request.Method.POST, url, post, new SignResponseListener(this), new SignErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);
    }

    private void stopSignIn(long signInFormId)
    {
        // This is a POST, but its common parameters are passed as a map rather than built into the
        // URL. It is only reached through stopSignInFor.
        String url = AppConfig.tStopSigninUrl + signInFormId;
        Map<String, String> params = ApiUrlBuilder.commonParams();

        ApiRequest request = new ApiRequest(Request.Method.POST, url, params, new SignStopResponseListener(this), new SignStopErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {


            // Stopping is not immediate: a two-button confirm dialog appears, and
            // SignConfirmListener or SignStopCancelListener decide what follows.
            case R.id.signin_create:
                MessageHelper.showTwoButtonTextDialog(context, "停止签到", "确认立即停止签到？", R.string.ok, R.string.cancel, new SignConfirmListener(this), new SignStopCancelListener(this));
                break;
        }
    }

    public static void stopSignInFor(TSignActivity instance, long signInFormId)
    {
        instance.stopSignIn(signInFormId);
    }

    public static void loadRecordsFor(TSignActivity instance, long signInFormId)
    {
        instance.loadRecords(signInFormId);
    }

    public static Context getContext(TSignActivity instance)
    {
        return instance.context;
    }

    public static GridView getGridView(TSignActivity instance)
    {
        return instance.gridView;
    }

    public static StudentSignAdapter getGridAdapter(TSignActivity instance)
    {
        return instance.gridAdapter;
    }

    public static SigiInFormModel getSignInForm(TSignActivity instance)
    {
        return instance.signInForm;
    }

    public static PtrFrameLayout getRefreshLayout(TSignActivity instance)
    {
        return instance.refreshLayout;
    }
}
