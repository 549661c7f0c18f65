/*
 * Second registration step. It takes the partly filled UserInfoModel from RegisterActivity under
 * "user_info", collects account, password, confirmation and gender, and writes them into that same
 * object. onRightClick validates the fields and, on success, opens a confirmation dialog naming
 * the account. The dialog's Register2SubmitClickListener and Register2DismissListener act on this
 * activity through the static getters. The back button restarts RegisterActivity with the updated
 * model, so values typed here survive a return to step one.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.android.tools.MessageHelper;
import com.android.tools.Register2DismissListener;
import com.android.tools.Register2FirstFieldTextWatcher;
import com.android.tools.Register2FirstFieldTouchListener;
import com.android.tools.Register2GenderCheckListener;
import com.android.tools.Register2SecondFieldTextWatcher;
import com.android.tools.Register2SecondFieldTouchListener;
import com.android.tools.Register2SubmitClickListener;
import com.android.tools.Register2ThirdFieldTextWatcher;
import com.android.tools.Register2ThirdFieldTouchListener;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.student.R;

public class Register2Activity extends BaseActivity {

    private Context context;
    private EditText accountInput, passwordInput, confirmInput;
    private Drawable clearIcon;
    private RadioGroup genderGroup;

    /**
     * The model carried through the whole flow; this screen passes it on in Intent extras both
     * backwards and through its listeners.
     */
    private UserInfoModel userInfo;

    /**
     * Request-queue tag, exposed to the submit listener through getClassName.
     */
    private final String className = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        context = this;
        // Read before initViews and fillUserInfo. fillUserInfo dereferences it, so this screen
        // needs the extra to be present.
        userInfo = getIntent().getParcelableExtra("user_info");
        initViews();
        fillUserInfo();
    }

    private void initViews() {
        clearIcon = getResources().getDrawable(R.mipmap.clear);
        setTitle(R.string.phone_register);
        setRightText(R.string.next);
        accountInput = findViewById(R.id.input_account);
        accountInput.addTextChangedListener(new Register2FirstFieldTextWatcher(this));
        accountInput.setOnTouchListener(new Register2FirstFieldTouchListener(this));
        passwordInput = findViewById(R.id.input_password);
        passwordInput.addTextChangedListener(new Register2SecondFieldTextWatcher(this));
        passwordInput.setOnTouchListener(new Register2SecondFieldTouchListener(this));
        confirmInput = findViewById(R.id.input_confirm);
        confirmInput.addTextChangedListener(new Register2ThirdFieldTextWatcher(this));
        confirmInput.setOnTouchListener(new Register2ThirdFieldTouchListener(this));
        genderGroup = findViewById(R.id.gender_radio);
        genderGroup.setOnCheckedChangeListener(new Register2GenderCheckListener(this));
        // Default selection only; fillUserInfo runs right after and replaces it from the model.
        genderGroup.check(R.id.male);
    }

    private void fillUserInfo() {
        accountInput.setText(userInfo.getAccount());
        passwordInput.setText(userInfo.getPassword());
        // The confirmation field is prefilled with the same stored password, so a returning user
        // passes the match check without retyping.
        confirmInput.setText(userInfo.getPassword());
        // Gender code 1 selects male; any other value, including 0, selects female.
        genderGroup.check(userInfo.getGender() == 1 ? R.id.male : R.id.female);
    }

    public void onRightClick(View v) {
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        String confirm = confirmInput.getText().toString();
        // Account and password are stored before validation, so even rejected input is carried
        // back by onBackClick.
        userInfo.setAccount(account);
        userInfo.setPassword(password);
        // Checks run in order: empty account, then either password field empty, then mismatch.
        // Only the first failing check shows its toast; for "abc" against "abd" the mismatch toast
        // appears and no dialog opens.
        if (TextUtils.isEmpty(account)) {
            MessageHelper.showShortToast(context, "账号不能为空");
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
            MessageHelper.showShortToast(context, "密码不能为空");
        } else if (!password.equals(confirm)) {
            MessageHelper.showShortToast(context, "两次输入密码不一致");
        } else {
            // The intro message is formatted with the account just stored, so the dialog names the
            // number the code will go to.
            MessageHelper.showTwoButtonDialog(context, R.string.app_name,
                    String.format(getString(R.string.verification_code_intro),
                            userInfo.getAccount()), R.string.ok, R.string.cancel,
                    new Register2SubmitClickListener(this), new Register2DismissListener(this));
        }
    }

    @Override
    public void onBackClick(View v) {
        // Starts step one again with the current model, so RegisterActivity refills its fields
        // from it instead of starting blank.
        Intent register = new Intent(context, RegisterActivity.class);
        register.putExtra("user_info", userInfo);
        startActivity(register);
        super.onBackClick(v);
    }

    /**
     * Static accessors let the listener classes in com.android.tools read this activity's private
     * fields.
     */
    public static Context getContext(Register2Activity activity) {
        return activity.context;
    }

    public static Drawable getClearIcon(Register2Activity activity) {
        return activity.clearIcon;
    }

    public static EditText getAccountInput(Register2Activity activity) {
        return activity.accountInput;
    }

    public static EditText getPasswordInput(Register2Activity activity) {
        return activity.passwordInput;
    }

    public static EditText getConfirmInput(Register2Activity activity) {
        return activity.confirmInput;
    }

    public static UserInfoModel getUserInfo(Register2Activity activity) {
        return activity.userInfo;
    }

    public static String getClassName(Register2Activity activity) {
        return activity.className;
    }
}
