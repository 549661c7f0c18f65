/*
 * Shows a fixed list of years in a ListView and passes item clicks to DateItemClickListener, which
 * can reach the adapter through getAdapter. onCreate sets the context before initViews because the
 * adapter is built with it.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.android.tools.DateItemClickListener;
import com.android.tools.YearAdapter;
import com.pingshifen.student.R;

import java.util.ArrayList;

public class SelectDateActivity extends BaseActivity {

    private final String className = getClass().getName();  // 所属类的类名

    private Context context;
    private ListView listView;
    private YearAdapter adapter;

    // 供外部监听器访问的静态方法
    public static YearAdapter getAdapter(SelectDateActivity activity) {
        return activity.adapter;
    }

    private void initViews(){
        setTitle(R.string.select_date);
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new DateItemClickListener(this));

        adapter = new YearAdapter(context);
        ArrayList<Integer> years = new ArrayList<>();
        // Twelve consecutive years, 2008 through 2019 in ascending order. The list does not depend
        // on the current date, so widening the range means editing these lines.
        years.add(2008);
        years.add(2009);
        years.add(2010);
        years.add(2011);
        years.add(2012);
        years.add(2013);
        years.add(2014);
        years.add(2015);
        years.add(2016);
        years.add(2017);
        years.add(2018);
        years.add(2019);
        adapter.setYears(years);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        context = this;
        initViews();
    }
}
