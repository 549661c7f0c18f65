/*
 * Shows the user's balance, total in and total out from an intent extra, then loads amount records
 * page by page into a pull-to-refresh list. The listener, scroll and refresh classes drive the
 * screen through the static accessors. loadRecords requests the current page and marks loading,
 * and onDataLoaded advances the page and clears loading. setUserAmount followed by
 * updateUserAmountViews redraws the header, while page, hasMore and loading are the shared paging
 * state those classes read and set.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.AmountDetailsLoadErrorListener;
import com.android.tools.AmountDetailsLoadResponseListener;
import com.android.tools.AmountDetailsRefreshHandler;
import com.android.tools.AmountDetailsRefreshTask;
import com.android.tools.AmountDetailsScrollListener;
import com.android.tools.AmountDetailsUserErrorListener;
import com.android.tools.AmountDetailsUserResponseListener;
import com.android.tools.AmountRecordAdapter;
import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.DateFormats;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.UserAmountModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Balance header and the paged amount records, 20 per page.
 */
public class AmountDetailsActivity extends BaseActivity {

    private final String tag = getClass().getName();

    private Context context;

    private TextView surplusView, allInView, allOutView;

    private ListView listView;
    private AmountRecordAdapter adapter;
    private PtrFrameLayout ptrFrame;

    private UserAmountModel userAmount;

    /**
     * Pages are numbered from 1, and page holds the page to request next, so it becomes 2 once
     * page 1 has arrived.
     */
    private int page = 1;
    private boolean hasMore = true;
    /**
     * Starts true, the same value requestRecords sets, before any request has been sent.
     */
    private boolean loading = true;

    private void initViews() {
        setTitleText("金额详情");

        surplusView = findViewById(R.id.amount_surplus);
        allInView = findViewById(R.id.amount_all_in);
        allOutView = findViewById(R.id.amount_all_out);

        ptrFrame = findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // Header padding is 15 dp above and 10 dp below, converted to pixels by dpToPx.
        header.setPadding(0, DateFormats.dpToPx(context, 15), 0, DateFormats.dpToPx(context, 10));
        header.setPtrFrameLayout(ptrFrame);

        listView = findViewById(R.id.listview);
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new AmountRecordAdapter(context);
        adapter.setRecords(null);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AmountDetailsScrollListener(this));

        // The refresh header stays up for at least 1500 ms, even when the response comes back
        // sooner.
        ptrFrame.setLoadingMinTime(1500);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new AmountDetailsRefreshHandler(this));
        // The empty view starts hidden so it does not show before the first page loads; the
        // ListView shows it again when the adapter reports no rows after a data change.
        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    private void requestRecords() {
        loading = true;
        Map<String, String> params = ApiUrlBuilder.buildParams();
        // Only the page number varies between calls; the page size is fixed at 20 rows.
        params.put("p", page + "");
        params.put("psize", "20");
        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.amountRecordsUrl, params,
                new AmountDetailsLoadResponseListener(this), new AmountDetailsLoadErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, tag);
    }

    private void requestUserAmount() {
        Map<String, String> params = ApiUrlBuilder.buildParams();
        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.myAmountUrl, params,
                new AmountDetailsUserResponseListener(this), new AmountDetailsUserErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, tag);
    }

    private String formatMoney(Double money) {
        // A null amount shows as 0.00, and other values round half-up to two places after a
        // currency sign, e.g. 7.125 gives 7.13 and 3.5 gives 3.50.
        return "\u00a5 " + new BigDecimal(money == null ? 0d : money.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private void updateAmountViews() {
        // If the intent carried no extra, userAmount is null and the header keeps its layout text.
        if (userAmount != null) {
            surplusView.setText(formatMoney(userAmount.getSurplus()));
            allInView.setText(formatMoney(userAmount.getAllIn()));
            allOutView.setText(formatMoney(userAmount.getAllOut()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amount_details);

        context = this;
        // The balance arrives with the intent under "amount_info", so the header can be filled
        // before any network call.
        userAmount = getIntent().getParcelableExtra("amount_info");

        initViews();
        updateAmountViews();
        // The task runs 200 ms later on the ptrFrame's queue, after initViews has set up the
        // header, the handler and the list.
        ptrFrame.postDelayed(new AmountDetailsRefreshTask(this), 200);
    }

    // Accessors used by the listener classes.
    public static AmountRecordAdapter getAdapter(AmountDetailsActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(AmountDetailsActivity activity) {
        return activity.listView;
    }

    public static PtrFrameLayout getPtrFrame(AmountDetailsActivity activity) {
        return activity.ptrFrame;
    }

    public static int getPage(AmountDetailsActivity activity) {
        return activity.page;
    }

    public static void setPage(AmountDetailsActivity activity, int page) {
        activity.page = page;
    }

    public static boolean hasMore(AmountDetailsActivity activity) {
        return activity.hasMore;
    }

    public static void setHasMore(AmountDetailsActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
    }

    public static boolean isLoading(AmountDetailsActivity activity) {
        return activity.loading;
    }

    public static void setLoading(AmountDetailsActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static void loadRecords(AmountDetailsActivity activity) {
        activity.requestRecords();
    }

    public static void loadUserAmount(AmountDetailsActivity activity) {
        activity.requestUserAmount();
    }

    // A page arrived: the next load asks for the page after it.
    public static void onDataLoaded(AmountDetailsActivity activity) {
        activity.page++;
        activity.loading = false;
    }

    public static void setUserAmount(AmountDetailsActivity activity, UserAmountModel userAmount) {
        activity.userAmount = userAmount;
    }

    public static void updateUserAmountViews(AmountDetailsActivity activity) {
        activity.updateAmountViews();
    }
}
