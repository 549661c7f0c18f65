/*
 * Edits a group's course name, class name, class time and class address, starting from the group
 * passed in as "group_info". initViews loads the clear icon and gives each text field its own
 * TextWatcher and touch-listener class; those classes reach the fields and the icon through the
 * static accessors. fillFields then copies the group's existing values into the fields.
 * onRightClick checks the four fields in order and stops at the first empty one with a toast; when
 * all are filled it writes them back into the group and posts the group as JSON to the update URL.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.JsonParser;
import com.android.tools.MessageHelper;
import com.android.tools.ModifyGroupClearTouchListener;
import com.android.tools.ModifyGroupErrorListener;
import com.android.tools.ModifyGroupFourthClearListener;
import com.android.tools.ModifyGroupFourthWatcher;
import com.android.tools.ModifyGroupNameWatcher;
import com.android.tools.ModifyGroupResponseListener;
import com.android.tools.ModifyGroupSecondClearListener;
import com.android.tools.ModifyGroupSecondWatcher;
import com.android.tools.ModifyGroupSubmitClickListener;
import com.android.tools.ModifyGroupThirdClearListener;
import com.android.tools.ModifyGroupThirdWatcher;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

public class ModifyGroupActivity extends BaseActivity
{
	private final String tag = getClass().getName();
	private Context context;
	private EditText courseName;
	private EditText className;
	private View addTimeView;
	private EditText classDate;
	private EditText classAddress;
	/**
	 * Loaded once in initViews and shared with the listener classes through getClearIcon.
	 */
	private Drawable clearIcon;
	private GroupModel group;

	// Accessors used by the listener classes
	public static Context getContext(ModifyGroupActivity activity)
	{
		return activity.context;
	}

	public static Drawable getClearIcon(ModifyGroupActivity activity)
	{
		return activity.clearIcon;
	}

	public static EditText getCourseName(ModifyGroupActivity activity)
	{
		return activity.courseName;
	}

	public static GroupModel getGroup(ModifyGroupActivity activity)
	{
		return activity.group;
	}

	public static EditText getClassName(ModifyGroupActivity activity)
	{
		return activity.className;
	}

	public static EditText getClassDate(ModifyGroupActivity activity)
	{
		return activity.classDate;
	}

	public static EditText getClassAddress(ModifyGroupActivity activity)
	{
		return activity.classAddress;
	}

	private void initViews()
	{
		clearIcon = getResources().getDrawable(R.mipmap.clear);
		
		setTitle(R.string.group_modify);
		setRightText(R.string.finish);

		courseName = findViewById(R.id.input_course_name_tv);
		courseName.addTextChangedListener(new ModifyGroupNameWatcher(this));
		courseName.setOnTouchListener(new ModifyGroupClearTouchListener(this));

		className = findViewById(R.id.input_class_name);
		className.addTextChangedListener(new ModifyGroupSecondWatcher(this));
		className.setOnTouchListener(new ModifyGroupSecondClearListener(this));

		addTimeView = findViewById(R.id.add_time);
		// A click on the add_time view goes to ModifyGroupSubmitClickListener.
		addTimeView.setOnClickListener(new ModifyGroupSubmitClickListener(this));

		classDate = findViewById(R.id.input_class_date);
		classDate.addTextChangedListener(new ModifyGroupThirdWatcher(this));
		classDate.setOnTouchListener(new ModifyGroupThirdClearListener(this));

		classAddress = findViewById(R.id.input_class_address);
		classAddress.addTextChangedListener(new ModifyGroupFourthWatcher(this));
		classAddress.setOnTouchListener(new ModifyGroupFourthClearListener(this));
	}
	
	public void fillFields()
	{
		// Only non-empty values are set, so an empty one leaves the field as the layout defines
		// it. Because the watchers are already attached, each setText here also fires them.
		if(!TextUtils.isEmpty(group.getClassTag())) className.setText(group.getClassTag());
		if(!TextUtils.isEmpty(group.getName())) courseName.setText(group.getName());
		if(!TextUtils.isEmpty(group.getTimeTag())) classDate.setText(group.getTimeTag());
		if(!TextUtils.isEmpty(group.getAddressTag())) classAddress.setText(group.getAddressTag());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_group);
		this.context = this;
		// initViews and fillFields both need this group, so the intent must carry "group_info".
		this.group = (GroupModel) getIntent().getParcelableExtra("group_info");
		
		initViews();
		fillFields();
	}

	public void onRightClick(View view)
	{
		String courseNameTag = courseName.getText().toString();
		String classNameTag = className.getText().toString();
		String classDateTag = classDate.getText().toString();
		String classAddressTag = classAddress.getText().toString();

		// Only the first empty field is reported: with a course name but no class name, only the
		// class-name toast appears and nothing is sent.
		if (TextUtils.isEmpty(courseNameTag))
		{
			MessageHelper.showShortToast(context, "请填写课程名称,如高等数学");
		}
		else if (TextUtils.isEmpty(classNameTag))
		{
			MessageHelper.showShortToast(context, "请填写班级名称,如电子1403");
		}
		else if (TextUtils.isEmpty(classDateTag))
		{
			MessageHelper.showShortToast(context, "请填写上课时间");
		}
		else if (TextUtils.isEmpty(classAddressTag))
		{
			MessageHelper.showShortToast(context, "请填写上课地点");
		}
		else
		{
			// The group object is updated before the request is sent, so it keeps the new values
			// whatever the server replies.
			group.setName(courseNameTag);
			group.setClassTag(classNameTag);
			group.setTimeTag(classDateTag);
			group.setAddressTag(classAddressTag);
			ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
			
			// The base parameters go into the URL, and the request body is the whole group
			// serialised to JSON.
			RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.POST,
					ApiUrlBuilder.buildUrl(AppConfig.updateGroupUrl,
							ApiUrlBuilder.createParams()), new JsonParser()
							.toJson(group), new ModifyGroupResponseListener(this),
					new ModifyGroupErrorListener(this), true), tag);
		}
	}

}
