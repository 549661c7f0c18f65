/*
 * Lets the user type a group number and, when the title bar's right button is tapped, posts it as
 * "gid" along with the common parameters to the join-group URL. An empty field stops at a toast
 * and sends nothing. ClearIconTextWatcher and AddGroupClearTouchListener reach the field and the
 * clear icon through the static getters, and the two join listeners receive the result.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.tools.AddGroupClearTouchListener;
import com.android.tools.AddGroupJoinErrorListener;
import com.android.tools.AddGroupJoinResponseListener;
import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.ClearIconTextWatcher;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.pingshifen.student.R;

import java.util.Map;

/**
 * Joins a group by the number the user types.
 */
public class AddGroupActivity extends BaseActivity {

    private Context context;
    private Drawable clearIcon;
    private EditText groupNumberInput;

    /**
     * Every join request from this screen is queued under this class name as its tag, so all of
     * them share one tag.
     */
    private final String requestTag = this.getClass().getName();

    public static Context getContext(AddGroupActivity activity) {
        return activity.context;
    }

    public static Drawable getClearIcon(AddGroupActivity activity) {
        return activity.clearIcon;
    }

    /**
     * Both this getter and getCourseNameEdit return the same group-number field.
     */
    public static EditText getNameInput(AddGroupActivity activity) {
        return activity.groupNumberInput;
    }

    public static EditText getCourseNameEdit(AddGroupActivity activity) {
        return activity.groupNumberInput;
    }

    private void initViews() {
        // Loaded once here and handed to the clear-icon listeners through getClearIcon.
        clearIcon = this.getResources().getDrawable(R.mipmap.clear);

        setTitleText("加入群组");
        setRightButtonText(R.string.finish);

        groupNumberInput = findViewById(R.id.input_group_number);
        groupNumberInput.addTextChangedListener(new ClearIconTextWatcher(this));
        groupNumberInput.setOnTouchListener(new AddGroupClearTouchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_group);

        context = this;

        initViews();
    }

    @Override
    public void onRightClick(View v) {
        String groupNumber = groupNumberInput.getText().toString();

        // TextUtils.isEmpty only catches an empty string; a number made only of spaces passes this
        // check and is sent as typed.
        if (TextUtils.isEmpty(groupNumber)) {
            MessageHelper.showShortToast(context, "请填写群组号");
        } else {
            ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

            Map<String, String> params = ApiUrlBuilder.commonParams();
            params.put("gid", groupNumber);

            // The final argument is passed as true, and the two listeners built with this activity
            // handle success and failure.
            ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.joinGroupUrl,
                    params, new AddGroupJoinResponseListener(this), new AddGroupJoinErrorListener(this), true);

            RequestQueueHelper.addToQueue(request, requestTag);
        }
    }
}
