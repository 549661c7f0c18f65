/*
 * Drives the edu-mail certification flow against the test server: from the task screen to the
 * address step, the code step and the photo step. Each step is given input it must refuse and is
 * expected to answer with its toast. The test then checks that the task screen still reads
 * uncertified. Each screen is started from the intent its predecessor launched, so the steps must
 * run in this order.
 */
package com.mellevia.study.activity;

import android.widget.EditText;

import com.mellevia.study.TestServer;
import com.pingshifen.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mellevia.study.activity.TaskScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J54: the steps around the edu-mail code refuse what the app or the server does not accept, with their message. */
@RunWith(RobolectricTestRunner.class)
public class UserAuthEmailCodeActivityTest {
    private final TaskScreens screens = new TaskScreens();

    @Test
    public void certificationRefusesNonEduAddressWrongCodeAndMissingPhoto() throws Exception {
        TestServer.start(settings());
        TaskActivity tasks = screens.openTasks(TestServer.STUDENT);
        tasks.findViewById(R.id.btn_right).performClick();
        final UserAuthEmailActivity mail = screens.start(UserAuthEmailActivity.class, next(tasks));
        ((EditText) mail.findViewById(R.id.input_eud_email)).setText("li@example.com");
        mail.findViewById(R.id.btn_right).performClick();
        // An address outside an edu domain is refused at the first step, with this message.
        waitForToast("请填入EDU邮箱");

        ((EditText) mail.findViewById(R.id.input_eud_email)).setText("li@pku.edu.cn");
        mail.findViewById(R.id.btn_right).performClick();
        // The code the server mailed for the accepted address is needed below, once wrong and once
        // right.
        String code = mailedCode(mail, "li@pku.edu.cn");
        final UserAuthEmailCodeActivity codeStep = screens.start(UserAuthEmailCodeActivity.class, next(mail));
        ((EditText) codeStep.findViewById(R.id.input_verification_code)).setText(code.equals("000000") ? "111111" : "000000");
        codeStep.findViewById(R.id.btn_right).performClick();
        waitForToast("验证码错误");
        // A refused code must leave the user on the code step, so no activity may have been
        // started.
        assertEquals(null, shadowOf(codeStep).peekNextStartedActivity());

        ((EditText) codeStep.findViewById(R.id.input_verification_code)).setText(code);
        codeStep.findViewById(R.id.btn_right).performClick();
        // The photo step can only be built from the intent the code step launches, so this waits
        // until that intent exists.
        waitFor(() -> shadowOf(codeStep).peekNextStartedActivity() != null);
        UserAuthPhotoActivity photo = screens.start(UserAuthPhotoActivity.class, next(codeStep));
        photo.findViewById(R.id.btn_right).performClick();
        waitForToast("请上传手持身份证的照片");
        // A refused photo must not complete certification, so the reopened task screen still shows
        // the uncertified label.
        assertEquals("未认证", text(screens.reopenTasks(), R.id.authentication));
    }
}
