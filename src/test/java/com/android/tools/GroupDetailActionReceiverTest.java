package com.android.tools;

import com.mellevia.study.TestServer;
import com.mellevia.study.activity.ForumSignInJobsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mellevia.study.activity.ForumSignInJobsTest.click;
import static com.mellevia.study.activity.ForumSignInJobsTest.form;
import static com.mellevia.study.activity.ForumSignInJobsTest.list;
import static com.mellevia.study.activity.ForumSignInJobsTest.openGroup;
import static com.mellevia.study.activity.ForumSignInJobsTest.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41: the location fix the receiver gets when a student taps an open sign-in form. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActionReceiverTest {

    @After
    public void quiet() throws Exception {
        new ForumSignInJobsTest().quiet();
    }

    /** A failed fix (outside the bounds, no Wi-Fi) offers the location settings and submits nothing. */
    @Test
    public void failedFixOffersSettings() throws Exception {
        TestServer.start();
        click(list(openGroup(TestServer.STUDENT), 3, 2), 1);
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "定位失败,打开GPS和Wi-Fi(无需连接)可以增加签到准确率."
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        assertNull(form(1).getSignRecord());
    }

    /** A fix within the bounds goes to the server, whose refusal of a place too far away is shown. */
    @Test
    public void fixOutOfRangeShowsServerMessage() throws Exception {
        TestServer.start("location.lat=40.011", "location.lng=116.326");
        click(list(openGroup(TestServer.STUDENT), 3, 2), 1);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您距离签到地点1334米,超出签到范围(500米)")));
        assertNull(form(1).getSignRecord());
    }
}
