/*
 * Shows a paper in three swipeable tabs, each a view built from the paper: GroupPaperAnswersView,
 * PaperAnswersView and GroupPaperAppealsView. SubBroadcastReceiver is registered for the
 * eva_complete and t_appeal_complete actions in onCreate and unregistered in onDestroy. The
 * receiver and PageChangeListener get this activity and reach the pages through getPageViews. The
 * right-side action opens PaperMoreActivity for the same paper.
 */
package com.mellevia.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.android.tools.GroupPaperAnswersView;
import com.android.tools.GroupPaperAppealsView;
import com.android.tools.PageChangeListener;
import com.android.tools.PaperAnswersView;
import com.android.tools.SubBroadcastReceiver;
import com.android.tools.TitledViewPagerAdapterAlt;
import com.mellevia.study.data.model.PaperModel;
import com.mellevia.study.widget.ViewPagerFix;
import com.pingshifen.student.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class TGroupPaperFormsSubActivity extends BaseActivity
{

    private final String className = getClass().getName();


    private Context context;


    private TitledViewPagerAdapterAlt pagerAdapter;

    private TabPageIndicator tabIndicator;

    private ViewPagerFix viewPager;

    private PaperModel paper;

    private List<String> tabTitles = new ArrayList<>();

    private List<View> pageViews = new ArrayList<>();




    /**
     * The receiver is created once with the activity, so the instance unregistered in onDestroy is
     * the one registered in onCreate.
     */
    private BroadcastReceiver receiver = new SubBroadcastReceiver(this);


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_paper_detail);

        context = this;

        paper = (PaperModel) getIntent().getParcelableExtra("paper_info");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pingshifen.student.eva_complete");
        filter.addAction("com.pingshifen.student.t_appeal_complete");
        registerReceiver(receiver, filter);


        initViews();
    }


    private void initViews()
    {
        setTitle(paper.getName());

        viewPager = findViewById(R.id.view_pager);
        viewPager.setScanScroll(true);

        // Titles and page views are appended in the same order, three of each, and passed together
        // to the adapter.
        tabTitles.add("全部答卷");
        tabTitles.add("未互评答卷");
        tabTitles.add("申诉记录");

        GroupPaperAnswersView v1 = new GroupPaperAnswersView(context, paper);
        PaperAnswersView v2 = new PaperAnswersView(context, paper);
        GroupPaperAppealsView v3 = new GroupPaperAppealsView(context, paper);
        pageViews.add(v1);
        pageViews.add(v2);
        pageViews.add(v3);

        pagerAdapter = new TitledViewPagerAdapterAlt(tabTitles, pageViews);

        viewPager.setAdapter(pagerAdapter);


        tabIndicator = findViewById(R.id.title_indicator);
        // The indicator is bound to the pager, and the page-change listener is set on the
        // indicator, which forwards page changes to it.
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver(receiver);

        super.onDestroy();
    }


    /**
     * This is public and takes a View so it can be bound as a click handler. It passes the paper
     * parcel on unchanged.
     */
    public void onRightClick(View view)
    {
        Intent intent = new Intent(context, PaperMoreActivity.class);
        intent.putExtra("paper_info", paper);
        startActivity(intent);
    }

    /**
     * Returns the activity's own list, the same one given to the pager adapter.
     */
    public static List getPageViews(TGroupPaperFormsSubActivity instance)
    {
        return instance.pageViews;
    }
}
