/*
 * First registration step, collecting name, student number, school and enrolment year into a
 * UserInfoModel. A fresh model gets the device UUID and a one-entry school list. A model passed
 * back under "user_info" refills the fields instead. School and year come from
 * SelectSchoolActivity and SelectDateActivity through startActivityForResult with request codes
 * 100 and 200, and onActivityResult stores them in the first BindSchool. onRightClick checks the
 * entries and passes the model on to Register2Activity.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.DeviceHelper;
import com.android.tools.MessageHelper;
import com.android.tools.RegisterClearTouchListener;
import com.android.tools.RegisterSecondClearTouchListener;
import com.android.tools.RegisterSecondTextWatcher;
import com.android.tools.RegisterTextWatcher;
import com.mellevia.study.data.model.BindSchool;
import com.mellevia.study.data.model.SchoolModel;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.student.R;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity {

    private Context context;
    private EditText nameInput, snoInput;
    private TextView selectSchoolText, schoolDateText;
    private Drawable clearIcon;

    private UserInfoModel userInfo;

    private final String className = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        context = this;
        // initViews must run first, because the restored-model branch below writes into nameInput,
        // snoInput and the school texts.
        initViews();
        userInfo = getIntent().getParcelableExtra("user_info");
        // Null means the flow is starting fresh; non-null means the model came back from a later
        // step.
        if (userInfo != null) {
            nameInput.setText(userInfo.getName());
            snoInput.setText(userInfo.getSno());
            fillSchoolInfo();
        } else {
            userInfo = new UserInfoModel();
            ArrayList<BindSchool> bindSchools = new ArrayList<BindSchool>();
            // The list starts with one empty BindSchool, so later code can address index 0.
            bindSchools.add(new BindSchool());
            userInfo.setUuid(DeviceHelper.getDeviceUuid(context));
            userInfo.setHasSchools(bindSchools);
        }
    }

    /**
     * 填充学校信息
     */
    private void fillSchoolInfo() {
        // Only the first bound school is shown; an empty name keeps the placeholder prompt.
        String schoolName = userInfo.getHasSchools().get(0).getSchool()
                .getName();
        if (TextUtils.isEmpty(schoolName)) {
            selectSchoolText.setText(R.string.select_school);
        } else {
            selectSchoolText.setText(schoolName);
            selectSchoolText.setTextColor(getResources().getColor(
                    R.color.main_style_color));
        }
        int schoolDate = userInfo.getHasSchools().get(0).getEnrolYear();
        // An enrolment year of 0 counts as unset and shows the placeholder. For 2018 the text
        // becomes "2018" in the accent colour.
        if (schoolDate == 0) {
            schoolDateText.setText(R.string.school_date);
        } else {
            schoolDateText.setText("" + schoolDate);
            schoolDateText.setTextColor(getResources().getColor(
                    R.color.main_style_color));
        }
    }

    private void initViews() {
        clearIcon = getResources().getDrawable(R.mipmap.clear);
        setTitle(R.string.school_info);
        setRightText(R.string.next);
        nameInput = findViewById(R.id.input_name);
        nameInput.addTextChangedListener(new RegisterTextWatcher(this));
        nameInput.setOnTouchListener(new RegisterClearTouchListener(this));
        snoInput = findViewById(R.id.input_sno);
        snoInput.addTextChangedListener(new RegisterSecondTextWatcher(this));
        snoInput.setOnTouchListener(new RegisterSecondClearTouchListener(this));
        selectSchoolText = findViewById(R.id.select_school);
        schoolDateText = findViewById(R.id.school_date);
    }

    public void onRightClick(View v) {
        String name = nameInput.getText().toString();
        // Name and number are saved to the model before the checks, so they are kept even if
        // validation fails.
        userInfo.setName(name);
        String sno = snoInput.getText().toString();
        userInfo.setSno(snoInput.getText().toString());
        // Checks run in order: number, name, then school. The first failing check shows its toast
        // and nothing is started. A school counts as chosen only once one is set on the first
        // BindSchool; the year is not checked.
        if (TextUtils.isEmpty(sno)) {
            // 学号不能为空
            MessageHelper.showShortToast(context, "请如实填写学号");
        } else if (TextUtils.isEmpty(name)) {
            // 姓名不能为空
            MessageHelper.showShortToast(context, "请如实填写姓名");
        } else if (userInfo.getHasSchools().get(0).getSchool() == null) {
            MessageHelper.showShortToast(context, "请如实选择学校");
        } else {
            // This screen does not finish here, so step one remains beneath Register2Activity.
            Intent register2 = new Intent(context, Register2Activity.class);
            register2.putExtra("user_info", userInfo);
            startActivity(register2);
        }
    }

    public void onSelectSchoolClick(View v) {
        Intent schoolIntent = new Intent(context, SelectSchoolActivity.class);
        // The request codes 100 and 200 tell onActivityResult which picker answered.
        startActivityForResult(schoolIntent, 100);
    }

    public void onSelectDateClick(View v) {
        Intent selectDate = new Intent(context, SelectDateActivity.class);
        startActivityForResult(selectDate, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled picker leaves both the model and the texts unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100: {
                    SchoolModel selectedSchool = result.getParcelableExtra("school");
                    selectSchoolText.setText(selectedSchool.getName());
                    selectSchoolText.setTextColor(getResources().getColor(
                            R.color.main_style_color));
                    // Guards index 0: if the school list is empty, an entry is added before the
                    // school is set.
                    if (userInfo.getHasSchools().size() == 0) {
                        userInfo.getHasSchools().add(new BindSchool());
                    }
                    userInfo.getHasSchools().get(0).setSchool(selectedSchool);
                }
                break;
                case 200: {
                    // A missing "date" extra reads as 0, which fillSchoolInfo would later treat as
                    // unset.
                    int selectedDate = result.getIntExtra("date", 0);
                    schoolDateText.setText("" + selectedDate);
                    schoolDateText.setTextColor(getResources().getColor(
                            R.color.main_style_color));
                    if (userInfo.getHasSchools().size() == 0) {
                        userInfo.getHasSchools().add(new BindSchool());
                    }
                    userInfo.getHasSchools().get(0)
                            .setEnrolYear(selectedDate);
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackClick(View v) {
        // Back leads to NoLoginActivity, and the model typed so far is not passed along.
        Intent noLogin = new Intent(context, NoLoginActivity.class);
        startActivity(noLogin);
        super.onBackClick(v);
    }

    /**
     * Static accessors let the text watchers and clear-touch listeners reach this activity's
     * private views and icon.
     */
    public static Drawable getClearIcon(RegisterActivity activity) {
        return activity.clearIcon;
    }

    public static EditText getNameInput(RegisterActivity activity) {
        return activity.nameInput;
    }

    public static EditText getSnoInput(RegisterActivity activity) {
        return activity.snoInput;
    }
}
