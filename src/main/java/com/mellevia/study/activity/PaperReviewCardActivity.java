/*
 * Shows the answer card of one paper and decides what its detail text and evaluation button say.
 * onCreate reads the paper and assignment id from the intent and fixes submitStop and evaClosed
 * against AppApplication.serverTime. It then builds the views and calls loadData, which queues the
 * answer-detail and evaluation-record requests and refreshes the text and button at once. The
 * request listeners and the completion receiver are built with this activity. They reach its
 * private state through the static accessors at the bottom, so they can store results and rerun
 * the update methods.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.tools.AnswerRecordAdapter;
import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.PaperReviewDetailErrorListener;
import com.android.tools.PaperReviewDetailResponseListener;
import com.android.tools.PaperReviewEvaCompleteReceiver;
import com.android.tools.PaperReviewItemClickListener;
import com.android.tools.PaperReviewRecordErrorListener;
import com.android.tools.PaperReviewRecordResponseListener;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AnswerDetailModel;
import com.mellevia.study.data.model.EvaRecordModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import java.util.Map;

/**
 * 试卷答题卡
 */
public class PaperReviewCardActivity extends BaseActivity {

	
	/**
	 * The class name serves as the queue tag for both requests this screen issues.
	 */
	private final String requestTag = getClass().getName();
	
	private Context hostContext;
	
	private PaperModel paper;
	private EvaRecordModel evaRecord;
	private AnswerDetailModel answerDetail;
	
	private long assignmentId;//作业ID
	private boolean submitStop;//提交是否停止
	private boolean evaClosed;//互评是否关闭
	
	private View detailWrapper;
	private TextView detailInfo;
	private View reviewCardWrapper;
	private TextView evaStartView;
	private GridView questionGrid;
	private AnswerRecordAdapter cardAdapter;
	
	

	
	/**
	 * Issues a GET to answerDetailUrl with the assignment id appended; the response and error
	 * listeners receive this activity so they can hand the result back to it.
	 */
	private void loadAnswerDetail(long aid){
		Map<String, String> params = ApiUrlBuilder.buildParams();
		String url = AppConfig.answerDetailUrl+aid;
		ApiRequest request = new ApiRequest(Request.Method.GET, url, 
				params, 
	    		new PaperReviewDetailResponseListener(this),
	    		new PaperReviewDetailErrorListener(this),
	    		true);
		RequestQueueHelper.addToQueue(request, requestTag);
	}
	
	/**
	 * paper must already be set, because the adapter is built with paper.getType(). The review
	 * card wrapper starts hidden and is reachable from other classes through getReviewCardWrapper.
	 */
	private void initViews(){
		setTitle(R.string.paper_review_card);
		detailWrapper = findViewById(R.id.detail_wrapper);
		reviewCardWrapper = findViewById(R.id.review_card_wrapper);
		reviewCardWrapper.setVisibility(View.GONE);
		evaStartView = findViewById(R.id.eva_start);
		detailInfo = findViewById(R.id.detail_info);
		questionGrid = findViewById(R.id.gridview);
		cardAdapter = new AnswerRecordAdapter(hostContext,paper.getType());
		questionGrid.setAdapter(cardAdapter);
		questionGrid.setOnItemClickListener(new PaperReviewItemClickListener(this));
	}

	/**
	 * Follows the same pattern as loadAnswerDetail, but is keyed by paper id against
	 * myEvaRecordUrl.
	 */
	private void loadEvaRecord(long paperId){
		Map<String, String> params = ApiUrlBuilder.buildParams();
		String url = AppConfig.myEvaRecordUrl+paperId;
		ApiRequest request = new ApiRequest(Request.Method.GET, url, 
				params, 
				new PaperReviewRecordResponseListener(this),
				new PaperReviewRecordErrorListener(this),
				true);
		RequestQueueHelper.addToQueue(request, requestTag);
	}


	/**
	 * Type 20 is the paper type this class sends as "subjective", and only that type can show
	 * eva_start. Every condition must hold: the deadline has passed, the evaluation deadline has
	 * not, both records are loaded and evaToStatus is not 20. Any missing piece, such as evaRecord
	 * still null before its response, falls back to the view text.
	 */
	private void updateEvaStartButton(){
		if(paper.getType()!=20){
			evaStartView.setText(R.string.paper_review_card_see);
		}else{
			// This is the same test as in onEvaStartClick; change both together so the label and
			// the action agree.
			if(submitStop && !evaClosed && evaRecord!=null && answerDetail!=null && answerDetail.getEvaToStatus()!=20){
				evaStartView.setText(R.string.eva_start);
			}else{
				evaStartView.setText(R.string.paper_review_card_see);
			}
		}
	}



	/**
	 * An assignment id of 0 means the intent carried no "aid". When submission has stopped and the
	 * type-20 evaluation test does not match, no branch sets text and the view keeps what it
	 * already shows.
	 */
	private void updateDetailInfo(){
		if(assignmentId==0){
			detailInfo.setText("截止日期内未提交作业，具体解决方式请联系负责老师");	
		}else{
			if(!submitStop){
				detailInfo.setText("未到作业提交截止日期，无法查看成绩");	
			}else{
				if(answerDetail!=null && paper.getType()==20 && answerDetail.getEvaToStatus()!=20 && answerDetail.getTEvaFlag()==0){
					detailInfo.setText("互评未完成，无法查看成绩");	
				}
			}
		}
	}




	/**
	 * Each request needs the deadline to have passed. The answer detail also needs a nonzero
	 * assignment id, and the evaluation record also needs type 20. The two update calls run right
	 * away, so on the call from onCreate they still see answerDetail and evaRecord as null.
	 */
	public void loadData(){

		if(assignmentId!=0 && submitStop){
			loadAnswerDetail(assignmentId);
		}
		
		if(paper.getType()==20 && submitStop){
			loadEvaRecord(paper.getId());
		}
		
		updateDetailInfo();
		updateEvaStartButton();
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paper_review_card);
		hostContext = this;
		// paper must be present, because it is dereferenced on the next lines and in initViews.
		paper = getIntent().getParcelableExtra("paper_info");
		assignmentId = getIntent().getLongExtra("aid", 0);
		// A deadline equal to serverTime already counts as passed. For example, deadline 1000 and
		// serverTime 1000 give true.
		submitStop = paper.getDeadline()<=AppApplication.serverTime;
		// Applies the same rule as submitStop to the evaluation deadline.
		evaClosed = paper.getEvaDeadline()<=AppApplication.serverTime;
		initViews();	
		// The receiver is registered here and unregistered in onDestroy; the pair must stay
		// balanced, or unregisterReceiver throws.
		IntentFilter filter = new IntentFilter();
	    filter.addAction("com.pingshifen.student.eva_complete");
	    registerReceiver(evaCompleteReceiver, filter);
		// loadData runs after initViews because the update methods write into views found there.
		loadData();
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(evaCompleteReceiver);
		super.onDestroy();
	}

	
	/**
	 * Opens ExercisesAnswerActivity. In the evaluation branch, "eid" names the record and "aid"
	 * carries the record's answer-form id rather than the assignment id. Otherwise "aid" is added
	 * only when it is nonzero, so the receiver finds it missing rather than 0.
	 */
	public void onEvaStartClick(View view){
		Intent intent = new Intent(hostContext, ExercisesAnswerActivity.class);
		intent.putExtra("anwser", false);
		intent.putExtra("submitStop", submitStop);
		intent.putExtra("subjective", paper.getType()==20);
		intent.putExtra("pid", paper.getId());
		if(paper.getType()!=20){
			if(assignmentId!=0){
				intent.putExtra("aid", assignmentId);
			}
			hostContext.startActivity(intent);
		}else{
			if(submitStop && !evaClosed && evaRecord!=null && answerDetail!=null && answerDetail.getEvaToStatus()!=20){
				intent.putExtra("eva", true);
				intent.putExtra("eid", evaRecord.getId());
				intent.putExtra("aid", evaRecord.getAnswerFormId());
				hostContext.startActivity(intent);
			}else{
				if(assignmentId!=0){
					intent.putExtra("aid", assignmentId);
				}
				hostContext.startActivity(intent);
			}
		}
	}
	
	
	
	
	/**
	 * The field initializer runs when the object is constructed, before onCreate, so the receiver
	 * already exists when it is registered.
	 */
	private BroadcastReceiver evaCompleteReceiver = new PaperReviewEvaCompleteReceiver(this);

	/**
	 * These static accessors give classes outside this one, such as the listeners and receiver
	 * built with this activity, access to private fields and update methods. Each setter returns
	 * the value it stores.
	 */
	public static Context getHostContext(PaperReviewCardActivity activity) {
		return activity.hostContext;
	}

	public static PaperModel getPaper(PaperReviewCardActivity activity) {
		return activity.paper;
	}

	public static EvaRecordModel setEvaRecord(PaperReviewCardActivity activity, EvaRecordModel evaRecord) {
		return activity.evaRecord = evaRecord;
	}

	public static AnswerDetailModel getAnswerDetail(PaperReviewCardActivity activity) {
		return activity.answerDetail;
	}

	public static AnswerDetailModel setAnswerDetail(PaperReviewCardActivity activity, AnswerDetailModel answerDetail) {
		return activity.answerDetail = answerDetail;
	}

	public static long getAssignmentId(PaperReviewCardActivity activity) {
		return activity.assignmentId;
	}

	public static boolean isSubmitStop(PaperReviewCardActivity activity) {
		return activity.submitStop;
	}

	public static View getDetailWrapper(PaperReviewCardActivity activity) {
		return activity.detailWrapper;
	}

	public static View getReviewCardWrapper(PaperReviewCardActivity activity) {
		return activity.reviewCardWrapper;
	}

	public static GridView getQuestionGrid(PaperReviewCardActivity activity) {
		return activity.questionGrid;
	}

	public static AnswerRecordAdapter getCardAdapter(PaperReviewCardActivity activity) {
		return activity.cardAdapter;
	}

	public static void callUpdateEvaStartButton(PaperReviewCardActivity activity) {
		activity.updateEvaStartButton();
	}

	public static void callUpdateDetailInfo(PaperReviewCardActivity activity) {
		activity.updateDetailInfo();
	}


}
