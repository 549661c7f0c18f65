/*
 * Shows a ranking table for one class group, with pull-to-refresh, a switchable set of score
 * columns, and an export of the current ranking to a two-sheet spreadsheet that is then shared.
 * onCreate reads the group from the intent, builds the views and triggers one automatic refresh.
 * loadRank sends a GET request whose success and error listeners get this activity. Those
 * listeners and the other helper objects in com.android.tools reach the private fields through the
 * public static accessors. rankInfo is the shared state: it is set through setRankInfo and read by
 * the export.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.DateFormats;
import com.android.tools.DialogFactory;
import jxl.write.WritableCellFormat;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import com.android.tools.FilterSettings;
import com.android.tools.GroupRankAdapter;
import com.android.tools.GroupRankErrorListener;
import com.android.tools.GroupRankItemClickListener;
import com.android.tools.GroupRankRefreshHandler;
import com.android.tools.GroupRankRefreshRunnable;
import com.android.tools.GroupRankResponseListener;
import com.android.tools.GroupRankViewHolder;
import com.android.tools.ApiRequest;
import in.srain.cube.views.ptr.header.MaterialHeader;
import com.android.tools.MessageHelper;
import com.android.tools.RequestQueueHelper;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ScoreFilterChoiceListener;
import com.android.tools.ScoreSortCheckListener;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.GroupRankInfoModel;
import com.mellevia.study.data.model.RankRecordModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;

public class GroupRankActivity extends BaseActivity {
	/**
	 * Used as the Volley request tag, so loadRank can cancel every pending request that this
	 * activity queued.
	 */
	private final String className = getClass().getName();
	private PtrFrameLayout ptrFrame;
	private ListView listView;
	private GroupModel group;
	private View groupPaperInfoWrapper;
	private RadioGroup scoreTypeGroup;
	private GroupRankViewHolder infoViews;
	private Context context;
	private GroupRankAdapter rankAdapter;
	private GroupRankInfoModel rankInfo;
	/**
	 * Guards autoRefresh so that the automatic refresh fires only once per activity instance.
	 */
	private boolean firstRefresh = true;

	/**
	 * These static accessors take the activity as an argument, so the listener and handler classes
	 * in another package can read or change its private fields without holding a reference to the
	 * fields themselves.
	 */
	public static PtrFrameLayout getPtrFrame(GroupRankActivity activity) {
		return activity.ptrFrame;
	}

	public static ListView getListView(GroupRankActivity activity) {
		return activity.listView;
	}

	public static GroupModel getGroup(GroupRankActivity activity) {
		return activity.group;
	}

	public static View getPaperInfoWrapper(GroupRankActivity activity) {
		return activity.groupPaperInfoWrapper;
	}

	public static GroupRankAdapter getRankAdapter(GroupRankActivity activity) {
		return activity.rankAdapter;
	}

	public static GroupRankInfoModel getRankInfo(GroupRankActivity activity) {
		return activity.rankInfo;
	}

	/**
	 * Stores the given ranking on the activity and returns the same object, so a caller can assign
	 * and use it in one expression.
	 */
	public static GroupRankInfoModel setRankInfo(GroupRankActivity activity, GroupRankInfoModel rankInfo) {
		activity.rankInfo = rankInfo;
		return rankInfo;
	}

	/**
	 * Public entry for the private loadRank, used by code outside this class that holds only an
	 * activity reference.
	 */
	public static void loadRank(GroupRankActivity activity, long groupId) {
		activity.loadRank(groupId);
	}

	/**
	 * Re-applies the column visibility after the filter settings change, for example when the
	 * filter dialog's listener calls it.
	 */
	public static void refreshColumns(GroupRankActivity activity) {
		activity.applyColumnFilter();
	}

	/**
	 * 加载班级排名
	 */
	private void loadRank(long groupId) {
		// Drops any earlier request with this tag that is still pending. Without this, an older
		// response could arrive after a newer one and overwrite its result.
		RequestQueueHelper.cancelAll(className);

		// The group id is appended straight to the base URL, so id 42 requests groupRanksUrl
		// followed by "42". The same ApiRequest constructor also takes the response and error
		// listeners.
		ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.groupRanksUrl + groupId,
				ApiUrlBuilder.createParams(), new GroupRankResponseListener(this),
				new GroupRankErrorListener(this), true);
		RequestQueueHelper.addToQueue(request, className);
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		// title
		setRightButtonText(R.string.filter);
		// Needs group to be set already, which onCreate does before calling initViews.
		setTitleText(group.getClassTag());
		// ptr
		ptrFrame = findViewById(R.id.material_style_ptr_frame);
		MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
		// dpToPx turns 15 dp and 10 dp into pixels for the current screen density, giving the
		// spinner room above and below.
		header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
		header.setPtrFrameLayout(ptrFrame);
		// listview
		listView = findViewById(R.id.listview);
		// The empty view is then hidden explicitly, and after that ListView shows or hides it as
		// the adapter's item count changes.
		listView.setEmptyView(findViewById(R.id.empty));
		rankAdapter = new GroupRankAdapter(context);
		// The list starts with no ranking data until a response arrives.
		rankAdapter.setGroupRankInfo(null);
		listView.setAdapter(rankAdapter);
		listView.setOnItemClickListener(new GroupRankItemClickListener(this));
		// Keeps the refresh indicator visible for at least 1500 ms, even when the request returns
		// sooner.
		ptrFrame.setLoadingMinTime(1500);
		ptrFrame.setHeaderView(header);
		// Registering the header as a UI handler lets it receive pull progress and refresh state
		// callbacks, so it can animate; setHeaderView alone only places it.
		ptrFrame.addPtrUIHandler(header);
		ptrFrame.setPtrHandler(new GroupRankRefreshHandler(this));

		// others
		findViewById(R.id.empty).setVisibility(View.GONE);
		groupPaperInfoWrapper = findViewById(R.id.group_paper_info_wrapper);
		// scoreType radio
		scoreTypeGroup = findViewById(R.id.score_type);
		// Changing the selected score type is handed to ScoreSortCheckListener, which gets this
		// activity.
		scoreTypeGroup.setOnCheckedChangeListener(new ScoreSortCheckListener(this));
		// other views
		initScoreViews();
		// Must come after initScoreViews, because applyColumnFilter dereferences every view and
		// divider held in infoViews.
		applyColumnFilter();
	}

	/**
	 * 初始化分数表格组件s
	 */
	private void initScoreViews() {
		// Collects the fifteen header value views and their fifteen matching dividers into one
		// holder, so applyColumnFilter can toggle each pair together.
		infoViews = new GroupRankViewHolder();
		infoViews.nameView = findViewById(R.id.name);
		// values
		infoViews.oscView = findViewById(R.id.osc_tv);
		infoViews.jscView = findViewById(R.id.jsc_tv);
		infoViews.poscView = findViewById(R.id.posc_tv);
		infoViews.pjscView = findViewById(R.id.pjsc_tv);
		infoViews.ocView = findViewById(R.id.oc_tv);
		infoViews.jcView = findViewById(R.id.jc_tv);
		infoViews.ecView = findViewById(R.id.ec_tv);
		infoViews.scView = findViewById(R.id.sc_tv);
		infoViews.pcView = findViewById(R.id.pc_tv);
		infoViews.rcView = findViewById(R.id.rc_tv);
		infoViews.acView = findViewById(R.id.ac_tv);
		infoViews.arcView = findViewById(R.id.arc_tv);
		infoViews.stcView = findViewById(R.id.stc_tv);
		infoViews.etcView = findViewById(R.id.etc_tv);
		infoViews.seView = findViewById(R.id.se_tv);
		// dividers
		infoViews.oscDivider = findViewById(R.id.osc_tv_divider);
		infoViews.jscDivider = findViewById(R.id.jsc_tv_divider);
		infoViews.poscDivider = findViewById(R.id.posc_tv_divider);
		infoViews.pjscDivider = findViewById(R.id.pjsc_tv_divider);
		infoViews.ocDivider = findViewById(R.id.oc_tv_divider);
		infoViews.jcDivider = findViewById(R.id.jc_tv_divider);
		infoViews.ecDivider = findViewById(R.id.ec_tv_divider);
		infoViews.scDivider = findViewById(R.id.sc_tv_divider);
		infoViews.pcDivider = findViewById(R.id.pc_tv_divider);
		infoViews.rcDivider = findViewById(R.id.rc_tv_divider);
		infoViews.acDivider = findViewById(R.id.ac_tv_divider);
		infoViews.arcDivider = findViewById(R.id.arc_tv_divider);
		infoViews.stcDivider = findViewById(R.id.stc_tv_divider);
		infoViews.etcDivider = findViewById(R.id.etc_tv_divider);
		infoViews.seDivider = findViewById(R.id.se_tv_divider);
	}

	/**
	 * 列表过滤应用
	 */
	private void applyColumnFilter() {
		// Each column is tied to one bit flag, the powers of two from 1 to 16384. A column and its
		// divider are VISIBLE when the flag is set in the FilterSettings singleton and GONE
		// otherwise, so hidden columns take no space.
		if (FilterSettings.getInstance().isFilterSet(1)) {
			infoViews.oscView.setVisibility(View.VISIBLE);
			infoViews.oscDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.oscView.setVisibility(View.GONE);
			infoViews.oscDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(4)) {
			infoViews.poscView.setVisibility(View.VISIBLE);
			infoViews.poscDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.poscView.setVisibility(View.GONE);
			infoViews.poscDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(8)) {
			infoViews.pjscView.setVisibility(View.VISIBLE);
			infoViews.pjscDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.pjscView.setVisibility(View.GONE);
			infoViews.pjscDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(2)) {
			infoViews.jscView.setVisibility(View.VISIBLE);
			infoViews.jscDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.jscView.setVisibility(View.GONE);
			infoViews.jscDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(16)) {
			infoViews.ocView.setVisibility(View.VISIBLE);
			infoViews.ocDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.ocView.setVisibility(View.GONE);
			infoViews.ocDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(32)) {
			infoViews.jcView.setVisibility(View.VISIBLE);
			infoViews.jcDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.jcView.setVisibility(View.GONE);
			infoViews.jcDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(64)) {
			infoViews.ecView.setVisibility(View.VISIBLE);
			infoViews.ecDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.ecView.setVisibility(View.GONE);
			infoViews.ecDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(128)) {
			infoViews.scView.setVisibility(View.VISIBLE);
			infoViews.scDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.scView.setVisibility(View.GONE);
			infoViews.scDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(256)) {
			infoViews.pcView.setVisibility(View.VISIBLE);
			infoViews.pcDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.pcView.setVisibility(View.GONE);
			infoViews.pcDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(512)) {
			infoViews.rcView.setVisibility(View.VISIBLE);
			infoViews.rcDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.rcView.setVisibility(View.GONE);
			infoViews.rcDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(1024)) {
			infoViews.acView.setVisibility(View.VISIBLE);
			infoViews.acDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.acView.setVisibility(View.GONE);
			infoViews.acDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(2048)) {
			infoViews.arcView.setVisibility(View.VISIBLE);
			infoViews.arcDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.arcView.setVisibility(View.GONE);
			infoViews.arcDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(4096)) {
			infoViews.stcView.setVisibility(View.VISIBLE);
			infoViews.stcDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.stcView.setVisibility(View.GONE);
			infoViews.stcDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(8192)) {
			infoViews.etcView.setVisibility(View.VISIBLE);
			infoViews.etcDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.etcView.setVisibility(View.GONE);
			infoViews.etcDivider.setVisibility(View.GONE);
		}
		if (FilterSettings.getInstance().isFilterSet(16384)) {
			infoViews.seView.setVisibility(View.VISIBLE);
			infoViews.seDivider.setVisibility(View.VISIBLE);
		} else {
			infoViews.seView.setVisibility(View.GONE);
			infoViews.seDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * 开始刷新
	 */
	public void autoRefresh() {
		// After the first call, every later call does nothing.
		if (firstRefresh) {
			firstRefresh = false;
			// Resets the pull-to-refresh frame to its idle state before the delayed runnable
			// starts a new refresh.
			ptrFrame.refreshComplete();
			// Waits 200 ms on the frame's handler before running GroupRankRefreshRunnable with
			// this activity.
			ptrFrame.postDelayed(new GroupRankRefreshRunnable(this), 200L);
		}
	}

	/**
	 * 导出报表
	 */
	public void exportReport(GroupRankInfoModel rankInfo) {
		// Built before the try block and kept in the app's external files directory. The name
		// wraps the class tag in brackets and ends in .xls, and it is reused later for the share
		// intent.
		File file = new File(getExternalFilesDir(null).getAbsolutePath() + File.separator + "【"
				+ group.getClassTag() + "】期末统计报告.xls");
		WritableWorkbook wb = null;
		try {
			// If rankInfo is null, the NullPointerException from reading its records is thrown
			// inside this try, so the export fails with the toast instead of crashing.
			wb = Workbook.createWorkbook(file);
			WritableSheet sheet = wb.createSheet("原始数据汇总表", 1);
			// The second call inserts at index 0, so the summary sheet comes first in the workbook
			// and the raw-data sheet moves to second place.
			WritableSheet sheet2 = wb.createSheet("统计汇总表", 0);
			// Add cell format for rate values
			NumberFormat rateFmt = new NumberFormat("0.0000");
			WritableCellFormat rateCellFmt = new WritableCellFormat(rateFmt);
			// create titles for original data
			sheet.addCell(new Label(0, 0, "姓名"));
			// Row 0 of each sheet holds the column titles. Student rows start at row 1, which is
			// why the loop writes to i + 1.
			sheet.addCell(new Label(1, 0, "学号"));
			sheet.addCell(new Label(2, 0, "客观题总次数"));
			sheet.addCell(new Label(3, 0, "客观题提交次数"));
			sheet.addCell(new Label(4, 0, "客观题补交次数"));
			sheet.addCell(new Label(5, 0, "客观题总题数"));
			sheet.addCell(new Label(6, 0, "客观题正确题数"));
			sheet.addCell(new Label(7, 0, "主观题总次数"));
			sheet.addCell(new Label(8, 0, "主观题提交次数"));
			sheet.addCell(new Label(9, 0, "主观题补交次数"));
			sheet.addCell(new Label(10, 0, "主观题总题数"));
			sheet.addCell(new Label(11, 0, "主观题总分"));
			sheet.addCell(new Label(12, 0, "主观题得分"));
			sheet.addCell(new Label(13, 0, "互评提交次数"));
			sheet.addCell(new Label(14, 0, "签到总次数"));
			sheet.addCell(new Label(15, 0, "签到次数"));
			sheet.addCell(new Label(16, 0, "发帖次数"));
			sheet.addCell(new Label(17, 0, "回帖次数"));
			sheet.addCell(new Label(18, 0, "被申诉成功次数"));
			sheet.addCell(new Label(19, 0, "申诉被驳回次数"));

			// create titles for summarized data
			sheet2.addCell(new Label(0, 0, "姓名"));
			sheet2.addCell(new Label(1, 0, "学号"));
			sheet2.addCell(new Label(2, 0, "客观题提交率"));
			sheet2.addCell(new Label(3, 0, "客观题补交率"));
			sheet2.addCell(new Label(4, 0, "客观题正确率"));
			sheet2.addCell(new Label(5, 0, "主观题提交率"));
			sheet2.addCell(new Label(6, 0, "主观题补交率"));
			sheet2.addCell(new Label(7, 0, "主观题得分率"));
			sheet2.addCell(new Label(8, 0, "主观题互评率"));
			sheet2.addCell(new Label(9, 0, "签到率"));
			// data
			for (int i = 0; i < rankInfo.getRankRecords().size(); i++) {
				// Each ranking record becomes one row in both sheets, at the same row index.
				RankRecordModel record = rankInfo.getRankRecords().get(i);
				// original data sheet
				sheet.addCell(new Label(0, i + 1, record.getOwner().getName()));
				sheet.addCell(new Label(1, i + 1, record.getOwner().getSno()));
				// Group-wide totals from rankInfo are repeated on every student row, next to that
				// student's own counts.
				sheet.addCell(new jxl.write.Number(2, i + 1, rankInfo.getQuizC()));
				sheet.addCell(new jxl.write.Number(3, i + 1, record.getSubmitQuizC()));
				sheet.addCell(new jxl.write.Number(4, i + 1, record.getPatchQuizC()));
				sheet.addCell(new jxl.write.Number(5, i + 1, rankInfo.getObjQC()));
				sheet.addCell(new jxl.write.Number(6, i + 1, record.getObjRightC()));
				sheet.addCell(new jxl.write.Number(7, i + 1, rankInfo.getHomeworkC()));
				sheet.addCell(new jxl.write.Number(8, i + 1, record.getSubmitHomeworkC()));
				sheet.addCell(new jxl.write.Number(9, i + 1, record.getPatchHomeworkC()));
				sheet.addCell(new jxl.write.Number(10, i + 1, rankInfo.getSubjQC()));
				// The maximum subjective score is taken as 5 points per subjective question, so 4
				// questions give a total of 20.
				sheet.addCell(new jxl.write.Number(11, i + 1, rankInfo.getSubjQC() * 5));
				sheet.addCell(new jxl.write.Number(12, i + 1, record.getSubjScore()));
				sheet.addCell(new jxl.write.Number(13, i + 1, record.getEvaC()));
				sheet.addCell(new jxl.write.Number(14, i + 1, rankInfo.getSignInFC()));
				sheet.addCell(new jxl.write.Number(15, i + 1, record.getSignInC()));
				sheet.addCell(new jxl.write.Number(16, i + 1, record.getPostC()));
				sheet.addCell(new jxl.write.Number(17, i + 1, record.getReplyC()));
				sheet.addCell(new jxl.write.Number(18, i + 1, record.getAppealedSC()));
				sheet.addCell(new jxl.write.Number(19, i + 1, record.getAppealRejectC()));
				// summarized data sheet
				sheet2.addCell(new Label(0, i + 1, record.getOwner().getName()));
				sheet2.addCell(new Label(1, i + 1, record.getOwner().getSno()));
				// Multiplying by 1.0f forces float division: 6 submissions out of 8 give 0.75,
				// shown as 0.7500 by rateCellFmt. A zero total takes the else branch and avoids
				// the division.
				if (rankInfo.getQuizC() != 0) {
					sheet2.addCell(new jxl.write.Number(2, i + 1, record.getSubmitQuizC() / (rankInfo.getQuizC() * 1.0f),
							rateCellFmt));
					sheet2.addCell(new jxl.write.Number(3, i + 1, record.getPatchQuizC() / (rankInfo.getQuizC() * 1.0f),
							rateCellFmt));
				} else {
					// When the total is zero, the rate is written as a plain 0.0 without
					// rateCellFmt, so it uses the default number format instead of four decimals.
					sheet2.addCell(new jxl.write.Number(2, i + 1, 0.0));
					sheet2.addCell(new jxl.write.Number(3, i + 1, 0.0));
				}
				if (rankInfo.getObjQC() != 0) {
					sheet2.addCell(new jxl.write.Number(4, i + 1, record.getObjRightC() / (rankInfo.getObjQC() * 1.0f),
							rateCellFmt));
				} else {
					sheet2.addCell(new jxl.write.Number(4, i + 1, 0.0));
				}
				if (rankInfo.getHomeworkC() != 0) {
					sheet2.addCell(new jxl.write.Number(5, i + 1, record.getSubmitHomeworkC() / (rankInfo.getHomeworkC() * 1.0f),
							rateCellFmt));
					sheet2.addCell(new jxl.write.Number(6, i + 1, record.getPatchHomeworkC() / (rankInfo.getHomeworkC() * 1.0f),
							rateCellFmt));
				} else {
					sheet2.addCell(new jxl.write.Number(5, i + 1, 0.0));
					sheet2.addCell(new jxl.write.Number(6, i + 1, 0.0));
				}
				// Score rate is the score divided by questions times 5. For example, 15 points
				// over 4 questions gives 15 / 20 = 0.75.
				if(rankInfo.getSubjQC()!=0){
					sheet2.addCell(new jxl.write.Number(7, i+1, record.getSubjScore() / (rankInfo.getSubjQC() * 5f),
							rateCellFmt));
				}else{
					sheet2.addCell(new jxl.write.Number(7, i+1, 0.0));
				}
				if (rankInfo.getHomeworkC() != 0) {
					// The peer review rate uses the homework count as its denominator, so it
					// shares the zero check used for the homework columns.
					sheet2.addCell(new jxl.write.Number(8, i + 1, record.getEvaC() / (rankInfo.getHomeworkC() * 1.0f),
							rateCellFmt));
				} else {
					sheet2.addCell(new jxl.write.Number(8, i + 1, 0.0));
				}
				if (rankInfo.getSignInFC() != 0) {
					sheet2.addCell(new jxl.write.Number(9, i + 1, record.getSignInC() / (rankInfo.getSignInFC() * 1.0f),
							rateCellFmt));
				} else {
					sheet2.addCell(new jxl.write.Number(9, i + 1, 0.0));
				}
			}
			// write flushes all added cells to the file. close must follow, or the workbook is
			// left incomplete.
			wb.write();
			wb.close();
			// Marks the workbook as closed, so the catch block does not close it a second time if
			// a later step throws.
			wb = null;
		} catch (Exception e) {
			// Any failure while building or writing the file is printed and shown to the user,
			// and the share below is skipped.
			e.printStackTrace();
			// Closes a half-built workbook on failure. Any error from that close is swallowed, so
			// the toast below still appears.
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception ignored) {
				}
			}
			MessageHelper.showShortToast(context, "导出报表失败");
			return;
		}
		// share report
		Intent share = new Intent(Intent.ACTION_SEND);
		// The subject and body go in as plain string extras, and the spreadsheet is attached as a
		// file Uri in EXTRA_STREAM.
		share.putExtra("subject", file.getName());
		share.putExtra("body", "【" + group.getClassTag() + "】期末统计报告");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		// The name built above always ends in .xls, so neither branch matches here and the type
		// becomes application/octet-stream.
		if (file.getName().endsWith(".gz")) {
			share.setType("application/x-gzip");
		} else if (file.getName().endsWith(".txt")) {
			share.setType("text/plain");
		} else {
			share.setType("application/octet-stream");
		}
		// Opens whichever activity accepts ACTION_SEND with this type.
		startActivity(share);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_rank);
		// The context and the group_info extra must be set before initViews, since it uses context
		// for the header and adapter and reads the group's class tag for the title.
		context = this;
		// 获取班级信息
		group = getIntent().getParcelableExtra("group_info");
		// 初始化组件
		initViews();
		// refresh
		autoRefresh();
	}

	/**
	 * 属性过滤选项
	 */
	public void onRightClick(View view) {
		// Shows a multi-choice dialog of the rank_filter items, pre-checked from the current
		// FilterSettings states. Each toggle goes to ScoreFilterChoiceListener, and the close
		// button only dismisses the dialog.
		DialogFactory.createAlertDialogBuilder(context).setTitle("选择需要展示列")
				.setMultiChoiceItems(R.array.rank_filter,
						FilterSettings.getInstance().getFilterStates(), new ScoreFilterChoiceListener(
								this))
				.setNegativeButton(R.string.close, null).create().show();
	}
	
	/**
	 * 导出报表点击
	 */
	public void onSendClick(View view){
		// Exports whatever rankInfo currently holds. It is assigned only through setRankInfo, so
		// before a ranking has loaded the export ends in the failure toast.
		exportReport(rankInfo);
	}
}
