/*
 * Builds a class group from four typed fields plus a course and a forum picked on other screens,
 * and submits it. Each text field gets a watcher and a touch listener built from this activity,
 * and the add-time view gets a click listener. onSelectCourseClick and onSelectForumClick start
 * picker screens for a result, and onActivityResult copies the chosen course or forum into the
 * shared group model and shows its name. On finish, the fields are validated and written into the
 * same model, and the model is posted as JSON.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.CreateGroupErrorListener;
import com.android.tools.CreateGroupFirstFieldTouchListener;
import com.android.tools.CreateGroupFirstFieldWatcher;
import com.android.tools.CreateGroupFourthFieldTouchListener;
import com.android.tools.CreateGroupPickerClickListener;
import com.android.tools.CreateGroupResponseListener;
import com.android.tools.CreateGroupSecondFieldTouchListener;
import com.android.tools.CreateGroupSecondFieldWatcher;
import com.android.tools.CreateGroupTextWatcher;
import com.android.tools.CreateGroupThirdFieldTouchListener;
import com.android.tools.CreateGroupThirdFieldWatcher;
import com.android.tools.JsonParser;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.CourseModel;
import com.mellevia.study.data.model.ForumModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

public class CreateGroupActivity extends BaseActivity {

    private Context context;
    /**
     * Created in onCreate and then filled step by step: the pickers set course and forum,
     * onSelectCourseClick sets the name early, and onRightClick sets the text fields.
     */
    private GroupModel group;
    private Drawable clearIcon;
    private EditText courseNameInput;
    private EditText classNameInput;
    private EditText classDateInput;
    private EditText classAddressInput;
    private View addTimeView;
    private TextView selectCourseView;
    private TextView selectForumView;

    private final String requestTag = this.getClass().getName();

    public static Context getContext(CreateGroupActivity activity) {
        return activity.context;
    }

    public static Drawable getClearIcon(CreateGroupActivity activity) {
        return activity.clearIcon;
    }

    public static EditText getCourseNameInput(CreateGroupActivity activity) {
        return activity.courseNameInput;
    }

    /**
     * Called from onCreate before group is assigned, so group is still null while these listeners
     * are built.
     */
    private void initViews() {
        clearIcon = this.getResources().getDrawable(R.mipmap.clear);

        setTitle(R.string.group_create);
        setRightButtonText(R.string.finish);

        courseNameInput = findViewById(R.id.input_course_name_tv);
        courseNameInput.addTextChangedListener(new CreateGroupTextWatcher(this));
        courseNameInput.setOnTouchListener(new CreateGroupFirstFieldTouchListener(this));

        classNameInput = findViewById(R.id.input_class_name);
        classNameInput.addTextChangedListener(new CreateGroupFirstFieldWatcher(this));
        classNameInput.setOnTouchListener(new CreateGroupSecondFieldTouchListener(this));

        addTimeView = findViewById(R.id.add_time);
        addTimeView.setOnClickListener(new CreateGroupPickerClickListener(this));

        classDateInput = findViewById(R.id.input_class_date);
        classDateInput.addTextChangedListener(new CreateGroupSecondFieldWatcher(this));
        classDateInput.setOnTouchListener(new CreateGroupThirdFieldTouchListener(this));

        classAddressInput = findViewById(R.id.input_class_address);
        classAddressInput.addTextChangedListener(new CreateGroupThirdFieldWatcher(this));
        classAddressInput.setOnTouchListener(new CreateGroupFourthFieldTouchListener(this));

        selectCourseView = findViewById(R.id.select_course);
        selectForumView = findViewById(R.id.select_forum);
    }

    public static EditText getClassNameInput(CreateGroupActivity activity) {
        return activity.classNameInput;
    }

    public static EditText getClassDateInput(CreateGroupActivity activity) {
        return activity.classDateInput;
    }

    public static EditText getClassAddressInput(CreateGroupActivity activity) {
        return activity.classAddressInput;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored. With RESULT_OK the request code selects which
        // extra to read: 100 for the course screen and 200 for the forum screen, while any other
        // code falls through the switch and changes nothing.
        if (resultCode == RESULT_OK) {
            CourseModel course;
            ForumModel forum;

            switch (requestCode) {
                case 100:
                    course = data.getParcelableExtra("course");

                    // The group keeps the whole course object, while the view only shows its name.
                    selectCourseView.setText(course.getName());
                    selectCourseView.setTextColor(getResources().getColor(R.color.main_style_color));

                    group.setCourse(course);
                    break;

                case 200:
                    forum = data.getParcelableExtra("forum");

                    selectForumView.setText(forum.getName());
                    selectForumView.setTextColor(getResources().getColor(R.color.main_style_color));

                    group.setForum(forum);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_group);

        context = this;

        initViews();

        // Assigned after initViews; picker results and clicks arrive after onCreate returns, so
        // they find a group.
        group = new GroupModel();
    }

    @Override
    public void onRightClick(View v) {
        String courseName = courseNameInput.getText().toString();
        String className = classNameInput.getText().toString();
        String classDate = classDateInput.getText().toString();
        String classAddress = classAddressInput.getText().toString();

        // Only the first missing item is reported, in the order course name, class name, time,
        // address, forum; a course pick is not required by these checks.
        if (TextUtils.isEmpty(courseName)) {
            MessageHelper.showShortToast(context, "请填写课程名称,如高等数学");
        } else if (TextUtils.isEmpty(className)) {
            MessageHelper.showShortToast(context, "请填写班级名称,如电子1403");
        } else if (TextUtils.isEmpty(classDate)) {
            MessageHelper.showShortToast(context, "请填写上课时间");
        } else if (TextUtils.isEmpty(classAddress)) {
            MessageHelper.showShortToast(context, "请填写上课地点");
        } else if (group.getForum() == null) {
            MessageHelper.showShortToast(context, "请选择课程讨论区");
        } else {

            // Typed values are copied into the model only once all checks pass, so a rejected
            // attempt leaves the earlier model values in place.
            group.setName(courseName);
            group.setClassTag(className);
            group.setTimeTag(classDate);
            group.setAddressTag(classAddress);

            ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

            String url = ApiUrlBuilder.buildUrl(AppConfig.createGroupUrl, ApiUrlBuilder.commonParams());

            // Serializes the whole group, including the course and forum objects set by
            // onActivityResult.
            String body = new JsonParser().toJson(group);

            ApiRequest request = new ApiRequest(Request.Method.POST, url, body,
                    new CreateGroupResponseListener(this), new CreateGroupErrorListener(this), true);

            RequestQueueHelper.addToQueue(request, requestTag);
        }
    }

    public void onSelectCourseClick(View v) {
        Intent intent = new Intent(context, SelectCourseActivity.class);
        // The name typed so far is copied in before the group is passed along, so the course
        // picker receives it in the "group_info" extra.
        group.setName(courseNameInput.getText().toString());
        intent.putExtra("group_info", group);
        // Request code 100 is the code onActivityResult matches in order to read the "course"
        // extra.
        startActivityForResult(intent, 100);
    }

    public void onSelectForumClick(View v) {
        Intent intent = new Intent(context, SelectForumActivity.class);
        // No data is passed here; code 200 routes the result to the forum branch, which reads the
        // "forum" extra.
        startActivityForResult(intent, 200);
    }

}
