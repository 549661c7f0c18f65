/*
 * First step of teacher authentication: collecting an EDU email address. onCreate takes the form
 * from the "user_info" extra, or a new one if absent, builds the views and refills any saved
 * email. The right button validates the input, stores it in the form and opens a confirm dialog
 * whose listeners receive this activity. The text watcher and touch listener also get the activity
 * and reach the clear icon, input and form through the static accessors.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.tools.EmailTextWatcher;
import com.android.tools.EmailClearTouchListener;
import com.android.tools.EmailAuthConfirmListener;
import com.android.tools.EmailAuthCancelListener;
import com.android.tools.MessageHelper;
import com.mellevia.study.data.model.AuthenticationFormModel;
import com.pingshifen.student.R;

public class UserAuthEmailActivity extends BaseActivity {

    private final String TAG = getClass().getName();

    private Context context;


    /**
     * Never null after onCreate: a missing extra is replaced with an empty form.
     */
    private AuthenticationFormModel authForm;

    //表单
    private EditText emailInput;

    //清除图标
    private Drawable clearIcon;


    //供外部监听器访问的方法
    public static Context getContext(UserAuthEmailActivity activity) {
        return activity.context;
    }

    public static Drawable getClearIcon(UserAuthEmailActivity activity) {
        return activity.clearIcon;
    }

    public static EditText getEmailInput(UserAuthEmailActivity activity) {
        return activity.emailInput;
    }

    public static AuthenticationFormModel getAuthForm(UserAuthEmailActivity activity) {
        return activity.authForm;
    }

    public static String getTag(UserAuthEmailActivity activity) {
        return activity.TAG;
    }

    private void initViews() {
        // Loaded before the listeners are attached, so getClearIcon never returns null to them.
        clearIcon = getResources().getDrawable(R.mipmap.clear);
        this.setTitle(R.string.task_auth_email);
        this.setRightButtonText(R.string.next);

        emailInput = findViewById(R.id.input_eud_email);
        emailInput.addTextChangedListener(new EmailTextWatcher(this));
        // The touch listener receives the activity and can reach the clear icon through
        // getClearIcon.
        emailInput.setOnTouchListener(new EmailClearTouchListener(this));
    }

    /**
     * 如果之前有填过邮箱则回填表单
     */
    private void fillEmail(){
        // Only a non-null form is used to fill the input.
        if (authForm != null){
            emailInput.setText(authForm.getEmail());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_email);
        context = this;
        authForm = (AuthenticationFormModel)getIntent().getParcelableExtra("user_info");
        if (authForm == null){
            authForm = new AuthenticationFormModel();
        }
        initViews();
        fillEmail();
    }

    public void onRightClick(View v){
        //校验邮箱
        String email = emailInput.getText().toString();
        if(TextUtils.isEmpty(email)){
            MessageHelper.showShortToast(context, "邮箱不能为空");
        } else if(!email.matches("[a-zA-Z0-9_\\-\\.]+@[a-zA-Z0-9_\\-\\.]+\\.edu\\.cn")){
            //不符合EDU邮箱规则
            MessageHelper.showShortToast(context, "请填入EDU邮箱");
        } else {
            // Stored before the dialog, so the confirm listener can read the email from the form.
            authForm.setEmail(email);
            //确认发送认证邮件
            MessageHelper.showTwoButtonDialog(context,
                    R.string.app_name,
                    String.format(getString(R.string.task_verification_code_intro), authForm.getEmail()),
                    R.string.ok,
                    R.string.cancel,
                    new EmailAuthConfirmListener(this),
                    new EmailAuthCancelListener(this));
        }
    }

}
