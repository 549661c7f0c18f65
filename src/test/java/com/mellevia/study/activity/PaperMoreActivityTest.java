/*
 * Signs a teacher in against the test server and drives the more screen of one paper through three
 * steps in order: a deadline change on the date screen that is refused, then closing submission,
 * then closing evaluation. The more screen stays open throughout, so its visible rows show the
 * effect of each step. After each close, the paper is read back from the server and its deadline
 * is compared with the app's server time. The shared helpers come from TeacherPaperJobsTest.
 */
package com.mellevia.study.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.TestServer;
import com.pingshifen.student.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.mellevia.study.activity.TeacherPaperJobsTest.clickText;
import static com.mellevia.study.activity.TeacherPaperJobsTest.inDays;
import static com.mellevia.study.activity.TeacherPaperJobsTest.paper;
import static com.mellevia.study.activity.TeacherPaperJobsTest.paperJson;
import static com.mellevia.study.activity.TeacherPaperJobsTest.pickDate;
import static com.mellevia.study.activity.TeacherPaperJobsTest.signIn;
import static com.mellevia.study.activity.TeacherPaperJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules behind a paper's more screen: a refused deadline change, closing submission and evaluation now. */
@RunWith(RobolectricTestRunner.class)
public class PaperMoreActivityTest {
    /**
     * Token returned by the teacher's login; it is reused to build the paper extra and to read the
     * paper back.
     */
    private String teacher;

    @Before
    public void setUp() throws Exception {
        // The server must be running before login, because login asks it for the token.
        TestServer.start();
        teacher = TestServer.login(TestServer.TEACHER);
        signIn(teacher);
    }

    @Test
    public void earlyEvaDeadlineRefusedThenSubmittingAndEvaluationClosed() throws Exception {
        // The screen is built with the paper object under the "paper_info" extra, as the app would
        // start it.
        PaperMoreActivity more = Robolectric.buildActivity(PaperMoreActivity.class, new Intent().putExtra("paper_info", paper(teacher, 1, 2))).setup().get();
        clickText(more, "修改互评截止时间");
        // Built from the intent the more screen actually started, so the date screen gets the same
        // extras.
        ModifyDateActivity modify = Robolectric.buildActivity(ModifyDateActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        pickDate((TextView) modify.findViewById(R.id.select_eva_date), inDays(1, 8, 0));
        modify.findViewById(R.id.paper_create).performClick();
        // The refusal shows as a toast, so the test polls for it instead of checking at once.
        assertTrue(waitFor(() -> "互评截止时间不能早于提交截止时间".equals(ShadowToast.getTextOfLatestToast())));
        // A refused change keeps the date screen open.
        assertFalse(modify.isFinishing());

        // The clicks go to the earlier more screen, which is still live.
        clickText(more, "立即截止提交");
        assertTrue(waitFor(() -> "已截止提交".equals(ShadowToast.getTextOfLatestToast())));
        // Closing submission hides only the submission-time row; the evaluation-time row stays
        // visible.
        assertEquals(View.GONE, more.findViewById(R.id.paper_submit_time_wrapper).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.paper_eva_time_wrapper).getVisibility());
        // Checked with <= because the server time may have moved on by the time the paper is read
        // back.
        assertTrue(paperJson(teacher, 1, "第一周作业").get("deadline").getAsInt() <= AppApplication.serverTime);

        clickText(more, "立即截止互评");
        assertTrue(waitFor(() -> "已截止互评".equals(ShadowToast.getTextOfLatestToast())));
        // Closing evaluation hides the evaluation-time row as well.
        assertEquals(View.GONE, more.findViewById(R.id.paper_eva_time_wrapper).getVisibility());
        assertTrue(paperJson(teacher, 1, "第一周作业").get("eva_deadline").getAsInt() <= AppApplication.serverTime);
    }
}
