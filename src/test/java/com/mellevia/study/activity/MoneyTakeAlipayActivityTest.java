package com.mellevia.study.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.TestServer;
import com.pingshifen.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mellevia.study.activity.TaskScreens.*;
import static org.junit.Assert.assertEquals;

/** J57: a withdrawal by a user who is not a certified teacher is refused, by the task screen and by the server. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTakeAlipayActivityTest {
    private final TaskScreens screens = new TaskScreens();

    @Test
    public void withdrawalRefusedWhileNotCertified() throws Exception {
        TestServer.start(settings());
        TaskActivity tasks = screens.openTasks(TestServer.STUDENT);
        clickText(tasks, "提现");
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(UserAuthEmailActivity.class.getName(), next(tasks).getComponent().getClassName());
        // the withdrawal screen started anyway, as the withdraw menu would: the server refuses it
        Intent alipay = new Intent(tasks, MoneyTakeAlipayActivity.class).putExtra("amount_info", TaskActivity.getAmountInfo(tasks));
        MoneyTakeAlipayActivity take = screens.start(MoneyTakeAlipayActivity.class, alipay);
        submitTake(take, R.id.pay_count_1, "li@alipay.example");
        waitForToast("您还未通过教师认证,不能提现");
        assertEquals("¥ 0.00", text(screens.reopenTasks(), R.id.money_count));
    }
}
