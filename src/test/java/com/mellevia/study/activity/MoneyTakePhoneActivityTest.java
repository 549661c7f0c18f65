/*
 * Starts the test server, opens the task screen as the teacher, picks the second entry of the
 * withdraw dialog, submits the third amount to a phone number, and expects the server's refusal
 * toast while the reopened task screen still shows a balance of 20.00.
 */
package com.mellevia.study.activity;

import com.mellevia.study.TestServer;
import com.pingshifen.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.mellevia.study.activity.TaskScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J58: a top-up larger than the balance is refused with the server's message, and the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTakePhoneActivityTest {
    private final TaskScreens screens = new TaskScreens();

    @Test
    public void topUpRefusedWhenTheBalanceIsTooSmall() throws Exception {
        TestServer.start(settings());
        TaskActivity tasks = screens.openTasks(TestServer.TEACHER);
        clickText(tasks, "提现");
        // Item index 1 of the withdraw dialog starts the phone screen, whose intent next(tasks)
        // then hands to screens.start.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        MoneyTakePhoneActivity phone = screens.start(MoneyTakePhoneActivity.class, next(tasks));
        submitTake(phone, R.id.pay_count_3, "13800000001");
        waitForToast("余额不足");
        assertEquals("¥ 20.00", text(screens.reopenTasks(), R.id.money_count));
    }
}
