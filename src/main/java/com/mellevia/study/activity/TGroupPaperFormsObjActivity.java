/*
 * Shows one paper's answer forms in a pull-to-refresh list, headed by a grid of per-question
 * scores whose height is computed from the screen width. PaperRankReceiver listens for two
 * group-rank broadcasts; it is registered in onCreate and unregistered in onDestroy. Loading
 * starts with autoRefresh on creation and with refresh afterwards. Both close any running refresh
 * and post a runnable after 200 ms. The runnables, the pull handler and the click listeners reach
 * the list, adapter, paper and layout through the static accessors.
 */
package com.mellevia.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.android.tools.AnswerFormObjAdapter;
import com.android.tools.AnswerFormItemClickListener;
import com.android.tools.DateFormats;
import com.android.tools.DeviceHelper;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.android.tools.PaperItemClickListener;
import com.android.tools.PaperPullHandler;
import com.android.tools.PaperRankReceiver;
import com.android.tools.PaperRefreshRunnable;
import com.android.tools.PaperRefreshRunnableAlt;
import com.android.tools.QuestionScoreAdapter;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TGroupPaperFormsObjActivity extends BaseActivity
{

    private final String className = getClass().getName();


    private Context context;


    private PaperModel paper;


    private PtrFrameLayout refreshLayout;

    private ListView listView;

    private AnswerFormObjAdapter listAdapter;

    private QuestionScoreAdapter gridAdapter;

    private View headerView;

    private GridView gridView;

    /**
     * The receiver is created once with the activity, so the same instance is registered in
     * onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new PaperRankReceiver(this);

    private boolean firstLoad = true;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_paper_detail_obj);

        context = this;

        paper = (PaperModel) getIntent().getParcelableExtra("paper_info");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pingshifen.student.generate_group_rank_complete");
        filter.addAction("com.pingshifen.student.publish_group_rank_complete");
        registerReceiver(receiver, filter);


        initViews();

        autoRefresh();
    }


    private void initViews()
    {
        setTitle(paper.getName());

        headerView = View.inflate(context, R.layout.activity_group_paper_detail_header, null);
        gridView = headerView.findViewById(R.id.gridview);
        gridAdapter = new QuestionScoreAdapter(context, paper.getType());
        gridAdapter.setQuestions(paper.getHasQues());
        gridView.setAdapter(gridAdapter);

        ViewGroup.LayoutParams lp = gridView.getLayoutParams();

        // The column count is the screen width minus 40 dp of margin, divided by 70 dp per column
        // and floored. Example: 1080 px at density 3 gives (1080 - 120) / 210 = 4.57, so 4
        // columns.
        int columnCount = (int) Math.floor((DeviceHelper.getScreenWidth(context) - 40 * DeviceHelper.getDensity(context)) / (70 * DeviceHelper.getDensity(context)));

        // Rows are rounded up and each row gets 84 dp, so the grid shows every question without
        // scrolling inside the list header. Example: 10 questions in 4 columns gives 3 rows, which
        // is 252 dp or 756 px at density 3.
        double lines = Math.ceil(paper.getHasQues().size() / (columnCount * 1.0f));

        lp.height = (int) (lines * 84.0 * DeviceHelper.getDensity(context));
        gridView.setLayoutParams(lp);
        gridView.setOnItemClickListener(new PaperItemClickListener(this));

        refreshLayout = findViewById(R.id.material_style_ptr_frame);
        final MaterialHeader header = new MaterialHeader(context);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DateFormats.dpToPx(context, 15), 0, DateFormats.dpToPx(context, 10));
        header.setPtrFrameLayout(refreshLayout);


        listView = findViewById(R.id.listview);
        listView.setEmptyView(findViewById(R.id.empty));


        // The grid sits in a list header, so positions passed to AnswerFormItemClickListener count
        // the header as position 0.
        listView.addHeaderView(headerView);
        listAdapter = new AnswerFormObjAdapter(context, paper);
        // The adapter starts with no forms, given as null, until a refresh supplies them.
        listAdapter.setAnswerForms(null);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AnswerFormItemClickListener(this));



        // The refresh header stays shown for at least 1500 ms even if loading finishes sooner.
        refreshLayout.setLoadingMinTime(1500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PaperPullHandler(this));


        // The empty view is hidden after setEmptyView and setAdapter so it does not show before
        // any data has loaded.
        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver(receiver);

        super.onDestroy();
    }

    public void autoRefresh()
    {
        // firstLoad makes this run once, so any later call does nothing.
        if (firstLoad) {
            firstLoad = false;

            // refreshComplete ends any pull in progress before PaperRefreshRunnable is posted to
            // run 200 ms later.
            refreshLayout.refreshComplete();

            refreshLayout.postDelayed(new PaperRefreshRunnable(this), 200);
        }
    }

    public void onRightClick(View view)
    {
        Intent intent = new Intent(context, PaperMoreActivity.class);
        intent.putExtra("paper_info", paper);
        startActivity(intent);
    }

    /**
     * Unlike autoRefresh, this runs every time it is called and posts PaperRefreshRunnableAlt
     * instead.
     */
    public void refresh()
    {
        refreshLayout.refreshComplete();

        refreshLayout.postDelayed(new PaperRefreshRunnableAlt(this), 200);
    }

    public static Context getContext(TGroupPaperFormsObjActivity instance)
    {
        return instance.context;
    }

    public static ListView getListView(TGroupPaperFormsObjActivity instance)
    {
        return instance.listView;
    }

    public static AnswerFormObjAdapter getListAdapter(TGroupPaperFormsObjActivity instance)
    {
        return instance.listAdapter;
    }

    public static PaperModel getPaper(TGroupPaperFormsObjActivity instance)
    {
        return instance.paper;
    }

    public static PtrFrameLayout getRefreshLayout(TGroupPaperFormsObjActivity instance)
    {
        return instance.refreshLayout;
    }
}
