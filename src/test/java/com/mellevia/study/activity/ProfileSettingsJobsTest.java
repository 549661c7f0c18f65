/*
 * Tests profile, settings, help and messages for a student, each reached from the drawer of the
 * student's main screen, against a test server started with a help address in its config. The
 * tests play the other screens themselves: they build each started activity from the intent it was
 * given, and they feed results back to screens that asked for them. They then check both the
 * screen and the server, which they query directly through api with the app's current token.
 * Network work finishes asynchronously, so every check that waits goes through frames, which steps
 * the main looper and the clock until the condition holds.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.MD5Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellevia.study.AppApplication;
import com.mellevia.study.MediaScanner;
import com.mellevia.study.TestServer;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J09 to J15: profile, settings and messages, each started from the student's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsJobsTest {
    /** The help site's address, given by the online config (helpURL); the WebView here only records it. */
    private static final String HELP = "http://127.0.0.1/m/help_videos";
    /**
     * Main screen of the current test; openDrawerAsStudent sets it, and openSettings and the
     * drawer clicks need it.
     */
    private MainStudentActivity main;

    @Before
    public void setUp() throws Exception {
        // The help address is handed to the server config under helpURL, and j14 expects the help
        // screen to load it.
        TestServer.start("helpURL=" + HELP);
        // External storage is reported as mounted, so any code here that checks the storage state
        // sees it as usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private void openDrawerAsStudent() throws Exception {
        // The student is logged in before the main screen is built, so the drawer loads as that
        // student.
        TestServer.login(TestServer.STUDENT);
        main = Robolectric.buildActivity(MainStudentActivity.class).setup().get();
    }

    /**
     * Checks that the last activity started from the given one is of the expected class, then
     * builds it through its full lifecycle with that intent; if nothing was started, the intent is
     * null and the call fails.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private SettingActivity openSettings() {
        main.findViewById(R.id.setting_wrapper).performClick();
        return next(main, SettingActivity.class);
    }

    /** Clicks the row whose label is the given text, as a finger on that label would. */
    private static void clickRow(Activity activity, String label) {
        // The label must exist and have a clickable ancestor: the walk goes up from the text view
        // until it reaches the row that handles the click.
        View view = find(activity.getWindow().getDecorView(), label);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given text, or null if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers the text-input dialog that a profile row opens. */
    private static void answerInputDialog(String value) {
        // Takes the most recently shown alert dialog, so it must be called right after the click
        // that opened it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.input_generate_group_rank)).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Calls the replacement server as the app does (token in W-AUTH-TOKEN); it reads a body starting with { as JSON. */
    private static JsonObject api(String token, String path, String body) throws Exception {
        // The path may carry a query string, as in messagesOnServer.
        HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.host + "/api/v1/" + path).openConnection();
        connection.setRequestProperty("W-AUTH-TOKEN", token);
        // Only when a body is given is output enabled, which turns the request into a POST;
        // without a body it stays a GET.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        // Status codes of 400 and above are read from the error stream, so an error reply is still
        // parsed into its JSON.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        // The reply must be a JSON object; callers read its status and detail fields.
        return JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
    }

    /**
     * The detail part of self_info for whichever token the app currently holds.
     */
    private static JsonObject selfInfo() throws Exception {
        return api(AppApplication.userToken, "self_info", null).getAsJsonObject("detail");
    }

    @Test
    public void j09ProfileEditsAreStoredAndTheDrawerShowsThem() throws Exception {
        openDrawerAsStudent();
        // The drawer fills its name from the server asynchronously, hence the wait.
        assertTrue(frames(() -> "李同学".equals(text(main, R.id.userinfo_name))));
        main.findViewById(R.id.userinfo_wrapper).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertTrue(frames(() -> "13800000002".equals(text(info, R.id.mobile))));
        assertEquals("2017001", text(info, R.id.sno));
        assertEquals("北京大学", text(info, R.id.school));

        clickRow(info, "姓名");
        // An empty name is refused with a toast and nothing is saved.
        answerInputDialog("");
        assertTrue(frames(() -> "输入内容不能为空".equals(ShadowToast.getTextOfLatestToast())));
        clickRow(info, "姓名");
        answerInputDialog("张三");
        // A saved name shows up in the main screen's drawer, not only on the profile screen.
        assertTrue(frames(() -> "张三".equals(text(main, R.id.userinfo_name))));
        clickRow(info, "学号");
        answerInputDialog("2017099");
        assertTrue(frames(() -> "2017099".equals(text(main, R.id.userinfo_sno))));
        clickRow(info, "性别");
        // Item 1 of the gender dialog shows "女" here and is stored as gender 2 on the server.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(frames(() -> "女".equals(text(info, R.id.gender))));

        clickRow(info, "学校");
        // The school picker is started for a result; the test runs it itself and hands its result
        // back to the profile screen.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        SelectSchoolActivity schools = Robolectric.buildActivity(SelectSchoolActivity.class, pick.intent).setup().get();
        ((EditText) schools.findViewById(R.id.input_search)).setText("清华");
        ListView schoolList = (ListView) schools.findViewById(R.id.listview);
        // The search filters the list down to exactly one school, which is then picked.
        assertTrue(frames(() -> schoolList.getAdapter().getCount() == 1));
        schoolList.performItemClick(null, 0, 0);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(schools).getResultIntent());
        clickRow(info, "入学年份");
        pick = shadowOf(info).getNextStartedActivityForResult();
        SelectDateActivity years = Robolectric.buildActivity(SelectDateActivity.class, pick.intent).setup().get();
        ((ListView) years.findViewById(R.id.listview)).performItemClick(null, 8, 0);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(years).getResultIntent());
        // The year is saved asynchronously, so the test polls the server until it arrives; the
        // other fields are then read once.
        assertTrue(frames(() -> selfInfo().getAsJsonArray("has_schools").get(0).getAsJsonObject()
                .get("enrol_year").getAsInt() == 2016));
        JsonObject stored = selfInfo();
        assertEquals("张三", stored.get("name").getAsString());
        assertEquals("2017099", stored.get("sno").getAsString());
        assertEquals(2, stored.get("gender").getAsInt());
        assertEquals("清华大学", stored.getAsJsonArray("has_schools").get(0).getAsJsonObject()
                .getAsJsonObject("school").get("name").getAsString());
        assertEquals("清华大学", text(info, R.id.school));
        assertEquals("2016", text(info, R.id.school_date));

        // Avatar: camera, then the crop app, then the upload and update_user_info/10 with its URL.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        clickRow(info, "头像");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes to the file named in EXTRA_OUTPUT, so the test writes a 64×48 JPEG
        // there itself.
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // A null result intent, as a camera gives when it saved to EXTRA_OUTPUT; the screen then
        // starts the crop.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // Plays the crop app: it decodes the file the crop was given, scales it to 250×250 and
        // returns it under the "data" extra.
        Bitmap cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(crop.intent.getData().getPath()), 250, 250, true);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // Upload and the profile update run asynchronously; the test polls until the server's
        // photo is set.
        assertTrue(frames(() -> !selfInfo().get("photo").isJsonNull()));
        String url = selfInfo().get("photo").getAsString();
        assertTrue(url.startsWith(TestServer.host + "/storage/wjnx-draft/"));
        assertEquals(url, AppApplication.userInfo.getPhoto());
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        // After a successful upload the camera file no longer exists.
        assertFalse(photo.exists());

        // The gallery path hands the picked image to the same crop.
        clickRow(info, "头像");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Only the URI handed to the crop is compared, so the camera file need not exist any more.
        Uri picked = Uri.fromFile(photo);
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult recrop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(picked, recrop.intent.getData());

        // A crop that answers without a bitmap is reported and leaves the avatar as it was.
        shadowOf(info).receiveResult(recrop.intent, Activity.RESULT_OK, new Intent());
        assertTrue(frames(() -> "获取图片失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
        // The latest dialog, shown for the upload, is closed again even though nothing was
        // uploaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(url, selfInfo().get("photo").getAsString());
    }

    @Test
    public void j10ChangePasswordChecksTheInputAndTheOldPassword() throws Exception {
        openDrawerAsStudent();
        // Kept to prove that the change of password replaces the token.
        String oldToken = AppApplication.userToken;
        SettingActivity settings = openSettings();
        clickRow(settings, "修改密码");
        ChangePasswordActivity change = next(settings, ChangePasswordActivity.class);

        // A mismatched confirmation is caught on the screen before anything is sent.
        fill(change, "123456", "abcdef", "abcdeg");
        assertTrue(frames(() -> "密码不一致,请重新检查密码".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong old password passes the local check and is refused by the server.
        fill(change, "654321", "abcdef", "abcdef");
        assertTrue(frames(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        fill(change, "123456", "abcdef", "abcdef");
        // On success the screen finishes itself and shows a toast.
        assertTrue(frames(() -> change.isFinishing() && "密码修改成功".equals(ShadowToast.getTextOfLatestToast())));

        assertNotEquals(oldToken, AppApplication.userToken);
        assertEquals(0, api(AppApplication.userToken, "self_info", null).get("status").getAsInt());
        // The old token is no longer accepted: self_info answers status -1 for it.
        assertEquals(-1, api(oldToken, "self_info", null).get("status").getAsInt());
        // A form body that does not start with {, sent with an empty token; the password goes as
        // the lower-case MD5 of the plain text.
        String login = "act=13800000002&uuid=x&pwd=";
        assertEquals(0, api("", "login", login + MD5Util.md5("abcdef").toLowerCase()).get("status").getAsInt());
        // The old password is now refused, with the reason given in detail.
        assertEquals("密码错误", api("", "login", login + MD5Util.md5("123456").toLowerCase()).get("detail").getAsString());
    }

    @Test
    public void j11ClearCacheShowsTheSizeThenEmptiesTheCache() throws Exception {
        openDrawerAsStudent();
        // 3 × 1024 × 1024 = 3145728 bytes of zeros in the app's cache directory, which the
        // settings screen should show as 3.00MB.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingActivity settings = openSettings();
        // Built with String.format instead of being written out, so the expected text uses the
        // default locale's decimal separator.
        String three = String.format("%.2f", 3f) + "MB";
        assertTrue(frames(() -> three.equals(text(settings, R.id.cache_size))));

        clickRow(settings, "清除缓存");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定清除缓存吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String zero = String.format("%.2f", 0f) + "MB";
        assertTrue(frames(() -> zero.equals(text(settings, R.id.cache_size))));
        // The positive button of the confirmation must delete the file itself, not only reset the
        // shown size.
        assertFalse(junk.exists());
    }

    @Test
    public void j12AnswerDisplaySettingsReachTheAnswerScreen() throws Exception {
        openDrawerAsStudent();
        SettingActivity settings = openSettings();
        CheckBox detail = (CheckBox) settings.findViewById(R.id.btn_page_need_detail);
        CheckBox correct = (CheckBox) settings.findViewById(R.id.btn_page_correct);
        // Both answer display options start switched off.
        assertFalse(detail.isChecked() || correct.isChecked());
        detail.performClick();
        correct.performClick();
        // The click stores the option at once in AppConfig.
        assertTrue(AppConfig.isPageNeedDetail());
        // A freshly opened settings screen reads the stored state back.
        assertTrue(((CheckBox) openSettings().findViewById(R.id.btn_page_correct)).isChecked());

        // An open objective paper, started as the unsubmitted-papers tab starts it.
        Intent paper = new Intent(main, ExercisesAnswerActivity.class).putExtra("anwser", true)
                .putExtra("submitStop", false).putExtra("subjective", false).putExtra("pid", 1L);
        ExercisesAnswerActivity answer = Robolectric.buildActivity(ExercisesAnswerActivity.class, paper).setup().get();
        assertEquals(View.VISIBLE, answer.findViewById(R.id.correct_b).getVisibility());
        // Switches the option off through the first settings screen, which is still live.
        correct.performClick();
        // Rebuilt because the answer screen reads the option when it is created.
        answer = Robolectric.buildActivity(ExercisesAnswerActivity.class, paper).setup().get();
        assertEquals(View.GONE, answer.findViewById(R.id.correct_b).getVisibility());
    }

    @Test
    public void j13AboutShowsTheVersionAndTheUpdateCheckAnswer() throws Exception {
        openDrawerAsStudent();
        SettingActivity settings = openSettings();
        clickRow(settings, "关于");
        AboutActivity about = next(settings, AboutActivity.class);
        assertEquals("版本 1.0", text(about, R.id.about_version));
        clickRow(about, "检查更新");
        // Waits until the update-check progress dialog is closed, then reads the message of the
        // answer dialog.
        assertTrue(frames(() -> !AboutActivity.getPgdUpdate(about).isShowing()));
        assertEquals("已是最新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void j14HelpOpensTheHelpPageAndHandsItToTheBrowser() throws Exception {
        openDrawerAsStudent();
        main.findViewById(R.id.help_wrapper).performClick();
        WebViewActivity help = next(main, WebViewActivity.class);
        assertEquals("使用帮助", text(help, R.id.title));
        // The help screen's WebView loads exactly the helpURL from the config.
        assertEquals(HELP, shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        help.findViewById(R.id.btn_right).performClick();
        // The right button hands the same address to an outside browser as an ACTION_VIEW.
        Intent browser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(HELP), browser.getData());
    }

    @Test
    public void j15MessagesAreListedAndMarkedRead() throws Exception {
        // The teacher's @mentions of the student create the student's messages on the server.
        String teacher = TestServer.login(TestServer.TEACHER);
        String reply = "{\"post_id\":1,\"at_uid\":2,\"content\":\"%s\"}";
        api(teacher, "create_reply", String.format(reply, "第一题看书"));
        api(teacher, "create_reply", String.format(reply, "第二题看笔记"));
        openDrawerAsStudent();
        // The expected count is taken from the server, so messages the server already held are
        // counted too.
        int count = messagesOnServer().size();
        main.findViewById(R.id.message_wrapper).performClick();
        MessageActivity messages = next(main, MessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.listview);
        assertTrue(frames(() -> list.getAdapter().getCount() == count));
        // Newest first: row 0 holds the second reply.
        assertTrue(row(list, 0, R.id.content).endsWith("第二题看笔记"));
        assertEquals("未读", row(list, 0, R.id.status));

        // Tapping a row marks only that message read, both on screen and on the server, whose list
        // also puts it first.
        list.performItemClick(null, 0, 0);
        assertTrue(frames(() -> "已读".equals(row(list, 0, R.id.status))));
        assertEquals("未读", row(list, 1, R.id.status));
        JsonArray stored = messagesOnServer();
        assertEquals(1, stored.get(0).getAsJsonObject().get("is_read").getAsInt());
        assertEquals(0, stored.get(1).getAsJsonObject().get("is_read").getAsInt());

        PtrFrameLayout ptr = MessageActivity.getPtrFrame(messages);
        // True once the pull-to-refresh has finished and its header has been pulled back.
        Callable<Boolean> pulledBack = () -> !ptr.isRefreshing() && ptr.getContentView().getTop() == 0;
        // The read-all button is pressed only after the list's own refresh has settled.
        assertTrue(frames(pulledBack));
        messages.findViewById(R.id.btn_right).performClick();
        assertTrue(frames(() -> "已读".equals(row(list, 1, R.id.status))));

        // A new message announced by the message_new broadcast reloads the list.
        api(teacher, "create_reply", String.format(reply, "第三题"));
        assertTrue(frames(pulledBack));
        // Without this broadcast the list would not know about the third reply.
        messages.sendBroadcast(new Intent("com.pingshifen.student.message_new"));
        assertTrue(frames(() -> list.getAdapter().getCount() == count + 1));
        assertEquals("未读", row(list, 0, R.id.status));

        // A read-all followed in the same turn by a refresh (here the pull's) is still carried out.
        assertTrue(frames(pulledBack));
        messages.findViewById(R.id.btn_right).performClick();
        // Starts a pull refresh in the same turn as the read-all, before the looper runs either of
        // them.
        ptr.autoRefresh(true);
        // The loading dialog closes once both are done; the server then holds the newest message
        // as read.
        assertTrue(frames(() -> !ShadowDialog.getLatestDialog().isShowing())); // the loading dialog
        assertEquals(1, messagesOnServer().get(0).getAsJsonObject().get("is_read").getAsInt());
    }

    /**
     * Runs the main looper frame by frame, 16 ms of device time apart, until the condition holds (at most 10 s).
     * The pull-to-refresh header animates by reposting itself at once, which idle() at a standing clock never ends.
     */
    private static boolean frames(Callable<Boolean> condition) throws Exception {
        // Each pass runs up to 100 queued tasks, so a task that reposts itself cannot hold the
        // loop forever.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The 10-second limit is on wall-clock time; when it runs out, false is returned and the
        // caller's assertTrue fails.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            // The condition is checked only when the queue is empty, so it never sees a
            // half-finished frame.
            if (looper.isIdle() && condition.call()) {
                return true;
            }
            // Moving the clock 16 ms makes delayed posts due; the real sleep gives the server and
            // any background threads time to answer.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            Thread.sleep(5);
        }
        return false;
    }

    private static JsonArray messagesOnServer() throws Exception {
        // First page of up to 30 messages for the current token.
        return api(AppApplication.userToken, "own_messages?p=1&psize=30", null).getAsJsonArray("detail");
    }

    private static String row(ListView list, int position, int id) {
        // Builds a fresh row from the adapter, with no view to reuse, so the text comes from the
        // adapter's data and not from the rows on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void fill(ChangePasswordActivity change, String old, String password, String confirm) {
        ((EditText) change.findViewById(R.id.input_old_password)).setText(old);
        ((EditText) change.findViewById(R.id.input_password)).setText(password);
        ((EditText) change.findViewById(R.id.input_confirm)).setText(confirm);
        // The right button submits all three fields at once.
        change.findViewById(R.id.btn_right).performClick();
    }
}
