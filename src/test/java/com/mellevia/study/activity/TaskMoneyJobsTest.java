/*
 * Robolectric tests that drive the task list, teacher certification, task rewards, invites,
 * withdrawals and the balance history against TestServer. Each test starts the server with
 * settings(), because the online-config values would otherwise carry over from an earlier test.
 * Screens are opened through one TaskScreens per test, which starts each next activity from the
 * Intent the previous one recorded. Server state that other jobs would create is posted directly
 * with api(). WeChat shares are counted as the growth of the static WXAPIFactory.sentRequests
 * list, read just before the click, rather than by its absolute size.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.mellevia.study.AppApplication;
import com.mellevia.study.TestServer;
import com.pingshifen.student.R;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import static com.mellevia.study.activity.TaskScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J53 to J59: tasks and balance, teacher certification, task rewards, invites, withdrawals and the balance
 * history, each started with the Intent its caller builds and run against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskMoneyJobsTest {
    /**
     * JUnit makes a new test instance for each test method, so this helper's list of started
     * controllers only ever holds the current test's activities, and start() destroys only those.
     */
    private final TaskScreens screens = new TaskScreens();

    // J53 tasks and balance
    @Test
    public void taskScreenShowsServerTasksBalanceAndCertification() throws Exception {
        TestServer.start(settings());
        TaskActivity tasks = screens.openTasks(TestServer.TEACHER);
        // The teacher's balance of 20 is shown with a yen sign and two decimals; the withdrawal
        // tests below start from this figure.
        assertEquals("¥ 20.00", text(tasks, R.id.money_count));
        assertEquals("已认证", text(tasks, R.id.authentication));
        ListView list = (ListView) tasks.findViewById(R.id.listview);
        // All three server tasks are listed; no invite row appears because settings() sets
        // invite_enable=false.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("创建一个群组", text(row, R.id.task_name));
        assertEquals("已完成", text(row, R.id.task_progress));
        // Row 1 shows the unclaimed label while row 0 shows the finished one, so progress is
        // rendered per task from the server data.
        assertEquals("未领取", text(list.getAdapter().getView(1, null, list), R.id.task_progress));
    }

    // J54 teacher certification
    @Test
    public void certificationByEduMailCodeAndIdPhoto() throws Exception {
        TestServer.start(settings());
        // The student starts uncertified, which is what offers the certification flow on
        // btn_right.
        TaskActivity tasks = screens.openTasks(TestServer.STUDENT);
        assertEquals("未认证", text(tasks, R.id.authentication));
        tasks.findViewById(R.id.btn_right).performClick();
        final UserAuthEmailActivity mail = screens.start(UserAuthEmailActivity.class, next(tasks));

        ((EditText) mail.findViewById(R.id.input_eud_email)).setText("li@pku.edu.cn");
        mail.findViewById(R.id.btn_right).performClick();
        // mailedCode confirms the send dialog and waits until the next activity is recorded, so
        // next(mail) on the following line finds the code step's Intent.
        String code = mailedCode(mail, "li@pku.edu.cn");
        final UserAuthEmailCodeActivity codeStep = screens.start(UserAuthEmailCodeActivity.class, next(mail));
        ((EditText) codeStep.findViewById(R.id.input_verification_code)).setText(code);
        codeStep.findViewById(R.id.btn_right).performClick();
        // peek rather than get leaves the recorded Intent in place for next(codeStep) below.
        waitFor(() -> shadowOf(codeStep).peekNextStartedActivity() != null);

        final UserAuthPhotoActivity photo = screens.start(UserAuthPhotoActivity.class, next(codeStep));
        uploadPhoto(photo);
        // a cleared photo is not sent: the screen asks for one again and nothing is submitted
        photo.findViewById(R.id.auth_photo_clear).performClick();
        photo.findViewById(R.id.btn_right).performClick();
        waitForToast("请上传手持身份证的照片");
        // Reopening the task screen reloads the status from the server, so the unchanged label
        // shows that no application was stored.
        assertEquals("未认证", text(screens.reopenTasks(), R.id.authentication));
        uploadPhoto(photo);
        photo.findViewById(R.id.btn_right).performClick();
        // A successful submission finishes the photo screen before the toast is checked.
        waitFor(photo::isFinishing);
        waitForToast("认证申请提交成功,我们会在1个工作日内完成认证审核,请耐心等待,谢谢合作!");
        assertEquals("审核中", text(screens.reopenTasks(), R.id.authentication));
    }

    // J55 claim a task and collect its reward
    @Test
    public void claimTaskThenCollectRewardAfterWeChatShare() throws Exception {
        // force_share_win_task=true makes collecting a reward go through the share dialog
        // confirmed further down.
        TestServer.start(settings("force_share_win_task=true"));
        // The returned token is needed for the direct api() call, because the sign-in record must
        // come from the student.
        String student = TestServer.login(TestServer.STUDENT);
        TaskActivity tasks = screens.openTasks(TestServer.STUDENT);
        // openTask checks the row's task name first, so a reordered server list fails here instead
        // of claiming the wrong task.
        final TaskDetailActivity claim = screens.openTask(tasks, 1, "完成一次签到");
        assertEquals("领取任务", text(claim, R.id.btn_task));
        claim.findViewById(R.id.btn_task).performClick();
        // Claiming finishes the detail screen, so the reward step below opens a fresh one from a
        // reopened task list.
        waitFor(claim::isFinishing);
        waitForToast("任务领取成功，赶快去完成任务吧");

        // the task is done by signing in to the seeded form of group 1
        api("POST", "/api/v1/add_signin_record", student,
                "{\"sign_in_form_id\":1,\"lat\":39.999,\"lng\":116.326,\"uuid\":\"test-device\"}");
        // After the sign-in record, the same task's button changes from claim to collect reward.
        final TaskDetailActivity reward = screens.openTask(screens.reopenTasks(), 1, "完成一次签到");
        assertEquals("领取奖励", text(reward, R.id.btn_task));
        // The size is taken before the click so that only the share triggered by this reward is
        // counted.
        int shares = WXAPIFactory.sentRequests.size();
        reward.findViewById(R.id.btn_task).performClick();
        // The positive button of the share prompt sends the WeChat request and then collects the
        // reward.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(reward::isFinishing);
        assertEquals(shares + 1, WXAPIFactory.sentRequests.size());
        waitForToast("奖励领取成功，快到余额查看吧");
        TaskActivity after = screens.reopenTasks();
        // The reward of this task leaves the student's balance at ¥ 2.00.
        assertEquals("¥ 2.00", text(after, R.id.money_count));
    }

    // J56 invite colleagues
    @Test
    public void inviteTaskSharesCodeAndListsInvitedColleague() throws Exception {
        // The invite_desc task of type -10 is added to the list only when invite_enable is true;
        // its amount of 5.0 comes from this setting, not from the server.
        TestServer.start(settings("invite_enable=true",
                "invite_desc={\"task\":{\"id\":0,\"type\":-10,\"name\":\"邀请同事\",\"description\":\"邀请同事注册并认证\",\"amount\":5.0}}"));
        // The student binds the teacher's code M1, which gives the teacher one invited colleague
        // for the details screen below.
        api("POST", "/api/v1/user/bind_active_code/M1", TestServer.login(TestServer.STUDENT), "");
        TaskActivity tasks = screens.openTasks(TestServer.TEACHER);
        ListView list = (ListView) tasks.findViewById(R.id.listview);
        // Four rows are the three server tasks plus the invite task, and the invite task is row 0.
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        TaskInviteDetailActivity invite = screens.start(TaskInviteDetailActivity.class, next(tasks));
        assertEquals("M1", text(invite, R.id.invite_code));
        // A long press on the code copies it to the clipboard, which is checked on the next lines.
        invite.findViewById(R.id.invite_code).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("M1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        int shares = WXAPIFactory.sentRequests.size();
        // The guard is installed before the share click and removed in finally, so no later test
        // keeps a proxy selector that refuses outside hosts.
        OutsideHostGuard guard = OutsideHostGuard.install();
        try {
            clickText(invite, "分享邀请码");
            GridView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
            items.performItemClick(null, 0, 0);
            // The test waits until the outside picture fetch has been refused; only then is the
            // share request read at index shares.
            waitFor(() -> guard.refused);
        } finally {
            guard.uninstall();
        }
        // Index shares is the first request added after the count was taken, so any earlier share
        // in the list is skipped.
        SendMessageToWX.Req req = WXAPIFactory.sentRequests.get(shares);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The shared web page link ends with the invite code, here M1.
        assertTrue(req.message.mediaObject.webpageUrl.endsWith("M1"));

        clickText(invite, "邀请详情");
        final InviteDetailsActivity details = screens.start(InviteDetailsActivity.class, next(invite));
        ListView invited = (ListView) details.findViewById(R.id.listview);
        // loaded() also waits for the pull-to-refresh header to stop, otherwise the row count
        // could be read mid-refresh.
        waitFor(loaded(details));
        assertEquals(1, invited.getAdapter().getCount());
        View row = invited.getAdapter().getView(0, null, invited);
        assertEquals("李同学", text(row, R.id.amount_type));
        // The colleague has bound the code but is not certified, so the row shows the waiting
        // status.
        assertEquals("等待对方认证", text(row, R.id.amount_status));
        invited.performItemClick(row, 0, 0);
        // Clicking an invited row opens that user's profile screen.
        assertEquals(SUserInfoActivity.class.getName(), next(details).getComponent().getClassName());
    }

    // J57 withdraw to Alipay
    @Test
    public void withdrawToAlipayLowersTheBalance() throws Exception {
        TestServer.start(settings());
        TestServer.login(TestServer.TEACHER);
        // The screen is started directly, without reopenTasks' wait, so that the click below lands
        // before the user info has arrived.
        TaskActivity tasks = screens.start(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
        clickText(tasks, "提现");  // before the user info has loaded: nothing happens
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Once the list, the amount info and AppApplication.userInfo are all present, the withdraw
        // button opens its dialog.
        waitFor(() -> loaded(tasks).call() && TaskActivity.getAmountInfo(tasks) != null && AppApplication.userInfo != null);
        clickText(tasks, "提现");
        // Item 0 of the withdrawal dialog is Alipay.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        final MoneyTakeAlipayActivity take = screens.start(MoneyTakeAlipayActivity.class, next(tasks));
        // The Alipay screen shows the remaining 20.0 that the task screen read.
        assertTrue(text(take, R.id.money_surplus).contains("20.0"));
        ((EditText) take.findViewById(R.id.input_account)).setText("wang.teacher@alipay.example");
        ((RadioButton) take.findViewById(R.id.pay_count_2)).setChecked(true);
        clickText(take, "提交");
        // The confirm dialog's positive button sends the withdrawal; the second RadioButton
        // matches 10 in get_money_count_alipay=[5,10,50].
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("提现申请成功,我们会在1个工作日内审核并打款,请耐心等待,谢谢");
        // The negative button of the success dialog closes the withdrawal screen.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(take.isFinishing());
        // 20 minus the 10 withdrawn leaves ¥ 10.00.
        assertEquals("¥ 10.00", text(screens.reopenTasks(), R.id.money_count));
    }

    // J58 top up a phone, sharing first as the online config demands
    @Test
    public void phoneTopUpAfterForcedShareLowersTheBalance() throws Exception {
        // force_share_get_money=true makes the submit ask for a share before the confirmation.
        TestServer.start(settings("force_share_get_money=true"));
        TaskActivity tasks = screens.openTasks(TestServer.TEACHER);
        clickText(tasks, "提现");
        // Item 1 of the withdrawal dialog is the phone top-up.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        final MoneyTakePhoneActivity take = screens.start(MoneyTakePhoneActivity.class, next(tasks));
        ((EditText) take.findViewById(R.id.input_account)).setText("13800000001");
        ((RadioButton) take.findViewById(R.id.pay_count_1)).setChecked(true);
        clickText(take, "提交");
        int shares = WXAPIFactory.sentRequests.size();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);  // share first
        assertEquals(shares + 1, WXAPIFactory.sentRequests.size());
        // After the share, a second dialog asks to confirm the top-up; the wait covers its delayed
        // appearance.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);  // then confirm the top-up
        waitFor(take::isFinishing);
        waitForToast("提现申请成功,我们会在1个工作日内审核并打款,请耐心等待,谢谢");
        // The first RadioButton matches 5 in get_money_count_phone=[5,10,50], so 20 minus 5 leaves
        // ¥ 15.00.
        assertEquals("¥ 15.00", text(screens.reopenTasks(), R.id.money_count));
    }

    // J59 balance history
    @Test
    public void balanceHistoryShowsTotalsAndRecords() throws Exception {
        TestServer.start(settings());
        // The withdrawal of 5 is made through the API before the screen opens, so the history must
        // show it next to the earlier reward.
        api("POST", "/api/v1/take_amount", TestServer.login(TestServer.TEACHER),
                "{\"amount\":5.0,\"amount_take\":{\"type\":0,\"account\":\"wang.teacher@alipay.example\"}}");
        TaskActivity tasks = screens.openTasks(TestServer.TEACHER);
        clickText(tasks, "收支明细");
        AmountDetailsActivity details = screens.start(AmountDetailsActivity.class, next(tasks));
        ListView list = (ListView) details.findViewById(R.id.listview);
        waitFor(loaded(details));
        // There are two records: the withdrawal and the 20 reward for the group task.
        assertEquals(2, list.getAdapter().getCount());
        // Surplus 15 equals the 20 received minus the 5 withdrawn.
        assertEquals("¥ 15.00", text(details, R.id.amount_surplus));
        assertEquals("¥ 20.00", text(details, R.id.amount_all_in));
        assertEquals("¥ 5.00", text(details, R.id.amount_all_out));
        View take = list.getAdapter().getView(0, null, list);
        // The newest record, the withdrawal, comes first; amounts are shown signed and without
        // decimals.
        assertEquals("-5", text(take, R.id.bonus_count));
        assertEquals("提现", text(take, R.id.amount_type));
        assertEquals("审核中", text(take, R.id.amount_status));
        // The time is shown as year, month and day in Chinese followed by a 24-hour time, with the
        // day allowed one or two digits.
        assertTrue(text(take, R.id.amount_time).matches("\\d{4}年\\d{2}月\\d{1,2}日 \\d{2}:\\d{2}:\\d{2}"));
        View reward = list.getAdapter().getView(1, null, list);
        assertEquals("+20", text(reward, R.id.bonus_count));
        assertEquals("创建一个群组", text(reward, R.id.amount_desc));

        // an account with just four characters before '@' has nothing to mask and shows as it is
        api("POST", "/api/v1/take_amount", TestServer.login(TestServer.TEACHER),
                "{\"amount\":5.0,\"amount_take\":{\"type\":0,\"account\":\"abcd@qq.com\"}}");
        // The task screen from before is still open, so its button starts a new details screen
        // that reloads all records.
        clickText(tasks, "收支明细");
        AmountDetailsActivity again = screens.start(AmountDetailsActivity.class, next(tasks));
        ListView records = (ListView) again.findViewById(R.id.listview);
        waitFor(loaded(again));
        // The second withdrawal makes three records, and it is listed first.
        assertEquals(3, records.getAdapter().getCount());
        assertEquals("支付宝【abcd@qq.com】", text(records.getAdapter().getView(0, null, records), R.id.amount_desc));
    }

    /** Picks a photo from the gallery, lets the crop step write it, and waits for the upload stand-in. */
    private static void uploadPhoto(final UserAuthPhotoActivity photo) throws Exception {
        // External storage is marked as mounted so the photo screen goes on to the gallery and
        // crop steps.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photo.findViewById(R.id.auth_photo).performClick();
        // Item 1 of the photo dialog starts the gallery pick for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        // A gallery content Uri is returned as the picked image, which leads the screen to start
        // the crop step.
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(photo).getNextStartedActivityForResult().intent;
        // The crop Intent names its output file in EXTRA_OUTPUT; nothing else writes it here, so
        // the test creates it.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(cropped)) {
            // A 60×60 bitmap is compressed as JPEG at quality 90 into the crop output file.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop result carries no data, so the screen reads the image back from the output file
        // written above.
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, null);
        // The clear button becomes visible once the photo has been taken up, which is the signal
        // that uploading finished.
        waitFor(() -> photo.findViewById(R.id.auth_photo_clear).getVisibility() == View.VISIBLE);
    }

    /** Refuses connections to any host but this machine: the share dialog fetches a picture from a fixed outside host. */
    private static final class OutsideHostGuard extends ProxySelector {
        /**
         * The selector in force at construction is kept so that uninstall() can put it back.
         */
        private final ProxySelector previous = ProxySelector.getDefault();
        /**
         * volatile because select() runs on the connection's thread while waitFor reads the flag
         * on the test thread.
         */
        volatile boolean refused;

        static OutsideHostGuard install() {
            OutsideHostGuard guard = new OutsideHostGuard();
            ProxySelector.setDefault(guard);
            return guard;
        }

        void uninstall() {
            ProxySelector.setDefault(previous);
        }

        @Override
        public List<Proxy> select(URI uri) {
            // Only the loopback host of the test server is let through, with a direct connection.
            if ("127.0.0.1".equals(uri.getHost())) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }
            refused = true;
            // Any other host marks the guard as refused and makes the connection attempt fail at
            // once, instead of going out to the network.
            throw new IllegalArgumentException("no outside host in tests: " + uri.getHost());
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }
}
