/*
 * Shows the members of one group in a pull-to-refresh grid. onCreate reads the group from the
 * intent, sets `context`, builds the views in initViews and then calls refresh, so the refresh
 * layout exists before it is used. refresh ends any running refresh and posts a
 * UsersRefreshRunnable 200 ms later. loadUsers sends a GET for the group's followers whose
 * listeners are given this activity. The static accessors hand private fields and loadUsers to
 * outside classes that hold the activity.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.android.tools.AppConfig;
import com.android.tools.UserItemClickListener;
import com.android.tools.UserAvatarLongClickListener;
import com.android.tools.UsersPullHandler;
import com.android.tools.UsersRefreshRunnable;
import com.android.tools.UsersResponseListener;
import com.android.tools.UsersErrorListener;
import com.android.tools.StudentListAdapter;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ApiRequest;
import com.android.tools.RequestQueueHelper;
import com.android.tools.DateFormats;
import com.android.tools.DeviceHelper;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

public class TUsersActivity extends BaseActivity {

    /**
     * Used as the queue tag for every request this activity adds.
     */
    private final static String TAG = TUsersActivity.class.getName();

    /**
     * Read from the "group_info" extra; null if the intent has no such extra.
     */
    private GroupModel group;

    //下拉刷新控件和标志
    private PtrFrameLayout refreshLayout;

    private GridView gridView;
    private StudentListAdapter adapter;
    private Context context;
    private boolean firstLoad = true;

    //供外部监听器访问的方法
    public static Context getContext(TUsersActivity activity) {
        return activity.context;
    }

    public static GridView getGridView(TUsersActivity activity) {
        return activity.gridView;
    }

    public static StudentListAdapter getAdapter(TUsersActivity activity) {
        return activity.adapter;
    }

    public static GroupModel getGroup(TUsersActivity activity) {
        return activity.group;
    }

    public static PtrFrameLayout getRefreshLayout(TUsersActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * loadUsers is private, so outside callers reach it through this method with the group id they
     * choose.
     */
    public static void callLoadUsers(TUsersActivity activity, long groupId) {
        activity.loadUsers(groupId);
    }

    private void initViews() {
        this.setTitleText("成员列表");
        refreshLayout = findViewById(R.id.material_style_ptr_frame);
        // Uses `context`, so onCreate must assign it before calling initViews.
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DateFormats.dpToPx(context, 15), 0, DateFormats.dpToPx(context, 10));
        header.setPtrFrameLayout(refreshLayout);
        gridView = findViewById(R.id.gridview);
        gridView.setEmptyView(findViewById(R.id.empty));
        //计算自动列间隙以确保图片有足够的显示空间，更重要的是充满屏幕，所以用width来计算物理列的宽度（自适应效果好）
        int width = (int) (DeviceHelper.getScreenWidth(context) - DeviceHelper.getDensity(context) * 30 );
        //先取得一个4格时候的宽度
        int columnWidth = width / 4;
        // The four-column width is kept unless a cell would be under 80 dp; then three wider
        // columns are used. Example: 480 px screen at density 1.5 gives width 480 - 45 = 435 and
        // 435 / 4 = 108, below 120, so 3 columns of 145 px. Otherwise the column count is left
        // unchanged.
        if(columnWidth < 80 * DeviceHelper.getDensity(context)){
            columnWidth = width / 3;
            gridView.setNumColumns(3);
        }

        gridView.setColumnWidth(columnWidth);
        gridView.setOnItemClickListener(new UserItemClickListener(this));
        gridView.setOnItemLongClickListener(new UserAvatarLongClickListener(this));
        // The adapter gets the same column width as the grid so its items match the cells.
        adapter = new StudentListAdapter(context, columnWidth);
        gridView.setAdapter(adapter);

        // Keeps the refresh header visible for at least 1500 ms, even when the request finishes
        // sooner.
        refreshLayout.setLoadingMinTime(1500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new UsersPullHandler(this));
        // Starts with the placeholder hidden; AdapterView updates its visibility when the
        // adapter's data changes.
        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    /**
     * 加载组成员列表
     */
    private void loadUsers(long groupId) {

        // The group id is appended directly to the URL string; the other values go in the shared
        // parameter map.
        Map<String, String> params = ApiUrlBuilder.buildParams();
        ApiRequest groupInfoRequest = new ApiRequest(Request.Method.GET,
                AppConfig.groupFollowersUrl + groupId,
                params,
                new UsersResponseListener(this),
                new UsersErrorListener(this), true);
        RequestQueueHelper.addToQueue(groupInfoRequest, TAG);
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        // Ends the current refresh state first, then starts the reload 200 ms later through the
        // posted runnable.
        refreshLayout.refreshComplete();
        refreshLayout.postDelayed(new UsersRefreshRunnable(this), 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_users);
        context = this;

        group = getIntent().getParcelableExtra("group_info");
        initViews();
        refresh();
    }

}
