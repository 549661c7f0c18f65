/*
 * Lets a user choose knowledge points of the group's course and go on to build a paper from them.
 * When the group already has a course, onCreate loads its chapters for the paper type chosen by
 * the "subjective" extra. Otherwise the empty view shows, and the right-hand button opens course
 * selection, whose result binds the course to the group with a POST. Response listeners receive
 * this activity and reach the group, the adapter and the reload and update methods through the
 * static accessors.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.PublishCourseResponseListener;
import com.android.tools.PublishErrorListener;
import com.android.tools.PublishPaperBindErrorListener;
import com.android.tools.PublishPaperBindResponseListener;
import com.android.tools.RequestQueueHelper;
import com.android.tools.SelectQuestionExpandableAdapter;
import com.mellevia.study.data.model.CourseModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import java.util.Map;

/**
 * 发布作业
 */
public class PublishPaperActivity extends BaseActivity {
	
	/**请求队列key*/
	private final String requestTag = getClass().getName();

	private GroupModel group;
	private boolean subjective;//是否是主观题
	
	private Context hostContext;
	private ExpandableListView courseList;
	private SelectQuestionExpandableAdapter knowledgeAdapter;

	public static GroupModel getGroup(PublishPaperActivity activity) {
		return activity.group;
	}

	public static Context getHostContext(PublishPaperActivity activity) {
		return activity.hostContext;
	}

	public static SelectQuestionExpandableAdapter getKnowledgeAdapter(PublishPaperActivity activity) {
		return activity.knowledgeAdapter;
	}

	public static void callUpdateCreateButton(PublishPaperActivity activity) {
		activity.updateCreateButton();
	}

	public static void callLoadPapers(PublishPaperActivity activity, long cid) {
		activity.loadPapers(cid);
	}

	
	
	/**
	 * The create button is visible only when the adapter has at least one group;
	 * callUpdateCreateButton lets other classes rerun this check after the adapter changes.
	 */
	private void updateCreateButton(){
		if(knowledgeAdapter!=null && knowledgeAdapter.getGroupCount()>0)
		findViewById(R.id.forum_create).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.forum_create).setVisibility(View.GONE);
	}
	


	/**
	 * Shows a loading dialog, then issues a GET to courseUrl with the course id appended; ptype is
	 * "20" for subjective papers and "10" otherwise.
	 */
	private void loadPapers(long cid){
		ProgressDialogHelper.showLoading(hostContext);
	    Map<String, String> params = ApiUrlBuilder.buildParams();
	    params.put("ptype", subjective?"20":"10");
	    ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.courseUrl+cid, 
	            params, 
	            new PublishCourseResponseListener(this),
	            new PublishErrorListener(this),
	            true);
	    RequestQueueHelper.addToQueue(request, requestTag);
	}

	/**
	 * The title prefers the group name and falls back to the course name only when the name is
	 * empty and a course is set.
	 */
	private void initViews(){
		setRightText(R.string.select_course);
		String title = group.getName();
		if(TextUtils.isEmpty(title) && group.getCourse()!=null){
			title = group.getCourse().getName();
		}
		setTitleText(title);
		courseList = findViewById(R.id.listview);
		courseList.setEmptyView(findViewById(R.id.empty));
		knowledgeAdapter = new SelectQuestionExpandableAdapter(hostContext,subjective);
		knowledgeAdapter.setChapters(null);
		courseList.setAdapter(knowledgeAdapter);
	}

	
	/**
	 * 绑定班级
	 * @param gid 班级ID
	 * @param cid 课程ID
	 */
	public void createPaper(long gid,long cid){
		// Sends cid and gid as a POST to bindGroupCourseUrl behind a wait dialog; the listeners
		// receive this activity.
		ProgressDialogHelper.showLoadingWithMessage(hostContext, R.string.dialog_wait_ing);
    	Map<String, String> params = ApiUrlBuilder.buildParams();
    	params.put("cid", ""+cid);
    	params.put("gid", ""+gid);
    	ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.bindGroupCourseUrl, 
    			params, 
    			new PublishPaperBindResponseListener(this),
    			new PublishPaperBindErrorListener(this),
    			true);
    	RequestQueueHelper.addToQueue(request, requestTag);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode!=RESULT_OK)
			return;
		// Request code 100 matches the one used in onRightClick. The chosen course is stored on
		// the group before the bind request, so later reads of group.getCourse() see it.
		switch (requestCode) {
		case 100:
			CourseModel course = data.getParcelableExtra("course");
			group.setCourse(course);
			//初始化
			createPaper(group.getId(), course.getId());
			break;

		default:
			break;
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_paper);
		hostContext = this;
		group = getIntent().getParcelableExtra("group_info");
		subjective = getIntent().getBooleanExtra("subjective", false);
		initViews();
		// When the group has no course yet, nothing is loaded and the empty view is shown instead.
		if(group.getCourse()!=null){
			loadPapers(group.getCourse().getId());
			findViewById(R.id.empty).setVisibility(View.GONE);
		}else{
			findViewById(R.id.empty).setVisibility(View.VISIBLE);
		}
		// The button check runs once the adapter exists, since initViews creates it.
		updateCreateButton();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * The result of this selection arrives in onActivityResult under request code 100.
	 */
	public void onRightClick(View view){
		Intent intent = new Intent(hostContext,SelectCourseActivity.class);
		intent.putExtra("group_info", group);
		startActivityForResult(intent, 100);
	}
	
	/**
	 * Moving on requires at least one selection, and the intent reads group.getCourse(), so a
	 * course must be set by then.
	 */
	public void onNextClick(View v){
		if(knowledgeAdapter.getSelectedCount()>0){
			Intent intent = new Intent(hostContext,ExercisesActivity.class);
			intent.putExtra("group_info", group);
			intent.putParcelableArrayListExtra("select_models", knowledgeAdapter.getSelectedModels());
			intent.putExtra("cid", group.getCourse().getId());
			intent.putExtra("subjective", subjective);
			startActivity(intent);
		}else{
			MessageHelper.showShortToast(hostContext, "请先选择要出题的知识点及题目数量");
		}	
	}
}
