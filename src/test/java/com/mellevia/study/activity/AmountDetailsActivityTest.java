/*
 * Fills a teacher's balance history through the API, opens it from the task screen, and checks
 * that scrolling to the twentieth row loads the next page.
 */
package com.mellevia.study.activity;

import android.widget.ListView;

import com.mellevia.study.TestServer;
import com.pingshifen.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mellevia.study.activity.TaskScreens.*;
import static org.junit.Assert.assertEquals;

/** J59: the balance history pages its records, 20 a page, loading the next page at the end of the list. */
@RunWith(RobolectricTestRunner.class)
public class AmountDetailsActivityTest {
    private final TaskScreens screens = new TaskScreens();

    @Test
    public void balanceHistoryLoadsTheNextPageAtTheEndOfTheList() throws Exception {
        TestServer.start(settings());
        String teacher = TestServer.login(TestServer.TEACHER);
        // Twenty withdrawal requests; together with what the account already holds, this makes
        // more than one page.
        for (int i = 0; i < 20; i++) {
            api("POST", "/api/v1/take_amount", teacher, "{\"amount\":0.5,\"amount_take\":{\"type\":10,\"account\":\"13800000001\"}}");
        }
        TaskActivity tasks = screens.reopenTasks();
        clickText(tasks, "收支明细");
        AmountDetailsActivity details = screens.start(AmountDetailsActivity.class, next(tasks));
        final ListView list = (ListView) details.findViewById(R.id.listview);
        waitFor(loaded(details));
        assertEquals(20, list.getAdapter().getCount());
        // Selecting index 19, the last row of the first page, reaches the end of the list and
        // triggers the next page. One more row arrives, bringing the count to 21.
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 21);
        assertEquals("+20", text(list.getAdapter().getView(20, null, list), R.id.bonus_count));
    }
}
