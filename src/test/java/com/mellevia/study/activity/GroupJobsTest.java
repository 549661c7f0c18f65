/*
 * Drives the group screens (joining, opening, leaving, ranking, members, creating, editing,
 * locking and reporting a missing textbook) through Robolectric against the local TestServer, with
 * a student side that starts from the home list and a teacher side that starts from the Intents
 * its callers build. Each test begins in setUp with a fresh server and two singletons cleared by
 * reflection. The tests move from screen to screen by taking the started Intent and building the
 * next activity with next(), pumping the main looper with waitFor() and settle() so that time
 * passes while pull-to-refresh frames scroll. api() makes calls as another device with its own
 * token, and stored() reads server tables that no endpoint returns.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.DeviceHelper;
import com.android.tools.FilterSettings;
import com.android.tools.RedTipGroupManager;
import com.android.tools.TabItemView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellevia.study.AppApplication;
import com.mellevia.study.MediaScanner;
import com.mellevia.study.TestServer;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17 to J26: the group jobs, student side from the home list, teacher side from the Intents their callers build. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    /**
     * Runs before every test, so each test sees the server fixtures as they were at the start and
     * no singleton state from an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // singletons a new process would not have: the red-tip manager keeps the previous test's database
        Field manager = RedTipGroupManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        // Setting the private static instance to null makes the next use of the red-tip manager
        // build a new one over the new test's data.
        manager.set(null, null);
        // This field is public, so it is cleared without reflection; the rank filter in j21 then
        // builds its settings again from what is stored.
        FilterSettings.instance = null;
    }

    @Test
    public void j17MyGroupsWithBadgeForNewContent() throws Exception {
        // The teacher's token is kept for api() calls made as another device; the student logs in
        // second, before the home screen starts.
        String teacher = TestServer.login(TestServer.TEACHER);
        TestServer.login(TestServer.STUDENT);
        ListView list = groupList(home(2));
        assertEquals("【高等数学】计科1班", text(row(list, 0), R.id.class_name));
        assertEquals("【大学英语】英语2班", text(row(list, 1), R.id.class_name));
        assertEquals("群号：2", text(row(list, 1), R.id.class_forum));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.update_icon).getVisibility());

        // the teacher publishes; the push makes the list reload, and the counts now differ from the RedTipGroup row
        int announces = group(list, 0).getAnnounceCount();
        // The announcement reaches the server only; the broadcast with the publish-announce action
        // is what makes the home list reload.
        api(teacher, "publish_announce", "gid=1&content=" + URLEncoder.encode("明天考试", "UTF-8"));
        list.getContext().sendBroadcast(new Intent("com.pingshifen.student.jpush_event_type_publish_announce"));
        // Waiting on the adapter item's count, not on the badge, shows that the reload has arrived
        // before the badge is checked; for example a count of 2 must become 3.
        assertTrue(waitFor(() -> group(list, 0).getAnnounceCount() == announces + 1));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.update_icon).getVisibility());
        // Only group 1 gained content, so the second row keeps no badge.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.update_icon).getVisibility());
    }

    @Test
    public void j18JoinGroupByNumber() throws Exception {
        // This account follows one group, which is why home(1) waits for a one-row list.
        TestServer.login("13800000003");
        MainStudentActivity home = home(1);
        home.findViewById(R.id.btn_right).performClick();
        AddGroupActivity add = next(home, AddGroupActivity.class);

        ((EditText) add.findViewById(R.id.input_group_number)).setText("99");
        add.findViewById(R.id.btn_right).performClick();
        // Group 99 is refused with the server's message, and the screen stays open for another
        // number.
        assertTrue(waitFor(() -> "群组不存在,请检查群号".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.input_group_number)).setText("2");
        add.findViewById(R.id.btn_right).performClick();
        // Group 2 is accepted and the screen closes itself; the list has to reload to show the new
        // row.
        assertTrue(waitFor(add::isFinishing));
        ListView list = groupList(home);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        assertEquals("【大学英语】英语2班", text(row(list, 1), R.id.class_name));
    }

    @Test
    public void j19OpenGroupWithItsFourTabs() throws Exception {
        String teacher = TestServer.login(TestServer.TEACHER);
        String student = TestServer.login(TestServer.STUDENT);
        MainStudentActivity home = home(2);
        ListView list = groupList(home);
        // Publishing after the home list has loaded makes row 0 show a badge before the group is
        // opened, which the tab checks below depend on.
        api(teacher, "publish_announce", "gid=1&content=" + URLEncoder.encode("明天考试", "UTF-8"));
        home.sendBroadcast(new Intent("com.pingshifen.student.jpush_event_type_publish_announce"));
        assertTrue(waitFor(() -> row(list, 0).findViewById(R.id.update_icon).getVisibility() == View.VISIBLE));

        list.performItemClick(row(list, 0), 0, 0);
        GroupDetailActivity detail = next(home, GroupDetailActivity.class);
        assertEquals("高等数学", text(detail.getWindow().getDecorView(), R.id.title));
        ViewPager pager = GroupDetailActivity.getViewPager(detail);
        String[] titles = {"试题", "微社区", "公告", "签到"};
        // The pager titles are checked in order, because the tab indexes used later (0 papers, 2
        // announcements) rely on it.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        // The expected paper count comes from the server, so the check holds whatever the fixture
        // contains, provided there are at least two papers.
        int papers = api(student, "group_papers/1", "").getAsJsonArray("detail").size();
        // getPages returns an untyped list, hence the cast to View before the lookup.
        ListView paperList = (ListView) ((View) GroupDetailActivity.getPages(detail).get(0)).findViewById(R.id.listview);
        assertTrue(waitFor(() -> papers >= 2 && paperList.getAdapter().getCount() == papers));
        // the new announcement marks its tab; seeing the tab stores the count, and the list badge goes too
        assertFalse(tab(detail, 0).hasTip());
        assertTrue(tab(detail, 2).hasTip());
        // Showing the announcement tab and letting it settle stores the seen count, so the tab's
        // tip goes away.
        pager.setCurrentItem(2);
        settle();
        assertFalse(tab(detail, 2).hasTip());
        // row() builds the home row afresh, so its badge reflects the state after the tab was
        // seen.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.update_icon).getVisibility());
    }

    @Test
    public void j20LeaveGroupFromListAndFromGroupMore() throws Exception {
        String student = TestServer.login(TestServer.STUDENT);
        MainStudentActivity home = home(2);
        ListView list = groupList(home);

        // The long-press menu is reached through its listener; item 1 of that menu leaves the
        // group, and confirm() accepts the question that follows.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 1), 1, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        confirm();
        assertTrue(waitFor(() -> "已退出群组".equals(ShadowToast.getTextOfLatestToast())));
        // The list reloads from the server, so a count of 1 shows the leave was stored, not just
        // removed on screen.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog

        list.performItemClick(row(list, 0), 0, 0);
        GroupDetailActivity detail = next(home, GroupDetailActivity.class);
        detail.findViewById(R.id.btn_right).performClick();
        GroupMoreActivity more = next(detail, GroupMoreActivity.class);
        assertEquals(View.VISIBLE, more.findViewById(R.id.unjoin_wrapper).getVisibility());
        click(more, "退出群组");
        confirm();
        // Leaving from the more screen closes both it and the group screen behind it, while the
        // home screen stays open.
        assertTrue(waitFor(() -> more.isFinishing() && detail.isFinishing()));
        assertFalse(home.isFinishing());
        assertEquals(0, api(student, "followed_groups", "").getAsJsonArray("detail").size());
    }

    @Test
    public void j20LeaveRefusedForLockedGroupAndForOwner() throws Exception {
        String teacher = TestServer.login(TestServer.TEACHER);
        TestServer.login(TestServer.STUDENT);
        // The endpoint name is used as the server spells it; locking group 2 as its owner makes
        // members unable to leave it.
        api(teacher, "toogle_group_lock", "gid=2");
        MainStudentActivity home = home(2);
        ListView list = groupList(home);
        assertEquals("【大学英语】英语2班（已锁定）", text(row(list, 1), R.id.class_name));

        list.performItemClick(row(list, 1), 1, 0);
        GroupDetailActivity detail = next(home, GroupDetailActivity.class);
        detail.findViewById(R.id.btn_right).performClick();
        // The more screen of a locked group hides the leave row altogether.
        assertEquals(View.GONE, next(detail, GroupMoreActivity.class).findViewById(R.id.unjoin_wrapper).getVisibility());

        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 1), 1, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        confirm();
        assertTrue(waitFor(() -> "该群组已锁定,不能退出".equals(ShadowToast.getTextOfLatestToast())));
        // Settling before counting gives a late reload the chance to run, so the count of 2 shows
        // that nothing was removed.
        settle();
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the owner's screen shows the button, and the server refuses
        TestServer.login(TestServer.TEACHER);
        // The group is read with the teacher's token and opened as the owner, who is shown the
        // leave row but refused by the server.
        GroupMoreActivity own = groupMore(group(teacher, 1));
        click(own, "退出群组");
        confirm();
        assertTrue(waitFor(() -> "您是群组的创建者,不能退出".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(own.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j21RankingWithDisplayColumnsAndExcelExport() throws Exception {
        String student = TestServer.login(TestServer.STUDENT);
        // A post made as the student raises that student's post count, so the posts column checked
        // below holds at least one.
        api(student, "create_post", "{\"gid\": 1, \"title\": \"求助\", \"content\": \"第二题怎么做\"}");
        MainStudentActivity home = home(2);
        ListView list = groupList(home);
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        // Item 0 of the same long-press menu that offers leaving (item 1 in j20) opens the
        // ranking.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        GroupRankActivity rank = next(home, GroupRankActivity.class);
        ListView rows = (ListView) rank.findViewById(R.id.listview);
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 2));

        JsonObject ranks = api(student, "group_ranks/1", "").getAsJsonObject("detail");
        JsonObject mine = null;
        for (JsonElement record : ranks.getAsJsonArray("rank_records")) {
            // The record with owner id 2 is kept as the reference for the row and the sheet line
            // checked below; it stays null if there is no such record.
            if (record.getAsJsonObject().getAsJsonObject("owner").get("id").getAsLong() == 2) {
                mine = record.getAsJsonObject();
            }
        }
        int quizzes = ranks.get("quiz_c").getAsInt();
        int submitted = mine.get("submit_quiz_c").getAsInt();
        // The row is chosen by name rather than taken as index 0, so the check passes whichever
        // order the ranking uses.
        int position = "李同学".equals(text(row(rows, 0), R.id.name)) ? 0 : 1;
        // By default the cell reads submitted over total, for example "1/3" for one of three
        // quizzes.
        assertEquals(submitted + "/" + quizzes, text(row(rows, position), R.id.osc_tv));
        assertEquals(View.GONE, row(rows, position).findViewById(R.id.pc_tv).getVisibility());

        rank.findViewById(R.id.score_rate).performClick();
        // After the rate toggle the same cell shows a percentage with two decimals: 1 of 3 gives
        // 100/3 = 33.333..., shown as "33.33".
        assertEquals(String.format("%1$.2f", submitted * 100.0 / quizzes), text(row(rows, position), R.id.osc_tv));

        // the column filter: option 8 (posts) on, option 0 (objective submits) off; kept in FilterPersonal
        rank.findViewById(R.id.btn_right).performClick();
        settle(); // the dialog lays out its rows, checked as FilterSettings says
        AlertDialog filter = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(filter).clickOnItem(8);
        shadowOf(filter).clickOnItem(0);
        assertEquals(View.VISIBLE, rank.findViewById(R.id.pc_tv).getVisibility());
        assertEquals(View.GONE, rank.findViewById(R.id.osc_tv).getVisibility());
        assertEquals(mine.get("post_c").getAsString(), text(row(rows, position), R.id.pc_tv));
        assertEquals(View.GONE, row(rows, position).findViewById(R.id.osc_tv).getVisibility());
        // The expected stored value is the starting value plus 2^8 and minus 2^0, one term for
        // each option flipped: option 8 on and option 0 off.
        assertEquals(29701 + 256 - 1, DeviceHelper.getIntPref(rank, "com.pingshifen.student.FilterPersonal"));

        click(rank, "导出统计报告");
        Intent share = shadowOf(rank).getNextStartedActivity();
        // The report is handed to a share Intent whose stream Uri points at the written file, so
        // the file is read from that path.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File file = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("【计科1班】期末统计报告.xls", file.getName());
        Workbook book = Workbook.getWorkbook(file);
        Sheet counts = book.getSheet("原始数据汇总表");
        // Three rows: a header and one row for each of the two members.
        assertEquals(3, counts.getRows());
        // The student's line is found by the name in column 0, for the same reason the list row
        // was.
        int line = "李同学".equals(counts.getCell(0, 1).getContents()) ? 1 : 2;
        assertEquals("2017001", counts.getCell(1, line).getContents());
        assertEquals(mine.get("post_c").getAsString(), counts.getCell(16, line).getContents());
        assertEquals("张同学", counts.getCell(0, 3 - line).getContents());
        assertEquals(3, book.getSheet("统计汇总表").getRows());
        book.close();
    }

    @Test
    public void j22MembersAndMemberProfile() throws Exception {
        String student = TestServer.login(TestServer.STUDENT);
        MainStudentActivity home = home(2);
        ListView list = groupList(home);
        list.performItemClick(row(list, 0), 0, 0);
        GroupDetailActivity detail = next(home, GroupDetailActivity.class);
        detail.findViewById(R.id.btn_right).performClick();
        GroupMoreActivity more = next(detail, GroupMoreActivity.class);
        click(more, "群组成员");
        TUsersActivity users = next(more, TUsersActivity.class);
        AdapterView<?> grid = (AdapterView<?>) users.findViewById(R.id.gridview);
        // Both counts must be 2, so the grid check also confirms the server fixture it is compared
        // against.
        int members = api(student, "group_followers/1", "").getAsJsonArray("detail").size();
        assertTrue(waitFor(() -> members == 2 && grid.getAdapter().getCount() == 2));
        assertEquals("群组成员(2)", text(users.getWindow().getDecorView(), R.id.title));

        // Grid order is not relied on; the row is picked by name.
        int position = "张同学".equals(text(row(grid, 0), R.id.name)) ? 0 : 1;
        assertEquals("2017002", text(row(grid, position), R.id.sno));
        grid.performItemClick(row(grid, position), position, 0);
        SUserInfoActivity profile = next(users, SUserInfoActivity.class);
        assertEquals("张同学", text(profile.getWindow().getDecorView(), R.id.name));
        // The gender is compared with the string resource, so the check follows the app's own text
        // for that value.
        assertEquals(profile.getString(R.string.female), text(profile.getWindow().getDecorView(), R.id.gender));
        assertEquals("2017002", text(profile.getWindow().getDecorView(), R.id.sno));
    }

    @Test
    public void j23CreateGroupWithTextbookAndNewForum() throws Exception {
        String teacher = TestServer.login(TestServer.TEACHER);
        // The count is taken before creating, so the home list can later be expected to hold
        // exactly one more.
        int groups = api(teacher, "followed_groups", "").getAsJsonArray("detail").size();
        // MainActivity is the teacher's home screen; it is built directly because the teacher is
        // logged in last.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get(); // the teacher's home
        ListView homeList = (ListView) home.findViewById(R.id.listview);
        assertTrue(waitFor(() -> homeList.getAdapter().getCount() == groups));
        home.findViewById(R.id.btn_right).performClick();
        CreateGroupActivity create = next(home, CreateGroupActivity.class);
        ((EditText) create.findViewById(R.id.input_course_name_tv)).setText("线性代数");
        ((EditText) create.findViewById(R.id.input_class_name)).setText("数学3班");
        ((EditText) create.findViewById(R.id.input_class_date)).setText("周五 14:00-15:40");
        ((EditText) create.findViewById(R.id.input_class_address)).setText("教学楼C303");

        create.findViewById(R.id.select_course).performClick();
        // The Intent is only peeked, so next() can still take it; receiveResult later answers this
        // same request Intent.
        Intent toCourses = shadowOf(create).peekNextStartedActivityForResult().intent;
        SelectCourseActivity courses = next(create, SelectCourseActivity.class);
        ListView courseList = (ListView) courses.findViewById(R.id.listview);
        assertTrue(waitFor(() -> courseList.getAdapter().getCount() == 2));
        courseList.performItemClick(row(courseList, 1), 1, 0);
        assertTrue(courses.isFinishing());
        // Robolectric does not pass a result between activities built separately, so the picker's
        // result Intent is delivered to the caller by hand.
        shadowOf(create).receiveResult(toCourses, Activity.RESULT_OK, shadowOf(courses).getResultIntent());
        assertEquals("大学英语", ((TextView) create.findViewById(R.id.select_course)).getText().toString());

        create.findViewById(R.id.select_forum).performClick();
        Intent toForums = shadowOf(create).peekNextStartedActivityForResult().intent;
        SelectForumActivity forums = next(create, SelectForumActivity.class);
        ListView forumList = (ListView) forums.findViewById(R.id.listview);
        assertTrue(waitFor(() -> forumList.getAdapter().getCount() == 2));
        click(forums, "创建讨论区");
        CreateForumActivity newForum = next(forums, CreateForumActivity.class);
        ((EditText) newForum.findViewById(R.id.input_forum_name)).setText("线代讨论区");
        newForum.findViewById(R.id.btn_right).performClick();
        // A created forum is added to the picker list, so the count grows from 2 to 3 once the
        // creating screen has closed.
        assertTrue(waitFor(() -> newForum.isFinishing() && forumList.getAdapter().getCount() == 3));
        int position = 0;
        // The rows show their name in android.R.id.text1, so the scan reads that view until it
        // finds the new forum.
        while (!"线代讨论区".equals(((TextView) row(forumList, position).findViewById(android.R.id.text1)).getText().toString())) {
            position++;
        }
        forumList.performItemClick(row(forumList, position), position, 0);
        shadowOf(create).receiveResult(toForums, Activity.RESULT_OK, shadowOf(forums).getResultIntent());

        create.findViewById(R.id.btn_right).performClick();
        // A finished create screen means the server accepted the group; its stored fields are
        // checked next.
        assertTrue(waitFor(create::isFinishing));
        GroupModel made = null;
        for (JsonElement group : api(teacher, "followed_groups", "").getAsJsonArray("detail")) {
            if ("线性代数".equals(group.getAsJsonObject().get("name").getAsString())) {
                // The new group is matched by course name, which no other followed group of the
                // teacher has.
                made = new Gson().fromJson(group, GroupModel.class);
            }
        }
        assertEquals("数学3班", made.getClassTag());
        assertEquals("周五 14:00-15:40", made.getTimeTag());
        assertEquals("教学楼C303", made.getAddressTag());
        assertEquals("大学英语", made.getCourse().getName());
        assertEquals("线代讨论区", made.getForum().getName());
        assertTrue(waitFor(() -> homeList.getAdapter().getCount() == groups + 1));
        boolean shown = false;
        for (int i = 0; i < homeList.getAdapter().getCount(); i++) {
            // Ids are boxed, so equals compares their values; == would compare Long objects.
            shown |= made.getId().equals(group(homeList, i).getId());
        }
        assertTrue(shown);
    }

    @Test
    public void j24EditGroup() throws Exception {
        String teacher = TestServer.login(TestServer.TEACHER);
        GroupMoreActivity more = groupMore(group(teacher, 1));
        click(more, "修改群组信息");
        ModifyGroupActivity modify = next(more, ModifyGroupActivity.class);
        EditText className = (EditText) modify.findViewById(R.id.input_class_name);
        // The edit screen opens filled with the group's current values.
        assertEquals("计科1班", className.getText().toString());
        className.setText("计科2班");
        ((EditText) modify.findViewById(R.id.input_class_address)).setText("教学楼A102");
        modify.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(modify::isFinishing));
        settle();
        // The more screen's own group copy is updated after the edit screen returns, not only the
        // server's.
        assertEquals("计科2班", GroupMoreActivity.getGroup(more).getClassTag());
        GroupModel stored = group(teacher, 1);
        assertEquals("计科2班", stored.getClassTag());
        assertEquals("教学楼A102", stored.getAddressTag());
        // Fields that were not edited keep their stored values.
        assertEquals("高等数学", stored.getName());
    }

    @Test
    public void j25LockAndUnlockGroup() throws Exception {
        String teacher = TestServer.login(TestServer.TEACHER);
        GroupMoreActivity more = groupMore(group(teacher, 1));
        // The lock row is hidden here, but the box is still clicked directly to exercise its
        // handler.
        assertEquals(View.GONE, more.findViewById(R.id.group_lock_wrapper).getVisibility());
        CheckBox lock = (CheckBox) more.findViewById(R.id.btn_lock_group);
        lock.performClick();
        // The test waits for the screen's group copy and then checks the server, so both sides
        // show each toggle.
        assertTrue(waitFor(() -> GroupMoreActivity.getGroup(more).getLock() == 1));
        assertEquals(1, (int) group(teacher, 1).getLock());
        lock.performClick();
        assertTrue(waitFor(() -> GroupMoreActivity.getGroup(more).getLock() == 0));
        assertEquals(0, (int) group(teacher, 1).getLock());

        // a member who does not own the group is refused, and the box goes back
        String student = TestServer.login(TestServer.STUDENT);
        CheckBox refused = (CheckBox) groupMore(group(student, 1)).findViewById(R.id.btn_lock_group);
        refused.performClick();
        // The box flips at once on the click; after the server refuses a non-owner it is set back.
        assertTrue(refused.isChecked());
        assertTrue(waitFor(() -> !refused.isChecked()));
        assertEquals(0, (int) group(teacher, 1).getLock());

        // on a lost connection the toggle fails, and the box goes back
        TestServer.stop();
        // With the server stopped the same box, now unchecked, flips and then returns once the
        // request fails.
        lock.performClick();
        assertTrue(lock.isChecked());
        assertTrue(waitFor(() -> !lock.isChecked()));
    }

    @Test
    public void j26ReportMissingTextbookWithAndWithoutPhoto() throws Exception {
        String teacher = TestServer.login(TestServer.TEACHER);
        // The camera path is only offered with external storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with its SD card in
        // Registers MediaScanner as the MediaStore provider so the photo flow can reach the media
        // store under Robolectric.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // from the create-group screen, for the course name typed there
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity.class)).setup().get();
        ((EditText) create.findViewById(R.id.input_course_name_tv)).setText("线性代数");
        create.findViewById(R.id.select_course).performClick();
        SelectCourseActivity courses = next(create, SelectCourseActivity.class);
        click(courses, "找不到教材?联系我们");
        // The positive button reports with a photo and starts the camera for a result.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent camera = shadowOf(courses).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written to the Uri that the screen gave the camera in its "output" extra.
        File photo = new File(((Uri) camera.getParcelableExtra("output")).getPath());
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1440, 2560, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A null result Intent is how a camera answers when it has written to the given output
        // Uri.
        shadowOf(courses).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> "上报成功,我们会尽快与您取得联系,感谢您的支持!".equals(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> applies = stored("applies");
        assertEquals(1, applies.size());
        assertEquals("线性代数", applies.get(0).get("content").getAsString());
        // The stored cover is a URL; reading it back with some bytes shows the upload reached the
        // server.
        assertTrue(read(applies.get(0).get("cover").getAsString()).length > 0);

        click(courses, "找不到教材?联系我们");
        // The negative button reports without a photo, so the stored cover is JSON null.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(waitFor(() -> stored("applies").size() == 2));
        // The list fetched earlier is indexed after the count is fetched afresh.
        assertEquals("线性代数", applies.get(1).get("content").getAsString());
        assertTrue(applies.get(1).get("cover").isJsonNull());

        // as PublishPaperActivity opens it, for the group whose textbook is missing
        SelectCourseActivity fromPaper = Robolectric.buildActivity(SelectCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCourseActivity.class)
                        .putExtra("group_info", group(teacher, 1))).setup().get();
        click(fromPaper, "找不到教材?联系我们");
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(waitFor(() -> stored("applies").size() == 3));
        // Opened with a group, the report names that group's course instead of a typed course
        // name.
        assertEquals("高等数学", applies.get(2).get("content").getAsString());

        // a camera app that answers with a (plain) result Intent has written the photo to the output Uri as well
        click(courses, "找不到教材?联系我们");
        press(DialogInterface.BUTTON_POSITIVE);
        Intent camera2 = shadowOf(courses).getNextStartedActivityForResult().intent;
        try (OutputStream out = new FileOutputStream(((Uri) camera2.getParcelableExtra("output")).getPath())) {
            Bitmap.createBitmap(1440, 2560, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A result Intent with no data must still lead to the photo at the output Uri being used.
        shadowOf(courses).receiveResult(camera2, Activity.RESULT_OK, new Intent());
        assertTrue(waitFor(() -> stored("applies").size() == 4));
        assertEquals("线性代数", applies.get(3).get("content").getAsString());
        assertTrue(read(applies.get(3).get("cover").getAsString()).length > 0);

        // without an SD card the camera is not started; the user is told instead
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // The last started Intent is kept so that assertSame can show that no camera was started.
        Intent started = shadowOf(courses).peekNextStartedActivity();
        click(courses, "找不到教材?联系我们");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast("oh,no, SD卡不存在"));
        assertSame(started, shadowOf(courses).peekNextStartedActivity());
        // Storage is mounted again for the failure case that follows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // on a lost connection the photo upload fails, and the loading dialog closes
        TestServer.stop();
        click(courses, "找不到教材?联系我们");
        press(DialogInterface.BUTTON_POSITIVE);
        Intent camera3 = shadowOf(courses).getNextStartedActivityForResult().intent;
        try (OutputStream out = new FileOutputStream(((Uri) camera3.getParcelableExtra("output")).getPath())) {
            // A small 64 by 48 frame is enough, since the upload is meant to fail.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(courses).receiveResult(camera3, Activity.RESULT_OK, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is showing while the upload is in flight and must close once it
        // fails.
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        assertTrue(waitFor(() -> !loading.isShowing()));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Starts the student home and waits until its group list shows the followed groups.
     * Note: Robolectric calls that idle the looper (setup()) hang while a pull-to-refresh frame scrolls, so
     * screens are started after settle().
     */
    private static MainStudentActivity home(int groups) throws Exception {
        // setup() idles the looper, which is why every later screen is built only after settle().
        MainStudentActivity home = Robolectric.buildActivity(MainStudentActivity.class).setup().get();
        // The home screen loads the user info itself; the list is read only after that load has
        // run.
        assertTrue(waitFor(() -> AppApplication.userInfo != null));
        ListView list = groupList(home);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == groups));
        settle();
        return home;
    }

    /** GroupMoreActivity as GroupDetailActivity opens it. */
    private static GroupMoreActivity groupMore(GroupModel group) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMoreActivity.class).putExtra("group_info", group);
        // Settling first lets the previous screen's frames stop scrolling, so that setup() can
        // return.
        settle();
        return Robolectric.buildActivity(GroupMoreActivity.class, intent).setup().get();
    }

    /** The next screen the activity started, checked and started with that Intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        settle(); // setup() idles the looper at one instant: a frame still scrolling would never stop
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class name catches a wrong screen with a clear failure instead of a cast
        // error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Settling after setup() lets the new screen's first loads finish before the test reads
        // it.
        settle();
        return activity;
    }

    /** Presses the positive button of the confirmation dialog shown last. */
    private static void confirm() throws Exception {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Presses a button of the dialog shown last; the dialog hands the click on through the looper. */
    private static void press(int button) throws Exception {
        // The click is only queued by the dialog, so settle() runs it before the caller checks the
        // result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    /**
     * Runs the main looper while time passes in 10 ms steps until the condition holds (10 s at most).
     * The pull-to-refresh frames scroll by re-posting themselves until their scroller's time is up,
     * so time must pass between two runs of a task (idle() and idleFor() run them at one instant for ever).
     */
    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The limit is wall-clock time, 10 s, and does not depend on how many steps have run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // At most 50 due tasks are run for each step, so a frame that keeps re-posting cannot
            // hold the loop at one instant.
            for (int n = 0; n < 50 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            if (condition.call()) {
                return true;
            }
            // Advancing the clock makes delayed tasks such as scroll steps due; the short sleep
            // gives the threads that do HTTP work time to post their answers.
            ShadowSystemClock.advanceBy(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // False on timeout; callers wrap it in assertTrue so that a timeout fails the test.
        return false;
    }

    /** Lets time pass until nothing is left to run on the main looper (the frames have stopped scrolling). */
    private static void settle() throws Exception {
        // A zero next-scheduled time means no task is queued, so the frames have stopped and
        // server answers have been handled.
        waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }

    private static ListView groupList(MainStudentActivity home) {
        // Tab 0 of the student home holds the group list.
        return (ListView) ((View) MainStudentActivity.getTabViews(home).get(0)).findViewById(R.id.listview);
    }

    private static GroupModel group(ListView list, int position) {
        return (GroupModel) list.getAdapter().getItem(position);
    }

    private static View row(AdapterView<?> list, int position) {
        // A new row view is built on each call from the adapter's current data, so repeated calls
        // show updates.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static TabItemView tab(GroupDetailActivity detail, int index) {
        // The indicator's first child holds one TabItemView for each page, in pager order.
        return (TabItemView) ((ViewGroup) GroupDetailActivity.getTitleIndicator(detail).getChildAt(0)).getChildAt(index);
    }

    private static void click(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        // The label is the assert message, so a missing button names itself in the failure.
        assertTrue(label, view != null);
        view.performClick();
    }

    private static View find(View view, String label) {
        // Depth-first search in child order; the first TextView whose whole text equals the label
        // wins.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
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
        // Null when no view in the tree has that text.
        return null;
    }

    /** The group as the server lists it for the holder of the token. */
    private static GroupModel group(String token, long id) throws Exception {
        for (JsonElement group : api(token, "followed_groups", "").getAsJsonArray("detail")) {
            if (group.getAsJsonObject().get("id").getAsLong() == id) {
                return new Gson().fromJson(group, GroupModel.class);
            }
        }
        // Null when the holder of the token does not follow that group.
        return null;
    }

    /** Posts a body to an endpoint as the holder of the token, as another device would. */
    private static JsonObject api(String token, String name, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.host + "/api/v1/" + name).openConnection();
        connection.setRequestProperty("W-AUTH-TOKEN", token);
        // Every call is sent as a POST with a body, even an empty one; some bodies are
        // form-encoded and others are JSON, as each endpoint takes them.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        // The whole reply object is returned, and callers pick "detail" from it.
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read() returns -1 at end of stream, which ends the loop; the buffer is never empty,
            // so 0 is never returned.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** A table of the running server, for what no endpoint lists back. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> stored(String table) throws Exception {
        Field server = TestServer.class.getDeclaredField("server");
        server.setAccessible(true);
        // The running server is read from the static field of TestServer; its "db" map then gives
        // the rows of each table.
        Object running = server.get(null);
        Field db = running.getClass().getDeclaredField("db");
        db.setAccessible(true);
        // The list for the named table is returned from the map, and the callers check its size
        // and read its rows.
        return ((Map<String, List<JsonObject>>) db.get(running)).get(table);
    }
}
