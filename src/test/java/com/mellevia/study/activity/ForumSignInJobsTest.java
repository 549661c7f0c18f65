package com.mellevia.study.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.PostReplyAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mellevia.study.AppApplication;
import com.mellevia.study.TestServer;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.OwnerModel;
import com.mellevia.study.data.model.SigiInFormModel;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.student.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35 to J43: the group forum, announcements and sign-in by location, each from the screen its caller opens. */
@RunWith(RobolectricTestRunner.class)
public class ForumSignInJobsTest {
    private static final List<PtrFrameLayout> FRAMES = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    /** J35: the forum tab lists the group forum's posts as the server orders them, pinned first. */
    @Test
    public void forumTabListsPosts() throws Exception {
        TestServer.start();
        GroupDetailActivity detail = openGroup(TestServer.STUDENT);
        ListView posts = list(detail, 1, 2);
        assertEquals("欢迎来到高数讨论区", text(posts, 0, R.id.title));
        assertEquals("2条回复", text(posts, 0, R.id.reply_count));
        assertEquals("极限一节的例题求讲解", text(posts, 1, R.id.title));
        assertEquals("张同学", text(posts, 1, R.id.owner_name));
    }

    /** J36: an empty post shows the server's message; a written one appears in the forum tab. */
    @Test
    public void writtenPostAppearsInForum() throws Exception {
        TestServer.start();
        GroupDetailActivity detail = openGroup(TestServer.STUDENT);
        ListView posts = list(detail, 1, 2);
        pages(detail).get(1).findViewById(R.id.post_create).performClick();
        CreatePostActivity create = Robolectric.buildActivity(CreatePostActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        create.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> "请输入标题".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) create.findViewById(R.id.input_title)).setText("复合函数求导");
        ((EditText) create.findViewById(R.id.input_content)).setText("链式法则怎么用?");
        create.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> create.isFinishing() && posts.getAdapter().getCount() == 3));
        assertEquals("复合函数求导", text(posts, 1, R.id.title));
        assertEquals("李同学", text(posts, 1, R.id.owner_name));
    }

    /** J37: a tapped post opens with its replies, the second one naming the user it answers. */
    @Test
    public void postOpensWithReplies() throws Exception {
        TestServer.start();
        PostReplysActivity replies = openPost(TestServer.STUDENT);
        assertEquals("有问题请在这里提问,大家互相帮助。", PostReplysActivity.getContentView(replies).getText().toString());
        assertEquals("收到,谢谢老师。", replyText(replies, 0, R.id.content));
        assertEquals(View.GONE, replyRow(replies, 0).findViewById(R.id.at_user).getVisibility());
        assertEquals("王老师", replyText(replies, 1, R.id.name));
        assertEquals("@张同学", replyText(replies, 1, R.id.at_user));
    }

    /** J38: replying to a reply mentions its author; an empty reply shows the server's message. */
    @Test
    public void replyToReplyMentionsItsAuthor() throws Exception {
        TestServer.start();
        PostReplysActivity replies = openPost(TestServer.STUDENT);
        ((View) PostReplysActivity.getTitleView(replies).getParent()).findViewById(R.id.btn_reply).performClick();
        OwnerModel postOwner = shadowOf(replies).getNextStartedActivity().getParcelableExtra("at_user");
        assertEquals("王老师", postOwner.getName());

        replyRow(replies, 0).findViewById(R.id.btn_reply).performClick();
        CreatePostReplyActivity create = Robolectric.buildActivity(CreatePostReplyActivity.class,
                shadowOf(replies).getNextStartedActivity()).setup().get();
        create.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> "请输入回复内容".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) create.findViewById(R.id.input_content)).setText("我也卡在这一步。");
        create.findViewById(R.id.btn_right).performClick();
        PostReplyAdapter adapter = PostReplysActivity.getReplyAdapter(replies);
        assertTrue(waitFor(() -> create.isFinishing() && adapter.getCount() == 3));
        assertEquals("我也卡在这一步。", replyText(replies, 2, R.id.content));
        assertEquals("李同学", replyText(replies, 2, R.id.name));
        assertEquals("@张同学", replyText(replies, 2, R.id.at_user));
    }

    /** J39: the announcement tab lists the group's announcements, newest first. */
    @Test
    public void announceTabListsAnnouncements() throws Exception {
        TestServer.start();
        ListView announces = list(openGroup(TestServer.STUDENT), 2, 2);
        assertEquals("第一周测验已发布,请按时完成。", text(announces, 0, R.id.content));
        assertEquals("本周五下午答疑,地点:教学楼A101。", text(announces, 1, R.id.content));
    }

    /** J40: the teacher's announcement is counted while typed and then heads the announcement tab. */
    @Test
    public void publishedAnnouncementHeadsTheList() throws Exception {
        TestServer.start();
        GroupDetailActivity detail = openGroup(TestServer.TEACHER);
        ListView announces = list(detail, 2, 2);
        pages(detail).get(2).findViewById(R.id.announce_create).performClick();
        CreateAnnounceActivity create = Robolectric.buildActivity(CreateAnnounceActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        create.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> "请输入公告内容".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) create.findViewById(R.id.input_content)).setText("下周一停课一次。");
        assertEquals("8", ((TextView) create.findViewById(R.id.word_count)).getText().toString());
        create.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> create.isFinishing() && announces.getAdapter().getCount() == 3));
        assertEquals("下周一停课一次。", text(announces, 0, R.id.content));
    }

    /** J41: tapping the open form signs in at the device's position; the done form shows the server's distance. */
    @Test
    public void signInByLocationShowsServerDistance() throws Exception {
        TestServer.start("location.lat=39.9995", "location.lng=116.326");
        ListView forms = list(openGroup(TestServer.STUDENT), 3, 2);
        assertEquals("已结束", text(forms, 0, R.id.count));
        assertEquals("进行中", text(forms, 1, R.id.count));
        assertEquals("未签到", text(forms, 1, R.id.status));

        click(forms, 1);
        assertTrue(waitFor(() -> "签到成功".equals(text(forms, 1, R.id.status))));
        click(forms, 1);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("距离老师55.60米远处签到成功。")));
    }

    /** J42: the teacher's create button starts a form at the teacher's position, which then heads the list. */
    @Test
    public void teacherStartsSignInAtOwnPosition() throws Exception {
        TestServer.start("location.lat=39.998", "location.lng=116.327");
        GroupDetailActivity detail = openGroup(TestServer.TEACHER);
        ListView forms = list(detail, 3, 2);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        pages(detail).get(3).findViewById(R.id.signin_create).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(waitFor(() -> forms.getAdapter().getCount() == 3));
        SigiInFormModel started = (SigiInFormModel) forms.getAdapter().getItem(0);
        assertEquals(39.998, started.getLat(), 1e-9);
        assertEquals(116.327, started.getLng(), 1e-9);
        assertEquals("进行中", text(forms, 0, R.id.count));
    }

    /** J43: the teacher watches a form, signs a student in, and stops it; stop is the key the list reads. */
    @Test
    public void teacherSignsStudentInAndStops() throws Exception {
        TestServer.start();
        signIn(TestServer.TEACHER);
        Intent intent = new Intent(context, TSignActivity.class).putExtra("group_info", group()).putExtra("sign_form_info", form(1));
        TSignActivity sign = Robolectric.buildActivity(TSignActivity.class, intent).setup().get();
        FRAMES.add(TSignActivity.getRefreshLayout(sign));
        assertTrue(waitFor(() -> sign.getTitle().toString().endsWith("签到(0/2)")));
        AdapterView<?> students = TSignActivity.getGridView(sign);
        assertEquals("李同学", text(students, 0, R.id.name));
        assertEquals("张同学", text(students, 1, R.id.name));

        click(students, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> sign.getTitle().toString().endsWith("签到(1/2)")));
        // a cell that showed the signed student's distance, recycled for the unsigned one, shows none
        View cell = students.getAdapter().getView(0, null, students);
        assertTrue(((TextView) cell.findViewById(R.id.date)).getText().toString().endsWith("m"));
        assertEquals("", ((TextView) students.getAdapter().getView(1, cell, students).findViewById(R.id.date)).getText().toString());
        click(students, 0);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("老师亲自处理签到")));

        sign.findViewById(R.id.signin_create).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "签到已停止".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, (int) TSignActivity.getSignInForm(sign).getStop());
        assertEquals(1, (int) form(1).getStop());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in and loads the own user info as the home screen does. */
    private static void signIn(String phone) throws Exception {
        TestServer.login(phone);
        AppApplication.userInfo = new Gson().fromJson(get("/api/v1/self_info"), UserInfoModel.class);
    }

    /** Group 1 as the followed-groups list delivers it. */
    private static GroupModel group() throws Exception {
        List<GroupModel> groups = new Gson().fromJson(get("/api/v1/followed_groups"), new TypeToken<List<GroupModel>>() { }.getType());
        for (GroupModel group : groups) {
            if (group.getId() == 1) {
                return group;
            }
        }
        throw new AssertionError("group 1 not followed");
    }

    /** A sign-in form of group 1 as the server lists it for the current user. */
    public static SigiInFormModel form(long id) throws Exception {
        List<SigiInFormModel> forms = new Gson().fromJson(get("/api/v1/group_signin_forms/1"), new TypeToken<List<SigiInFormModel>>() { }.getType());
        for (SigiInFormModel form : forms) {
            if (form.getId() == id) {
                return form;
            }
        }
        throw new AssertionError("no form " + id);
    }

    /** Logs in and opens group 1 with the Intent the group list builds. */
    public static GroupDetailActivity openGroup(String phone) throws Exception {
        signIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("group_info", group());
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        for (View page : pages(detail)) {
            FRAMES.add((PtrFrameLayout) page.findViewById(R.id.material_style_ptr_frame));
        }
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static List<View> pages(GroupDetailActivity detail) {
        return GroupDetailActivity.getPages(detail);
    }

    /** Shows a tab and waits until its list holds the given count. */
    public static ListView list(GroupDetailActivity detail, int tab, int count) throws Exception {
        GroupDetailActivity.getViewPager(detail).setCurrentItem(tab);
        ListView list = (ListView) pages(detail).get(tab).findViewById(R.id.listview);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == count));
        settle();
        return list;
    }

    /** Taps the group forum's first post and waits for its two replies. */
    private PostReplysActivity openPost(String phone) throws Exception {
        GroupDetailActivity detail = openGroup(phone);
        click(list(detail, 1, 2), 0);
        PostReplysActivity replies = Robolectric.buildActivity(PostReplysActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        FRAMES.add(PostReplysActivity.getPtrFrame(replies));
        assertTrue(waitFor(() -> PostReplysActivity.getReplyAdapter(replies).getCount() == 2));
        settle();
        return replies;
    }

    private static View replyRow(PostReplysActivity replies, int position) {
        return PostReplysActivity.getReplyAdapter(replies).getView(position, null, PostReplysActivity.getListView(replies));
    }

    private static String replyText(PostReplysActivity replies, int position, int id) {
        return ((TextView) replyRow(replies, position).findViewById(id)).getText().toString();
    }

    private static String text(AdapterView<?> list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    public static void click(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /**
     * Runs the main looper in 10 ms steps of its clock until the condition holds (10 s at most). The
     * pull-to-refresh frames scroll by re-posting themselves until their time is up, so idling the
     * looper at one instant would never end.
     */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int step = 0; step < 1000; step++) {
            for (int n = 0; n < 50 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            if (condition.call()) {
                return true;
            }
            ShadowSystemClock.advanceBy(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        return false;
    }

    /**
     * Waits until every refresh frame shown has its answer and no scroll is under way (a scroll keeps a
     * task due), so that building the next screen, which idles the looper at one instant, ends.
     */
    public static void settle() throws Exception {
        long end = SystemClock.uptimeMillis() + 300;
        assertTrue(waitFor(() -> {
            for (PtrFrameLayout frame : FRAMES) {
                if (frame.isAttachedToWindow() && frame.isRefreshing()) {
                    return false;
                }
            }
            return SystemClock.uptimeMillis() >= end && shadowOf(Looper.getMainLooper()).isIdle();
        }));
    }

    /** Leaves no answer or scroll under way for the next test. */
    @After
    public void quiet() throws Exception {
        settle();
        FRAMES.clear();
    }

    private static JsonElement get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.host + path).openConnection();
        connection.setRequestProperty("W-AUTH-TOKEN", AppApplication.userToken);
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject().get("detail");
    }
}
