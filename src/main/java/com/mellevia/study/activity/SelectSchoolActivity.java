/*
 * Searches schools by name through schoolSuggestUrl. A text watcher and a clear-touch listener are
 * attached to the input, and requestSearch gives outside code access to search, which cancels the
 * previous request and then either clears the list or sends a new query. The input, both icons and
 * the adapter are exposed through static getters. The empty view stays hidden until a non-empty
 * search runs.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.RequestQueueHelper;
import com.android.tools.SchoolAdapter;
import com.android.tools.SchoolClearTouchListener;
import com.android.tools.SchoolErrorListener;
import com.android.tools.SchoolItemClickListener;
import com.android.tools.SchoolResponseListener;
import com.android.tools.SchoolSearchWatcher;
import com.pingshifen.student.R;

import java.util.Map;

/**
 * 选择学校的列表页，具备搜索框（启用实时搜索）和列表框
 */
public class SelectSchoolActivity extends BaseActivity {

    /**
     * 所属类的类名，作为请求标识
     */
    private final String className = getClass().getName();

    private Context context;

    private Drawable clearIcon;
    private Drawable searchIcon;

    private EditText searchInput;

    private SchoolAdapter adapter;

    private ListView listView;

    // 供外部监听器访问的静态方法
    public static Drawable getSearchIcon(SelectSchoolActivity activity) {
        return activity.searchIcon;
    }

    public static EditText getSearchInput(SelectSchoolActivity activity) {
        return activity.searchInput;
    }

    public static SchoolAdapter getAdapter(SelectSchoolActivity activity) {
        return activity.adapter;
    }

    public static void requestSearch(SelectSchoolActivity activity, String name) {
        activity.search(name);
    }

    public static Drawable getClearIcon(SelectSchoolActivity activity) {
        return activity.clearIcon;
    }

    /**
     * 初始化页面上的控件
     */
    private void initViews(){
        // Both icons are loaded once and kept, so the listeners get the same instances through the
        // static getters.
        clearIcon = getResources().getDrawable(R.mipmap.clear_w);
        searchIcon = getResources().getDrawable(R.mipmap.search);

        searchInput = findViewById(R.id.input_search);
        searchInput.setHint("请输入学校");
        searchInput.addTextChangedListener(new SchoolSearchWatcher(this));
        searchInput.setOnTouchListener(new SchoolClearTouchListener(this));

        listView = findViewById(R.id.listview);
        // setEmptyView lets the list switch R.id.empty itself as the adapter empties or fills. The
        // explicit GONE at the end of initViews overrides the state set when the adapter was
        // attached, so nothing shows before the first search.
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnItemClickListener(new SchoolItemClickListener(this));

        adapter = new SchoolAdapter(context);
        adapter.setSchools(null);
        listView.setAdapter(adapter);

        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    /**
     * 通过API来搜索想要的学校名字
     * @param name  名字关键字
     */
    private void search(String name){
        // Cancels first even for an empty name, so a request sent for an earlier keyword cannot
        // fill the list after the field is cleared. For example, typing "a" queues a request, and
        // deleting it cancels that request and clears the list.
        RequestQueueHelper.cancelAll(className);

        if (name == null || name.length() == 0){
            adapter.setSchools(null);
            findViewById(R.id.empty).setVisibility(View.GONE);
            return;
        }

        // Made visible before results arrive, so a search with no matches can show the empty view.
        findViewById(R.id.empty).setVisibility(View.VISIBLE);

        Map<String, String> params = ApiUrlBuilder.defaultParams();
        params.put("q", name);
        // Sends the keyword as q and a fixed "10" as t.
        params.put("t", "10");

        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.schoolSuggestUrl, params, new SchoolResponseListener(this), new SchoolErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_school);
        context = this;
        initViews();
    }

    public void onRightClick(View v){
        // Closes the screen; this handler passes no result back.
        finish();
    }
}
