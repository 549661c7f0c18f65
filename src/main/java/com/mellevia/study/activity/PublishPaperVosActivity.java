/*
 * Lets a user pick individual questions from a course's chapter tree for a new paper, holding the
 * picks in the static selectedIds list. onCreate clears that list, builds the views and registers
 * a receiver for add_question and remove_question broadcasts. If the group already has a course,
 * it loads the chapters for the paper type chosen by "subjective". Picking a course through the
 * right-hand button binds it to the group with a POST and also hands it to the adapter. Listeners
 * and the receiver get this activity and use the static accessors to reach the label, the adapter
 * and the reload method.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.ChapterListExpandableAdapter;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.PublishPaperVosBindErrorListener;
import com.android.tools.PublishPaperVosBindResponseListener;
import com.android.tools.PublishPaperVosLoadErrorListener;
import com.android.tools.PublishPaperVosLoadResponseListener;
import com.android.tools.PublishPaperVosReceiver;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.CourseModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发布作业（试题库）
 */
public class PublishPaperVosActivity extends BaseActivity {
	
	/**请求队列key*/
	private final String requestTag = getClass().getName();

	private GroupModel group;
	private boolean subjective;//是否是主观题
	private TextView selectedCountView;
	/**
	 * The list is public and static, so it outlives any single activity and can be reached by any
	 * class; onCreate clears it so each opening starts with no selection.
	 */
	public static List<Long> selectedIds = new ArrayList<Long>();
	
	private Context hostContext;
	private ExpandableListView courseList;
	private ChapterListExpandableAdapter knowledgeAdapter;

	public static GroupModel getGroup(PublishPaperVosActivity activity) {
		return activity.group;
	}

	public static Context getHostContext(PublishPaperVosActivity activity) {
		return activity.hostContext;
	}

	public static TextView getSelectedCountView(PublishPaperVosActivity activity) {
		return activity.selectedCountView;
	}

	public static ChapterListExpandableAdapter getKnowledgeAdapter(PublishPaperVosActivity activity) {
		return activity.knowledgeAdapter;
	}

	public static void callUpdateSelectedView(PublishPaperVosActivity activity) {
		activity.updateSelectedView();
	}

	public static void callLoadPapers(PublishPaperVosActivity activity, long cid) {
		activity.loadPapers(cid);
	}

	
	
	/**
	 * The selected-question label is visible only when the adapter has at least one group.
	 */
	private void updateSelectedView(){
		if(knowledgeAdapter!=null && knowledgeAdapter.getGroupCount()>0)
			findViewById(R.id.selected_question).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.selected_question).setVisibility(View.GONE);
	}
	


	/**
	 * Works as in PublishPaperActivity: a loading dialog, then a GET to courseUrl with the course
	 * id appended, with ptype "20" for subjective papers and "10" otherwise.
	 */
	private void loadPapers(long cid){
		ProgressDialogHelper.showLoading(hostContext);
	    Map<String, String> params = ApiUrlBuilder.buildParams();
	    params.put("ptype", subjective?"20":"10");
	    ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.courseUrl+cid, 
	            params, 
	            new PublishPaperVosLoadResponseListener(this),
	            new PublishPaperVosLoadErrorListener(this),
	            true);
	    RequestQueueHelper.addToQueue(request, requestTag);
	}

	private void initViews(){
		setRightText(R.string.select_course);
		String title = group.getName();
		if(TextUtils.isEmpty(title) && group.getCourse()!=null){
			title = group.getCourse().getName();
		}
		setTitleText(title);
		selectedCountView = findViewById(R.id.selected_question);
		// Because onCreate clears selectedIds before calling initViews, this first label always
		// reads "已选题目 (0)".
		selectedCountView.setText("已选题目 ("+selectedIds.size()+")");
		courseList = findViewById(R.id.listview);
		courseList.setEmptyView(findViewById(R.id.empty));
		// The adapter receives the subjective flag, course and group before its chapters are set
		// to null; the course may still be null here.
		knowledgeAdapter = new ChapterListExpandableAdapter(hostContext,subjective);
		knowledgeAdapter.setCourse(group.getCourse());
		knowledgeAdapter.setGroup(group);
		knowledgeAdapter.setChapters(null);
		courseList.setAdapter(knowledgeAdapter);
	}

	
	/**
	 * 绑定班级
	 * @param gid 班级ID
	 * @param cid 课程ID
	 */
	public void createPaper(long gid,long cid){
		// Sends cid and gid as a POST to bindGroupCourseUrl behind a wait dialog, with this
		// activity's own bind listeners.
		ProgressDialogHelper.showLoadingWithMessage(hostContext, R.string.dialog_wait_ing);
    	Map<String, String> params = ApiUrlBuilder.buildParams();
    	params.put("cid", ""+cid);
    	params.put("gid", ""+gid);
    	ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.bindGroupCourseUrl, 
    			params, 
    			new PublishPaperVosBindResponseListener(this),
    			new PublishPaperVosBindErrorListener(this),
    			true);
    	RequestQueueHelper.addToQueue(request, requestTag);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode!=RESULT_OK){
			return;
		}
		// Request code 100 matches onRightClick.
		switch (requestCode) {
		case 100:
			CourseModel course = data.getParcelableExtra("course");
			group.setCourse(course);
			// The new course goes to the adapter as well as the group, so both hold it before the
			// bind request is sent.
			knowledgeAdapter.setCourse(course);
			//初始化
			createPaper(group.getId(),course.getId());
			break;

		default:
			break;
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_paper_vos);
		hostContext = this;
		// Clearing must come before initViews so the label counts from zero.
		selectedIds.clear();//清空id
		group = getIntent().getParcelableExtra("group_info");
		subjective = getIntent().getBooleanExtra("subjective", false);
		initViews();
		// Both question actions go to one receiver, which is unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
	    filter.addAction("com.pingshifen.student.remove_question");
	    filter.addAction("com.pingshifen.student.add_question");
	    registerReceiver(questionChangeReceiver, filter);
		if(group.getCourse()!=null){
			loadPapers(group.getCourse().getId());
			findViewById(R.id.empty).setVisibility(View.GONE);
		}else{
			findViewById(R.id.empty).setVisibility(View.VISIBLE);
		}
		updateSelectedView();
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(questionChangeReceiver);
		super.onDestroy();
	}
	
	public void onRightClick(View view){
		Intent intent = new Intent(hostContext,SelectCourseActivity.class);
		intent.putExtra("group_info", group);
		startActivityForResult(intent, 100);
	}
	
	/**
	 * Needs at least one selected id. ExercisesVosActivity gets only the group and subjective
	 * extras; the ids themselves stay in the static selectedIds list.
	 */
	public void onSelectedQuestionClick(View view){
		if(selectedIds.size()>0){
			Intent intent = new Intent(hostContext,ExercisesVosActivity.class);
			intent.putExtra("group_info", group);
			intent.putExtra("subjective", subjective);
			hostContext.startActivity(intent);
		}else{
			MessageHelper.showShortToast(hostContext, "请先选择要出的题目");
		}	
	}
	
	
	/**
	 * The receiver is constructed with this activity when the object is built, before onCreate
	 * registers it.
	 */
	private BroadcastReceiver questionChangeReceiver = new PublishPaperVosReceiver(this);
	

}
