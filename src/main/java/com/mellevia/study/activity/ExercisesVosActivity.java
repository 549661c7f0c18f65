/*
 * Shows the questions whose ids are in PublishPaperVosActivity.selectedIds in a pager, and adds a
 * form page from activity_create_paper for the paper's name, publish date, evaluation date and
 * patch flag. onCreate reads the group and the subjective flag from the intent and seeds a
 * CreatePaperModel. It then builds the pager and fetches every selected question in one GET, whose
 * reply goes to the QuestionsWithIds listeners. Listener classes built with this activity read its
 * private state through the static getters. Each request is queued under requestTag, and the
 * delete and correct buttons open confirmation dialogs first.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.CorrectNoListener;
import com.android.tools.CorrectYesListener;
import com.android.tools.CreatePaperErrorListener;
import com.android.tools.CreatePaperSuccessListener;
import com.android.tools.DateTimePicker;
import com.android.tools.DeleteCancelListener;
import com.android.tools.DeleteConfirmListener;
import com.android.tools.EvaDateSelectListener;
import com.android.tools.ExercisePagerAdapter;
import com.android.tools.ExercisesPageChangeListener;
import com.android.tools.JsonParser;
import com.android.tools.LoadQuestionErrorListener;
import com.android.tools.LoadQuestionSuccessListener;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.PublishDateSelectListener;
import com.android.tools.QuestionsWithIdsErrorListener;
import com.android.tools.QuestionsWithIdsSuccessListener;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.CreatePaperModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.QuestionIdModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExercisesVosActivity extends BaseActivity implements View.OnClickListener {

	private Context context;
	private ViewPager viewPager;

	private ExercisePagerAdapter adapter;
	private View createView;
	private TextView evaDateText, publishDateText;
	private EditText nameInput;
	private GroupModel group;
	private boolean subjective;
	private View createButton;
	private CreatePaperModel createPaperModel;
	private View publishDateWrapper;
	private View evaDateWrapper;

	private CheckBox patchCheckBox;

	/**
	 * The class name serves as the queue tag for all three request kinds sent from here, so they
	 * share one tag in RequestQueueHelper.
	 */
	private final String requestTag = getClass().getName();

	/**
	 * The static getters return the fields as they are, so they give null until onCreate has set
	 * context and initViews has built the views.
	 */
	public static Context getContext(ExercisesVosActivity activity) {
		return activity.context;
	}

	public static ViewPager getViewPager(ExercisesVosActivity activity) {
		return activity.viewPager;
	}

	public static EditText getNameInput(ExercisesVosActivity activity) {
		return activity.nameInput;
	}

	public static ExercisePagerAdapter getAdapter(ExercisesVosActivity activity) {
		return activity.adapter;
	}

	public static CreatePaperModel getCreatePaperModel(ExercisesVosActivity activity) {
		return activity.createPaperModel;
	}

	public static GroupModel getGroup(ExercisesVosActivity activity) {
		return activity.group;
	}

	/**
	 * The form is inflated with no parent and handed to ExercisePagerAdapter, so it appears as a
	 * pager page, not as part of the activity layout. This needs context and subjective set first,
	 * so onCreate calls it only after reading the intent.
	 */
	private void initViews() {
		setRightText(R.string.last_page);
		viewPager = this.findViewById(R.id.view_pager);

		createView = View.inflate(context, R.layout.activity_create_paper, null);
		publishDateWrapper = createView.findViewById(R.id.publish_date_wrapper);
		evaDateWrapper = createView.findViewById(R.id.eva_date_wrapper);
		publishDateText = (TextView) createView
				.findViewById(R.id.select_publish_date);
		publishDateText.setOnClickListener(this);
		evaDateText = createView.findViewById(R.id.select_eva_date);
		evaDateText.setOnClickListener(this);
		nameInput = createView.findViewById(R.id.input_name);
		createButton = createView.findViewById(R.id.paper_create);
		createButton.setOnClickListener(this);
		createView.findViewById(R.id.nav_bottom_wrapper).setVisibility(
				View.VISIBLE);

		patchCheckBox = (CheckBox) createView
				.findViewById(R.id.btn_patch_group);

		// Only subjective papers show the evaluation-date row; with the intent flag missing,
		// subjective defaults to false and the row is hidden.
		if (!subjective) {
			evaDateWrapper.setVisibility(View.GONE);
		}

		adapter = new ExercisePagerAdapter(context, createView);
		viewPager.setAdapter(adapter);
		// At most one page on each side of the current one is kept built.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ExercisesPageChangeListener(this));

		// AppConfig.isPageCorrect only switches the image on the delete button; the button's click
		// handling is the same either way.
		if (AppConfig.isPageCorrect()) {
			ImageView image = findViewById(R.id.delete);
			image.setImageResource(R.mipmap.icon_delete);
		}

	}

	public void onRightClick(View view) {
		// The jump to index getCount() - 1 skips the scroll animation (false).
		viewPager.setCurrentItem(adapter.getCount() - 1, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercises_vos);
		context = this;
		// group is dereferenced at once for its id and its owner's id, so a missing group_info
		// extra or a null owner throws NullPointerException here.
		group = getIntent().getParcelableExtra("group_info");
		subjective = getIntent().getBooleanExtra("subjective", false);
		createPaperModel = new CreatePaperModel();
		createPaperModel.setGroupId(group.getId());
		// The type code is 20 for subjective papers and 10 otherwise.
		createPaperModel.setType(subjective ? 20 : 10);
		createPaperModel.setOwnerId(group.getOwner().getId());
		initViews();
		ProgressDialogHelper.showLoading(context);
		// The static id list is read here to load the questions and read again in submitPaper, so
		// each read sees the list as it stands at that moment.
		loadQuestionsWithIds(PublishPaperVosActivity.selectedIds);// 加载队列中的试题信息
	}

	/**
	 * 批量加载队列中的试题信息列表
	 */
	private void loadQuestionsWithIds(List<Long> ids) {
		// The whole id list becomes one JSON string in the qids parameter, so all questions arrive
		// in a single response.
		Map<String, String> params = ApiUrlBuilder.createParams();
		JsonParser parser = new JsonParser();
		params.put("qids", parser.toJson(ids));

		ApiRequest request = new ApiRequest(Request.Method.GET,
				AppConfig.questionsWithIdsUrl, params,
				new QuestionsWithIdsSuccessListener(this),
				new QuestionsWithIdsErrorListener(this), true);
		RequestQueueHelper.addToQueue(request, requestTag);
	}

	private void submitPaper() {
		// The name is taken as typed, with no empty check in this method. The question ids are
		// rebuilt from the current static list on each submit.
		String name = nameInput.getText().toString();
		List<QuestionIdModel> qids = new ArrayList<QuestionIdModel>();
		long quaId;
		// Each Long is unboxed into quaId, so a null element in the list would throw
		// NullPointerException.
		for (Long id : PublishPaperVosActivity.selectedIds) {
			quaId = id;
			qids.add(new QuestionIdModel(quaId));
		}
		createPaperModel.setHasQues(qids);
		createPaperModel.setName(name);
		// The checkbox state is stored as 1 when checked and 0 when not.
		createPaperModel.setEnablePatch(patchCheckBox.isChecked() ? 1 : 0);

		ProgressDialogHelper.showLoadingWithMessage(context,
				R.string.dialog_wait_ing);

		String url = AppConfig.createPaperUrl;
		Map<String, String> params = ApiUrlBuilder.createParams();
		// The common parameters are put into the URL, because the POST body holds the JSON of the
		// whole model instead of form parameters.
		url = ApiUrlBuilder.buildUrl(url, params);
		JsonParser parser = new JsonParser();
		String json = parser.toJson(createPaperModel);
		CreatePaperSuccessListener successListener = new CreatePaperSuccessListener(
				this);
		CreatePaperErrorListener errorListener = new CreatePaperErrorListener(
				this);
		ApiRequest request = new ApiRequest(Request.Method.POST, url, json,
				successListener, errorListener, true);
		RequestQueueHelper.addToQueue(request, requestTag);
	}

	@Override
	public void onClick(View v) {
		// Only the three views registered in initViews send clicks here; the date pickers write
		// into their TextViews, and the select listeners receive this activity.
		switch (v.getId()) {
		case R.id.select_publish_date:
			DateTimePicker.getInstance().show(context, publishDateText,
					new PublishDateSelectListener(this));
			break;
		case R.id.select_eva_date:
			DateTimePicker.getInstance().show(context, evaDateText,
					new EvaDateSelectListener(this));
			break;
		case R.id.paper_create:
			submitPaper();
			break;
		}
	}

	/**
	 * Deletion happens only through DeleteConfirmListener after the user agrees in the two-button
	 * dialog.
	 */
	public void onDeleteClick(View view) {
		MessageHelper.showTwoButtonResDialog(context,
				R.string.app_name_exp,
				R.string.question_delete_msg, R.string.question_delete_yes,
				R.string.question_delete_no, new DeleteConfirmListener(this),
				new DeleteCancelListener(this));
	}

	public void onCorrectClick(View view) {
		MessageHelper.showTwoButtonResDialog(context,
				R.string.app_name_exp,
				R.string.question_correct_msg,
				R.string.question_correct_yes, R.string.question_correct_no,
				new CorrectYesListener(this), new CorrectNoListener(this));
	}

	/**
	 * 提交试题纠错请求
	 */
	public static void callCorrectQuestion(final ExercisesVosActivity activity,
										   long quaId) {
		// This static bridge lets classes outside the activity, such as dialog listeners, start
		// the private correction request.
		activity.correctQuestion(quaId);
	}

	private void correctQuestion(long quaId) {
		ProgressDialogHelper.showLoadingWithMessage(context,
				R.string.dialog_wait_ing);
		// The question id is appended straight to the correction URL path, while the common
		// parameters travel as request parameters.
		String url = AppConfig.questionCorrectUrl + quaId;
		Map<String, String> params = ApiUrlBuilder.createParams();
		LoadQuestionSuccessListener successListener = new LoadQuestionSuccessListener(
				this);
		LoadQuestionErrorListener errorListener = new LoadQuestionErrorListener(
				this);
		ApiRequest request = new ApiRequest(Request.Method.POST, url, params,
				successListener, errorListener, true);
		RequestQueueHelper.addToQueue(request, requestTag);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
