/*
 * Robolectric tests that drive the account screens against TestServer, building each screen by
 * hand from the intent the previous one started. awaitNext takes that intent from the activity's
 * shadow, and awaitToast waits on the latest toast, both polling through TestServer.await because
 * server replies arrive later. System.out is swapped for a tee before the server starts, so
 * smsCode can read the verification codes the server prints. Results are then checked on the
 * server itself by calling its HTTP API with the token the app stored.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.DeviceHelper;
import com.android.tools.RedTipGroupManager;
import com.android.tools.ReloginDialogManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellevia.study.AppApplication;
import com.mellevia.study.TestServer;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02 to J08: try the app, register, log in, reset the password, log out, re-login on 401, bind an invite code. */
@RunWith(RobolectricTestRunner.class)
public class StartAccountJobsTest {
    /**
     * Pref key the app's login token is read back from.
     */
    private static final String TOKEN_PREF = "com.pingshifen.student.UserToken";
    /**
     * Captures everything printed during one test. JUnit makes a new instance per test, so codes
     * printed by earlier tests are not in it.
     */
    private final ByteArrayOutputStream serverOutput = new ByteArrayOutputStream();
    /**
     * The real System.out, restored in tearDown.
     */
    private PrintStream stdout;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The server writes the SMS codes it sends to its output.
        stdout = System.out;
        // The tee still writes to the real output, so the log stays visible. Both the encoding
        // here and the decoding in smsCode use UTF-8.
        System.setOut(new PrintStream(new Tee(stdout, serverOutput), true, "UTF-8"));
        TestServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Without this, later tests would keep writing into this test's buffer.
        System.setOut(stdout);
    }

    @Test
    public void tryNowOpensMainScreenWithDemoStudentsGroups() throws Exception {
        NoLoginActivity noLogin = Robolectric.buildActivity(NoLoginActivity.class).setup().get();
        View tryNow = noLogin.findViewById(R.id.btn_try_now);
        assertEquals(View.VISIBLE, tryNow.getVisibility());
        tryNow.performClick();
        Intent next = awaitNext(noLogin);
        assertEquals(MainStudentActivity.class.getName(), next.getComponent().getClassName());
        // Trying the app puts the demo token in memory only; the stored token stays empty, as the
        // next assert checks.
        assertEquals(AppConfig.tryTokenStudent, AppApplication.userToken);
        assertEquals("", DeviceHelper.getStringPref(context, TOKEN_PREF));

        // Clearing the static instance by reflection makes RedTipGroupManager be created anew for
        // this test.
        Field redTips = RedTipGroupManager.class.getDeclaredField("instance"); // its database is this process's
        redTips.setAccessible(true);
        redTips.set(null, null);
        MainStudentActivity main = Robolectric.buildActivity(MainStudentActivity.class, next).setup().get();
        // The tabs refresh 200 ms after they are built, without pulling their header down: that scroll would repost
        // itself while the looper's clock stands still.
        for (Object tab : MainStudentActivity.getTabViews(main)) {
            ((PtrFrameLayout) ((View) tab).findViewById(R.id.material_style_ptr_frame)).setRatioOfHeaderHeightToRefresh(0);
        }
        // 300 ms passes the 200 ms delay before the tabs refresh.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View groupList = (View) MainStudentActivity.getTabViews(main).get(0);
        ListView groups = (ListView) groupList.findViewById(R.id.listview);
        // The expected groups are fetched from the server with the same demo token, so the test
        // does not fix their names.
        JsonArray followed = get("followed_groups", AppConfig.tryTokenStudent).getAsJsonArray("detail");
        // Requiring a non-empty list keeps an empty adapter from passing against an empty reply.
        assertTrue(TestServer.await(() -> groups.getAdapter().getCount() == followed.size() && followed.size() > 0));
        for (int i = 0; i < followed.size(); i++) {
            String name = followed.get(i).getAsJsonObject().get("name").getAsString();
            // The adapter must hold the groups in the server's order.
            assertEquals(name, ((GroupModel) groups.getAdapter().getItem(i)).getName());
        }
        assertTrue(TestServer.await(() -> "李同学".contentEquals(text(main, R.id.userinfo_name))));
    }

    @Test
    public void registerInThreeStepsLogsTheNewStudentIn() throws Exception {
        NoLoginActivity noLogin = Robolectric.buildActivity(NoLoginActivity.class).setup().get();
        click(noLogin, "注册");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, awaitNext(noLogin)).setup().get();
        type(register, R.id.input_name, "张三");
        type(register, R.id.input_sno, "2018042");

        register.findViewById(R.id.select_school).performClick();
        // The picker's intent is taken from the for-result queue and built by hand. receiveResult
        // below hands its result back, as onActivityResult would.
        Intent schoolIntent = shadowOf(register).getNextStartedActivityForResult().intent;
        SelectSchoolActivity school = Robolectric.buildActivity(SelectSchoolActivity.class, schoolIntent).setup().get();
        type(school, R.id.input_search, "清华");
        ListView schools = (ListView) school.findViewById(R.id.listview);
        // The search text narrows the school list to exactly one entry, which is then clicked.
        assertTrue(TestServer.await(() -> schools.getAdapter().getCount() == 1));
        schools.performItemClick(null, 0, 0);
        shadowOf(register).receiveResult(schoolIntent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        assertEquals("清华大学", text(register, R.id.select_school));

        register.findViewById(R.id.school_date).performClick();
        Intent dateIntent = shadowOf(register).getNextStartedActivityForResult().intent;
        SelectDateActivity date = Robolectric.buildActivity(SelectDateActivity.class, dateIntent).setup().get();
        ((ListView) date.findViewById(R.id.listview)).performItemClick(null, 10, 10);
        shadowOf(register).receiveResult(dateIntent, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
        assertEquals("2018", text(register, R.id.school_date));
        // the school and year screens, started for a result, also stand in the list of started screens
        while (shadowOf(register).getNextStartedActivity() != null) {
        }

        // The queue was drained above, so awaitNext(register) sees step 2 rather than the pickers.
        rightClick(register);
        Register2Activity register2 = Robolectric.buildActivity(Register2Activity.class, awaitNext(register)).setup().get();
        // back from step 2 opens step 1 again with what was typed and picked there
        register2.findViewById(R.id.btn_back).performClick();
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class, awaitNext(register2)).setup().get();
        assertEquals("张三", text(again, R.id.input_name));
        assertEquals("2018042", text(again, R.id.input_sno));
        assertEquals("清华大学", text(again, R.id.select_school));
        rightClick(again);
        register2 = Robolectric.buildActivity(Register2Activity.class, awaitNext(again)).setup().get();
        type(register2, R.id.input_account, "13900000009");
        type(register2, R.id.input_password, "secret9");
        type(register2, R.id.input_confirm, "secret9");
        register2.findViewById(R.id.female).performClick();
        rightClick(register2);
        // Confirms the dialog that step 2's submit shows before the next step starts.
        confirmDialog();
        Intent step3 = awaitNext(register2);
        // The default is true, so a missing extra fails the check; registration must pass false.
        assertFalse(step3.getBooleanExtra("forgot", true));

        Register3Activity register3 = Robolectric.buildActivity(Register3Activity.class, step3).setup().get();
        type(register3, R.id.input_verification_code, "000000"); // a wrong code first: the password is still hashed once
        // A wrong code gets the server's message as a toast, and the screen stays open for a
        // second try.
        rightClickExpectToast(register3, "验证码错误");
        // The code is the one the server printed for this phone number.
        type(register3, R.id.input_verification_code, smsCode("13900000009"));
        rightClick(register3);
        Intent home = awaitNext(register3);
        assertEquals(MainStudentActivity.class.getName(), home.getComponent().getClassName());

        // The token the server gave is stored and sent: the server answers with what was typed.
        assertEquals(AppApplication.userToken, DeviceHelper.getStringPref(context, TOKEN_PREF));
        // self_info is read with the new token, so each field the server returns is what the three
        // steps sent.
        JsonObject me = get("self_info", AppApplication.userToken).getAsJsonObject("detail");
        assertEquals("13900000009", me.get("account").getAsString());
        assertEquals("张三", me.get("name").getAsString());
        assertEquals("2018042", me.get("sno").getAsString());
        // The female option chosen in step 2 comes back as gender 2.
        assertEquals(2, me.get("gender").getAsInt());
        JsonObject bound = me.getAsJsonArray("has_schools").get(0).getAsJsonObject();
        assertEquals("清华大学", bound.getAsJsonObject("school").get("name").getAsString());
        // The enrolment year is the 2018 picked on the year screen.
        assertEquals(2018, bound.get("enrol_year").getAsInt());
        MainStudentActivity main = Robolectric.buildActivity(MainStudentActivity.class, home).setup().get();
        assertTrue(TestServer.await(() -> "张三".contentEquals(text(main, R.id.userinfo_name))));

        // A fresh login with the typed phone and password shows that the account works apart from
        // the registration token.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_account, "13900000009");
        type(login, R.id.input_password, "secret9");
        click(login, "登录");
        assertEquals(MainStudentActivity.class.getName(), awaitNext(login).getComponent().getClassName());
    }

    @Test
    public void registerStepsShowTheirMessagesForEmptyOrWrongFields() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The messages come in this order: student number first, then name, then school. Each
        // field is filled only after its message is seen.
        rightClickExpectToast(register, "请如实填写学号");
        type(register, R.id.input_sno, "2018042");
        rightClickExpectToast(register, "请如实填写姓名");
        type(register, R.id.input_name, "张三");
        rightClickExpectToast(register, "请如实选择学校");

        // Step 2 is built with an empty UserInfoModel, without going through step 1.
        Register2Activity register2 = Robolectric.buildActivity(Register2Activity.class, register2Intent()).setup().get();
        rightClickExpectToast(register2, "账号不能为空");
        type(register2, R.id.input_account, "13900000009");
        rightClickExpectToast(register2, "密码不能为空");
        type(register2, R.id.input_password, "secret9");
        type(register2, R.id.input_confirm, "secret8");
        rightClickExpectToast(register2, "两次输入密码不一致");

        // A phone that is registered already, and a wrong SMS code: the server's messages.
        Intent step3 = new Intent(context, Register3Activity.class).putExtra("user_info", userInfo(TestServer.STUDENT, "x"));
        // TestServer.STUDENT is already registered, so the server rejects it before the code
        // matters.
        Register3Activity register3 = Robolectric.buildActivity(Register3Activity.class, step3).setup().get();
        rightClickExpectToast(register3, "验证码不能为空");
        type(register3, R.id.input_verification_code, "000000");
        rightClickExpectToast(register3, "该手机号已注册");
        step3 = new Intent(context, Register3Activity.class).putExtra("user_info", userInfo("13900000009", "x"));
        // An unregistered number with a wrong code gets the wrong-code message instead.
        register3 = Robolectric.buildActivity(Register3Activity.class, step3).setup().get();
        type(register3, R.id.input_verification_code, "000000");
        rightClickExpectToast(register3, "验证码错误");
    }

    @Test
    public void loginWithPhoneAndPasswordShowsServersMessageOnWrongPassword() throws Exception {
        NoLoginActivity noLogin = Robolectric.buildActivity(NoLoginActivity.class).setup().get();
        click(noLogin, "登录");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitNext(noLogin)).setup().get();
        type(login, R.id.input_account, TestServer.STUDENT);
        type(login, R.id.input_password, "wrong");
        // Reset first, so only a toast from this login attempt can match.
        ShadowToast.reset();
        click(login, "登录");
        awaitToast("密码错误");
        // A failed login leaves no token in memory.
        assertEquals("", AppApplication.userToken);

        type(login, R.id.input_password, TestServer.PASSWORD);
        click(login, "登录");
        Intent home = awaitNext(login);
        assertEquals(MainStudentActivity.class.getName(), home.getComponent().getClassName());
        // The token in memory and the stored one must be the same.
        assertEquals(AppApplication.userToken, DeviceHelper.getStringPref(context, TOKEN_PREF));
        // The server maps the new token to the account that logged in.
        assertEquals(TestServer.STUDENT, get("self_info", AppApplication.userToken).getAsJsonObject("detail").get("account").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCodeThenLoginWorks() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, "忘记密码");
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class, awaitNext(login)).setup().get();
        // The empty-account message comes before any server call can succeed.
        rightClickExpectToast(forgot, "账号不能为空");
        type(forgot, R.id.input_account, TestServer.STUDENT);
        rightClick(forgot);
        confirmDialog();
        Intent step3 = awaitNext(forgot);
        // The default is false here, so only an explicit forgot flag passes.
        assertTrue(step3.getBooleanExtra("forgot", false));

        Register3Activity register3 = Robolectric.buildActivity(Register3Activity.class, step3).setup().get();
        type(register3, R.id.input_verification_code, smsCode(TestServer.STUDENT));
        rightClick(register3);
        // A correct SMS code in forgot mode leads to the reset screen instead of the main screen.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, awaitNext(register3)).setup().get();
        type(reset, R.id.input_password, "newpass1");
        type(reset, R.id.input_confirm, "newpass2");
        rightClickExpectToast(reset, "密码不一致,请重新检查密码");
        type(reset, R.id.input_confirm, "newpass1");
        rightClick(reset);
        Intent toLogin = awaitNext(reset);
        // A successful reset goes back to the login screen.
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login, R.id.input_account, TestServer.STUDENT);
        type(login, R.id.input_password, TestServer.PASSWORD);
        ShadowToast.reset();
        click(login, "登录");
        // The old password is rejected after the reset.
        awaitToast("密码错误");
        type(login, R.id.input_password, "newpass1");
        click(login, "登录");
        assertEquals(MainStudentActivity.class.getName(), awaitNext(login).getComponent().getClassName());
    }

    @Test
    public void resetWithWrongSmsCodeShowsServersMessage() throws Exception {
        // Built straight from an intent, with no SMS step before it; the test expects the server
        // to refuse the code.
        Intent intent = new Intent(context, ResetPasswordActivity.class).putExtra("user_info", userInfo(TestServer.STUDENT, null));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        // The empty-password message comes before the server is asked.
        rightClickExpectToast(reset, "密码不能为空");
        type(reset, R.id.input_password, "newpass1");
        type(reset, R.id.input_confirm, "newpass1");
        rightClickExpectToast(reset, "验证码错误");
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndOpensNoLogin() throws Exception {
        // The token is kept so the server can be asked about it after logout.
        String token = TestServer.login(TestServer.STUDENT);
        MainStudentActivity main = Robolectric.buildActivity(MainStudentActivity.class).setup().get();
        main.findViewById(R.id.logout).performClick();
        assertEquals(NoLoginActivity.class.getName(), awaitNext(main).getComponent().getClassName());
        assertEquals("", AppApplication.userToken);
        assertEquals("", DeviceHelper.getStringPref(context, TOKEN_PREF));
        // The old token now gets 401, so logout ended the session on the server and not only in
        // the app.
        assertEquals(401, status("self_info", token));
    }

    @Test
    public void rejectedTokenShowsReloginDialogThatLogsOut() throws Exception {
        ReloginDialogManager.dismissReloginDialog(); // a new process has no dialog yet
        // The faked task list reports MainStudentActivity as the top activity while the rejected
        // token is used.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, MainStudentActivity.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Both the stored and the in-memory token are set to one the server does not know, so the
        // main screen's first call is rejected.
        DeviceHelper.putStringPref(context, TOKEN_PREF, "expired-token");
        AppApplication.userToken = "expired-token";
        MainStudentActivity main = Robolectric.buildActivity(MainStudentActivity.class).setup().get();
        // The dialog appears only after the server's reply, hence the wait.
        assertTrue(TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.alert_dialog_msg_relogin), shadowOf(dialog).getMessage().toString());
        // The negative button is the one that logs out.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(NoLoginActivity.class.getName(), awaitNext(main).getComponent().getClassName());
        assertEquals("", AppApplication.userToken);
        assertEquals("", DeviceHelper.getStringPref(context, TOKEN_PREF));
        assertTrue(main.isFinishing());
    }

    @Test
    public void inviteCodeIsBoundOnTheServer() throws Exception {
        String token = TestServer.login(TestServer.STUDENT);
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class,
                new Intent(context, InviteCodeActivity.class)).setup().get();
        rightClickExpectToast(invite, "请填写邀请码");
        // The toast below shows the server treats M2 as this student's own code.
        type(invite, R.id.input_invite_code, "M2");
        rightClickExpectToast(invite, "不能填写自己的邀请码");
        // M1 is accepted and bound, and the screen then opens TaskActivity.
        type(invite, R.id.input_invite_code, "M1");
        rightClickExpectToast(invite, "邀请码绑定成功");
        assertEquals(TaskActivity.class.getName(), awaitNext(invite).getComponent().getClassName());
        // The inviter recorded on the server is read back to check whose code was bound.
        JsonObject invitedBy = get("get_mix_invite_records", token).getAsJsonObject("detail").getAsJsonObject("who_invited_me");
        assertEquals("王老师", invitedBy.getAsJsonObject("user").get("name").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    private Intent register2Intent() {
        // An empty user model is enough to build step 2 directly.
        return new Intent(context, Register2Activity.class).putExtra("user_info", new UserInfoModel());
    }

    /**
     * The password may be null when a screen needs only the account.
     */
    private static UserInfoModel userInfo(String account, String password) {
        UserInfoModel info = new UserInfoModel();
        info.setAccount(account);
        info.setPassword(password);
        return info;
    }

    /**
     * setText replaces the field's content in one step, and text watchers on the field still run.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence text(Activity activity, int id) {
        // toString turns the field's Editable or spanned text into a String, so assertEquals
        // against a String can match.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void rightClick(Activity activity) {
        // Presses the btn_right view, which the tests use as the submit action on each form
        // screen.
        activity.findViewById(R.id.btn_right).performClick();
    }

    private static void rightClickExpectToast(Activity activity, String message) throws Exception {
        // Resetting before the click keeps a toast from an earlier step from satisfying the check.
        ShadowToast.reset();
        rightClick(activity);
        awaitToast(message);
    }

    private static void awaitToast(String message) throws Exception {
        // The wait's result is ignored; the assert after it fails with the latest toast's actual
        // text.
        TestServer.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static void confirmDialog() {
        // Presses the positive button of the most recently created dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Clicks the view with this text that has a click handler (a layout's android:onClick). */
    private static void click(Activity activity, String label) {
        // The search starts at the decor view, so it covers the whole window and not just the
        // content area.
        View view = find(activity.getWindow().getDecorView(), label);
        // The label is the assert message, naming what was not found.
        assertTrue(label, view != null);
        view.performClick();
    }

    private static View find(View view, String label) {
        // Requiring a click listener skips a plain label with the same text, such as a title, and
        // finds the clickable view. The first match in depth-first order wins.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent awaitNext(Activity activity) throws Exception {
        // A one-slot array holds the intent because a lambda can only capture effectively final
        // locals. getNextStartedActivity removes the intent it returns, so it must be kept from
        // the same call that saw it.
        Intent[] next = new Intent[1];
        assertTrue(TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    private String smsCode(String phone) throws Exception {
        // The last match wins, so a later code sent to the same phone replaces an earlier one. For
        // example, a printed line "[sms] verify code for 13900000009: 123456" yields "123456".
        Matcher m = Pattern.compile("\\[sms\\] verify code for " + phone + ": (\\d+)").matcher(serverOutput.toString("UTF-8"));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        // Fails when the server printed no code for this phone.
        assertTrue(code != null);
        return code;
    }

    private static HttpURLConnection open(String endpoint, String token) throws Exception {
        // Calls TestServer's /api/v1/ endpoints directly, with the token in the W-AUTH-TOKEN
        // request header.
        HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.host + "/api/v1/" + endpoint).openConnection();
        connection.setRequestProperty("W-AUTH-TOKEN", token);
        return connection;
    }

    private static int status(String endpoint, String token) throws Exception {
        // getResponseCode returns an error status such as 401 without throwing.
        return open(endpoint, token).getResponseCode();
    }

    private static JsonObject get(String endpoint, String token) throws Exception {
        // getInputStream throws for error statuses, so get suits only successful calls.
        // Try-with-resources closes the stream after parsing.
        try (InputStream in = open(endpoint, token).getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        }
    }

    /** Copies what is written to both streams. */
    private static final class Tee extends OutputStream {
        private final OutputStream first;
        private final OutputStream second;

        Tee(OutputStream first, OutputStream second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public synchronized void write(int b) throws java.io.IOException {
            first.write(b);
            second.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) throws java.io.IOException {
            first.write(b, off, len);
            second.write(b, off, len);
        }
    }
}
