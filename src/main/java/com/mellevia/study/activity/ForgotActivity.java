/*
 * First step of account recovery: the user enters an account, and the next button confirms it in a
 * dialog before ForgotPageHolder takes over. onCreate builds the views before reading user_info,
 * then fills in that account or creates a blank UserInfoModel, so userInfo is never null after
 * onCreate. The account input's text watcher and touch listener are built with this activity and
 * reach the drawables and input through the static getters. Back always opens LoginActivity before
 * the base back handling runs.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ForgotAccountTouchListener;
import com.android.tools.ForgotAccountWatcher;
import com.android.tools.ForgotDialogDismissListener;
import com.android.tools.ForgotPageHolder;
import com.android.tools.MessageHelper;
import com.mellevia.study.data.model.BindSchool;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.student.R;

import java.util.ArrayList;

public class ForgotActivity extends BaseActivity {

	private Context context;
	private EditText accountInput;
	private Drawable accountDrawable;
	private Drawable clearDrawable;
	private final String className = this.getClass().getName();
	private UserInfoModel userInfo;

	public static Context getContext(ForgotActivity activity) {
		return activity.context;
	}

	public static Drawable getAccountDrawable(ForgotActivity activity) {
		return activity.accountDrawable;
	}

	public static EditText getAccountInput(ForgotActivity activity) {
		return activity.accountInput;
	}

	public static UserInfoModel getUserInfo(ForgotActivity activity) {
		return activity.userInfo;
	}

	public static String getClassName(ForgotActivity activity) {
		return activity.className;
	}

	public static Drawable getClearDrawable(ForgotActivity activity) {
		return activity.clearDrawable;
	}

	private void initViews() {
		// Both drawables are loaded before the watcher and touch listener are attached, since
		// those listeners read them through the getters.
		accountDrawable = getResources().getDrawable(R.mipmap.account);
		clearDrawable = getResources().getDrawable(R.mipmap.clear);

		this.setTitle(R.string.account);
		setRightText(R.string.next);
		accountInput = this.findViewById(R.id.input_account);
		accountInput.addTextChangedListener(new ForgotAccountWatcher(this));

		accountInput.setOnTouchListener(new ForgotAccountTouchListener(this));
	}

	/**
	 * 填入之前的帐号
	 */

	private void fillAccount() {
		// This needs a non-null userInfo, which onCreate guarantees by calling it only when the
		// intent supplied one.
		accountInput.setText(userInfo.getAccount());
	}

	@Override
	public void onBackClick(View view) {

		// LoginActivity is started explicitly, so going back from here lands on the login screen
		// and not just the previous one.
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);

		super.onBackClick(view);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot);
		context = this;
		initViews();
		// initViews runs first, so the text that fillAccount sets already passes through
		// ForgotAccountWatcher.
		userInfo = getIntent().getParcelableExtra("user_info");
		if (userInfo != null) {
			fillAccount();
		} else {
			// Without an incoming user, a placeholder is built whose hasSchools list holds exactly
			// one empty BindSchool.
			userInfo = new UserInfoModel();
			ArrayList<BindSchool> schools = new ArrayList<BindSchool>();
			BindSchool school = new BindSchool();
			schools.add(school);
			userInfo.setHasSchools(schools);
		}
	}

	public void onRightClick(View view) {
		String account = accountInput.getText().toString();
		// TextUtils.isEmpty rejects only null or zero-length text, so an account of only spaces
		// still goes ahead.
		if (TextUtils.isEmpty(account)) {
			MessageHelper.showShortToast(context, "账号不能为空");
		} else {
			// The account is stored on userInfo before the dialog opens, so ForgotPageHolder and
			// the formatted message both see the same value.
			userInfo.setAccount(account);
			MessageHelper.showTwoButtonDialog(context,
					R.string.app_name,
					String.format(getString(R.string.verification_code_intro),
							userInfo.getAccount()),
					R.string.ok,
					R.string.cancel, new ForgotPageHolder(this),
					new ForgotDialogDismissListener(this));

		}
	}
}
