/*
 * Robolectric tests of a teacher's paper work against TestServer: building quota and hand-picked
 * papers, viewing and grading submissions, rescoring appeals, changing deadlines, copying a paper
 * to another group, and looking up a question by id. Activities are built directly with
 * Robolectric, each next one from the Intent its caller recorded, and results are handed back with
 * receiveResult. What the student side would have done first is posted through api(), which sends
 * the session token and returns the envelope's detail. setUp signs the teacher into the static
 * AppApplication session; studentPaperRow switches it to the student, so checks from the student
 * side come last. waitFor and advance drive the main looper by hand.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.android.tools.ChapterListExpandableAdapter;
import com.android.tools.ExercisePagerAdapter;
import com.android.tools.SelectQuestionExpandableAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellevia.study.AppApplication;
import com.mellevia.study.TestServer;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PaperModel;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.student.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J44 to J50, J52: a teacher's papers, published, reviewed, graded, appealed, re-timed and copied. */
@RunWith(RobolectricTestRunner.class)
public class TeacherPaperJobsTest {
    /**
     * Session tokens returned by TestServer.login, passed to api() and signIn() to act as either
     * user.
     */
    private String student;
    private String teacher;

    @Before
    public void setUp() throws Exception {
        // The server is started with no extra settings before each test.
        TestServer.start();
        student = TestServer.login(TestServer.STUDENT);
        teacher = TestServer.login(TestServer.TEACHER);
        // The teacher is signed in last, so the activities built in the tests act as the teacher.
        signIn(teacher);
    }

    @Test
    public void j44QuotaPaperPublishedWithDeadlineReachesStudent() throws Exception {
        // subjective=false makes this the quota flow, where chapters are given question counts
        // rather than picked questions.
        Intent publish = new Intent().putExtra("group_info", group(teacher, 1)).putExtra("subjective", false);
        PublishPaperActivity activity = Robolectric.buildActivity(PublishPaperActivity.class, publish).setup().get();
        // btn_right opens the course picker for a result.
        activity.findViewById(R.id.btn_right).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectCourseActivity courses = Robolectric.buildActivity(SelectCourseActivity.class, pick).setup().get();
        ListView courseList = (ListView) courses.findViewById(R.id.listview);
        // Both courses must be loaded before row 1 is clicked.
        assertTrue(waitFor(() -> courseList.getAdapter().getCount() == 2));
        courseList.performItemClick(row(courseList, 1), 1, 0);
        // The picker's result Intent is fed back to the publish screen, which then reloads its
        // chapters for the chosen course.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(courses).getResultIntent());
        SelectQuestionExpandableAdapter chapters = PublishPaperActivity.getKnowledgeAdapter(activity);
        // The chosen course has one chapter.
        assertTrue(waitFor(() -> chapters.getGroupCount() == 1));
        // Reading the group back shows course 2 stored on the server, so choosing a course also
        // changes the group.
        assertEquals(2, group(teacher, 1).getCourse().getId().longValue());
        // increase on chapter 0 asks for one question from it.
        chapters.getGroupView(0, false, null, null).findViewById(R.id.increase).performClick();
        activity.findViewById(R.id.forum_create).performClick();

        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ExercisePagerAdapter pages = ExercisesActivity.getAdapter(exercises);
        // One drawn question gives a pager count of two; two questions give three in the next
        // test.
        assertTrue(waitFor(() -> pages.getCount() == 2));
        long drawn = pages.getExercise(0).getId();
        exercises.findViewById(R.id.change).performClick();
        assertTrue(waitFor(() -> pages.getExercise(0).getId() != drawn));
        // The chapter holds questions 201 and 202, and the swap brings in the other one: with 201
        // drawn, 201 + 202 − 201 = 202.
        assertEquals(201 + 202 - drawn, pages.getExercise(0).getId().longValue());
        exercises.findViewById(R.id.btn_right).performClick();
        // btn_right leads to the publishing form; its date field shows that the form is ready.
        assertTrue(waitFor(() -> exercises.findViewById(R.id.select_publish_date) != null));
        ExercisesActivity.getNameInput(exercises).setText("第二周测验");
        // Three days from now at 09:30, with seconds left as they are now.
        Calendar deadline = inDays(3, 9, 30);
        pickDate((TextView) exercises.findViewById(R.id.select_publish_date), deadline);
        ((CheckBox) exercises.findViewById(R.id.btn_patch_group)).setChecked(true);
        // With the patch box ticked, the paper is created so that it allows late submission, which
        // is checked below as enable_patch.
        exercises.findViewById(R.id.paper_create).performClick();
        assertTrue(waitFor(exercises::isFinishing));
        // Publishing also finishes the screen that started the flow.
        assertTrue(activity.isFinishing());

        View row = studentPaperRow("第二周测验");
        // The student's row shows the deadline in the SHOWN format, month and day then hour and
        // minute.
        assertEquals("提交截止：" + SHOWN.format(deadline.getTime()), text(row, R.id.submit_date));
        assertEquals(1, paperJson(teacher, 1, "第二周测验").get("enable_patch").getAsInt());
    }

    @Test
    public void j44SwappedQuestionKeepsItsPlaceInThePaper() throws Exception {
        Intent publish = new Intent().putExtra("group_info", group(teacher, 1)).putExtra("subjective", false);
        PublishPaperActivity activity = Robolectric.buildActivity(PublishPaperActivity.class, publish).setup().get();
        SelectQuestionExpandableAdapter chapters = PublishPaperActivity.getKnowledgeAdapter(activity);
        // Without a course change the group's course shows two chapters.
        assertTrue(waitFor(() -> chapters.getGroupCount() == 2));
        chapters.getGroupView(0, false, null, null).findViewById(R.id.increase).performClick();
        chapters.getGroupView(1, false, null, null).findViewById(R.id.increase).performClick();
        activity.findViewById(R.id.forum_create).performClick();
        // The same Intent is reused for every try, so each try draws again.
        Intent draw = shadowOf(activity).getNextStartedActivity();
        // chapter 1 draws 101 or 102 (the other one is left to swap in), chapter 2 draws 104; the two
        // chapters' answers come back in either order, so draw again until chapter 1's question leads
        ExercisesActivity[] shown = new ExercisesActivity[1];
        // Up to ten tries, stopping once question 104 of chapter 2 is no longer first; each try
        // waits for three pages.
        for (int tries = 0; tries < 10 && (shown[0] == null || ExercisesActivity.getAdapter(shown[0]).getExercise(0).getId() == 104); tries++) {
            shown[0] = Robolectric.buildActivity(ExercisesActivity.class, draw).setup().get();
            assertTrue(waitFor(() -> ExercisesActivity.getAdapter(shown[0]).getCount() == 3));
        }
        ExercisesActivity exercises = shown[0];
        ExercisePagerAdapter pages = ExercisesActivity.getAdapter(exercises);
        long drawn = pages.getExercise(0).getId();
        // Fails if all ten tries put 104 first.
        assertTrue(drawn != 104);
        exercises.findViewById(R.id.change).performClick();
        assertTrue(waitFor(() -> pages.getExercise(0).getId() != drawn));
        // The swap brings in the chapter's other question: with 102 drawn, 101 + 102 − 102 = 101.
        assertEquals(101 + 102 - drawn, pages.getExercise(0).getId().longValue());
        exercises.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> exercises.findViewById(R.id.paper_create) != null));
        ExercisesActivity.getNameInput(exercises).setText("换题测验");
        exercises.findViewById(R.id.paper_create).performClick();
        assertTrue(waitFor(exercises::isFinishing));

        JsonArray slots = paperJson(teacher, 1, "换题测验").getAsJsonArray("has_ques");
        // The swapped-in question keeps slot 0 and chapter 2's 104 keeps slot 1.
        assertEquals(101 + 102 - drawn, slots.get(0).getAsJsonObject().get("question_id").getAsLong());
        assertEquals(104, slots.get(1).getAsJsonObject().get("question_id").getAsLong());
    }

    @Test
    public void j44QuestionPickedFromANodeIsInThePaper() throws Exception {
        Intent publish = new Intent().putExtra("group_info", group(teacher, 1)).putExtra("subjective", false);
        PublishPaperActivity activity = Robolectric.buildActivity(PublishPaperActivity.class, publish).setup().get();
        SelectQuestionExpandableAdapter chapters = PublishPaperActivity.getKnowledgeAdapter(activity);
        assertTrue(waitFor(() -> chapters.getGroupCount() == 2));
        // one question of node 111 (its only one, 101) and no more: what chapter 1 leaves, 102, is as many as the total
        chapters.getChildView(0, 0, false, null, null).findViewById(R.id.increase).performClick();
        // Only the node's single question was asked for, so one question page plus one more gives
        // a count of two.
        activity.findViewById(R.id.forum_create).performClick();
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> ExercisesActivity.getAdapter(exercises).getCount() == 2));
        exercises.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> exercises.findViewById(R.id.paper_create) != null));
        ExercisesActivity.getNameInput(exercises).setText("知识点测验");
        exercises.findViewById(R.id.paper_create).performClick();
        assertTrue(waitFor(exercises::isFinishing));

        JsonArray slots = paperJson(teacher, 1, "知识点测验").getAsJsonArray("has_ques");
        // Exactly one slot: the chapter added nothing beyond the node's question.
        assertEquals(1, slots.size());
        assertEquals(101, slots.get(0).getAsJsonObject().get("question_id").getAsLong());
    }

    @Test
    public void j45HandPickedPaperPublishedWithBothDeadlinesReachesStudent() throws Exception {
        // subjective=true selects the hand-picked flow, which uses the Vos screens.
        Intent publish = new Intent().putExtra("group_info", group(teacher, 1)).putExtra("subjective", true);
        PublishPaperVosActivity activity = Robolectric.buildActivity(PublishPaperVosActivity.class, publish).setup().get();
        ChapterListExpandableAdapter chapters = PublishPaperVosActivity.getKnowledgeAdapter(activity);
        assertTrue(waitFor(() -> chapters.getGroupCount() == 2));
        // enter_group_wrapper of chapter 1 opens that chapter's question list instead of setting a
        // count.
        chapters.getGroupView(1, false, null, null).findViewById(R.id.enter_group_wrapper).performClick();

        SelectQuestionActivity select = Robolectric.buildActivity(SelectQuestionActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView questions = (ListView) select.findViewById(R.id.listview);
        assertTrue(waitFor(() -> questions.getAdapter().getCount() == 1));
        row(questions, 0).performClick();
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.selected).performClick();
        // Ten milliseconds of looper time let the selection reach the publish screen's counter.
        advance(10);
        assertEquals("已选题目 (1)", ((TextView) activity.findViewById(R.id.selected_question)).getText().toString());
        // The selected-questions button on the list screen opens the paper built from the
        // selection.
        select.findViewById(R.id.selected_question).performClick();

        ExercisesVosActivity exercises = Robolectric.buildActivity(ExercisesVosActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> ExercisesVosActivity.getAdapter(exercises).getCount() == 2));
        // Question 105, the one selected above, is the first page.
        assertEquals(105, ExercisesVosActivity.getAdapter(exercises).getExercise(0).getId().longValue());
        exercises.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> exercises.findViewById(R.id.select_eva_date) != null));
        ExercisesVosActivity.getNameInput(exercises).setText("导数作业");
        // Submit deadline in two days at 08:00 and peer-review deadline in five days at 20:15.
        Calendar deadline = inDays(2, 8, 0), evaDeadline = inDays(5, 20, 15);
        pickDate((TextView) exercises.findViewById(R.id.select_publish_date), deadline);
        pickDate((TextView) exercises.findViewById(R.id.select_eva_date), evaDeadline);
        exercises.findViewById(R.id.paper_create).performClick();
        assertTrue(waitFor(exercises::isFinishing));
        assertTrue(activity.isFinishing());

        View row = studentPaperRow("导数作业");
        assertEquals("提交截止：" + SHOWN.format(deadline.getTime()), text(row, R.id.submit_date));
        // The peer-review deadline is shown in its own field, in the same format.
        assertEquals("互评截止：" + SHOWN.format(evaDeadline.getTime()), text(row, R.id.eva_date));
    }

    @Test
    public void j46TeacherSeesSubmissionsOfBothPaperKinds() throws Exception {
        // Answers to the three questions of the objective paper 1.
        api(student, "POST", "submit_answer", "{\"pid\":1,\"answer_records\":[{\"qid\":101,\"content\":\"[1012]\"},"
                + "{\"qid\":102,\"content\":\"[1021]\"},{\"qid\":104,\"content\":\"[1042]\"}]}");
        submitSubjective();
        // The appeal is raised on the second answer record of the subjective paper.
        api(student, "POST", "submit_appeal/" + records().get(1).getAsJsonObject().get("id").getAsLong(), "");

        TGroupPaperFormsObjActivity objective = Robolectric.buildActivity(TGroupPaperFormsObjActivity.class,
                new Intent().putExtra("paper_info", paper(teacher, 1, 1))).setup().get();
        ListView answers = (ListView) objective.findViewById(R.id.listview);
        assertTrue(waitFor(() -> answers.getAdapter().getCount() == 2));
        assertEquals("李同学", text(row(answers, 1), R.id.name));
        // The student's row is row 1; two of three answers right gives 2/3, shown as 66.7%.
        assertEquals("正确率：66.7%", text(row(answers, 1), R.id.submit_count));

        // reviewSubjective(1) expects exactly one appeal, the one raised above.
        TGroupPaperFormsSubActivity forms = reviewSubjective(1);
        // The student appears in tab 0 as row 1 and in tab 1 as row 0.
        assertEquals("李同学", text(row(list(forms, 0), 1), R.id.name));
        assertEquals("李同学", text(row(list(forms, 1), 0), R.id.name));
        // The appeal in tab 2 has not been handled yet.
        assertEquals("未处理", text(row(list(forms, 2), 0), R.id.eva_status));
    }

    @Test
    public void j47TeacherGradesUngradedSubjectiveAnswer() throws Exception {
        submitSubjective();
        TGroupPaperFormsSubActivity forms = reviewSubjective(0);
        // Tab 1 holds the one ungraded submission.
        ListView ungraded = list(forms, 1);
        ungraded.performItemClick(row(ungraded, 0), 0, 0);
        ExercisesAnswerActivity grading = Robolectric.buildActivity(ExercisesAnswerActivity.class, shadowOf(forms).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) grading.findViewById(R.id.view_pager);
        // Three pages for the two subjective questions.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == 3));
        grading.findViewById(R.id.subj_answer).performClick();
        // score_4 on the answer card gives 4 to the first record, which is checked as final_score
        // below.
        ExercisesAnswerActivity.getAnswerCardDialog(grading).findViewById(R.id.score_4).performClick();
        ExercisesAnswerActivity.getAnswerCardDialog(grading).dismiss();
        // The last page holds the submit button; it may take looper time to appear.
        pager.setCurrentItem(2, false);
        assertTrue(waitFor(() -> grading.findViewById(R.id.paper_create) != null));
        grading.findViewById(R.id.paper_create).performClick();
        assertTrue(waitFor(grading::isFinishing));

        // The graded form is looked up by the answer_form_id of the student's first record.
        JsonObject graded = api(teacher, "GET", "answer_detail/" + records().get(0).getAsJsonObject().get("answer_form_id").getAsLong(), null).getAsJsonObject();
        // t_eva_flag becomes 1 once the teacher has graded.
        assertEquals(1, graded.get("t_eva_flag").getAsInt());
        assertEquals(4.0, graded.getAsJsonArray("answer_records").get(0).getAsJsonObject().get("final_score").getAsDouble(), 0);
        // The graded submission drops out of the ungraded tab.
        assertTrue(waitFor(() -> ungraded.getAdapter().getCount() == 0));
    }

    @Test
    public void j48TeacherRescoresAppealedAnswer() throws Exception {
        submitSubjective();
        api(student, "POST", "submit_appeal/" + records().get(1).getAsJsonObject().get("id").getAsLong(), "");
        TGroupPaperFormsSubActivity forms = reviewSubjective(1);
        ListView appeals = list(forms, 2);
        appeals.performItemClick(row(appeals, 0), 0, 0);
        TAppealActivity appeal = Robolectric.buildActivity(TAppealActivity.class, shadowOf(forms).getNextStartedActivity()).setup().get();
        ViewGroup question = (ViewGroup) appeal.findViewById(R.id.question_wrapper);
        // The appealed question has been rendered into the wrapper.
        assertTrue(waitFor(() -> question.getChildCount() == 1));
        // score_3 followed by eva_start sends the new score for the appeal.
        appeal.findViewById(R.id.score_3).performClick();
        appeal.findViewById(R.id.eva_start).performClick();
        assertTrue(waitFor(appeal::isFinishing));

        // The appeals row reloads and shows the handled status.
        assertTrue(waitFor(() -> "已完成".equals(text(row(appeals, 0), R.id.eva_status))));
        // The appealed record now scores 3.
        assertEquals(3.0, records().get(1).getAsJsonObject().get("final_score").getAsDouble(), 0);
    }

    @Test
    public void j49DeadlineChangeAndLateSubmissionShowInPaper() throws Exception {
        PaperMoreActivity more = Robolectric.buildActivity(PaperMoreActivity.class, new Intent().putExtra("paper_info", paper(teacher, 1, 2))).setup().get();
        // Toggling late submission is saved to the server, so the test waits for enable_patch to
        // read 1.
        more.findViewById(R.id.btn_patch_group).performClick();
        assertTrue(waitFor(() -> paperJson(teacher, 1, "第一周作业").get("enable_patch").getAsInt() == 1));
        clickText(more, "修改提交截止时间");
        ModifyDateActivity modify = Robolectric.buildActivity(ModifyDateActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        // Ten days from now at 18:00.
        Calendar deadline = inDays(10, 18, 0);
        pickDate((TextView) modify.findViewById(R.id.select_publish_date), deadline);
        modify.findViewById(R.id.paper_create).performClick();
        assertTrue(waitFor(modify::isFinishing));

        assertEquals("提交截止：" + SHOWN.format(deadline.getTime()), text(studentPaperRow("第一周作业"), R.id.submit_date));
    }

    @Test
    public void j50PaperCopiedToAnotherGroupWithNewDeadlines() throws Exception {
        // A second group in forum 1 with course 1 gives the copy a target.
        api(teacher, "POST", "create_group", "{\"forum\":{\"id\":1},\"course\":{\"id\":1},\"name\":\"高数复习班\"}");
        PaperMoreActivity more = Robolectric.buildActivity(PaperMoreActivity.class, new Intent().putExtra("paper_info", paper(teacher, 1, 2))).setup().get();
        clickText(more, "复制作业到其他群组");
        GroupSelectActivity select = Robolectric.buildActivity(GroupSelectActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        ListView groups = (ListView) select.findViewById(R.id.listview);
        assertTrue(waitFor(() -> groups.getAdapter().getCount() > 1));
        int target = 0;
        // The target's position is found by name, since the list also holds the teacher's other
        // groups.
        while (!"高数复习班".equals(((GroupModel) groups.getAdapter().getItem(target)).getName())) {
            target++;
        }
        groups.performItemClick(row(groups, target), target, 0);

        PaperCreateCopyActivity copy = Robolectric.buildActivity(PaperCreateCopyActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        // The copy screen prefills the source paper's name.
        assertEquals("第一周作业", ((TextView) copy.findViewById(R.id.input_name)).getText().toString());
        Calendar deadline = inDays(4, 10, 0), evaDeadline = inDays(6, 10, 0);
        pickDate((TextView) copy.findViewById(R.id.select_publish_date), deadline);
        pickDate((TextView) copy.findViewById(R.id.select_eva_date), evaDeadline);
        copy.findViewById(R.id.paper_create).performClick();
        assertTrue(waitFor(copy::isFinishing));
        // the toast is posted from a thread of its own
        assertTrue(waitFor(() -> "作业已复制到【高数复习班】班级".equals(ShadowToast.getTextOfLatestToast())));

        // The target group's id is read from the list item it was picked from.
        long gid = ((GroupModel) groups.getAdapter().getItem(target)).getId();
        JsonObject copied = paperJson(teacher, gid, "第一周作业");
        // The server keeps seconds and the picker sets only hours and minutes, so both sides are
        // cut to whole minutes: ms / 60000 and s / 60.
        assertEquals(deadline.getTimeInMillis() / 60000, copied.get("deadline").getAsLong() / 60);
        assertEquals(evaDeadline.getTimeInMillis() / 60000, copied.get("eva_deadline").getAsLong() / 60);
        JsonArray slots = copied.getAsJsonArray("has_ques");
        // The copy keeps paper 2's questions 103 and 105 in order.
        assertEquals(103, slots.get(0).getAsJsonObject().get("question_id").getAsLong());
        assertEquals(105, slots.get(1).getAsJsonObject().get("question_id").getAsLong());
    }

    @Test
    public void j52QuestionLookedUpByIdOrReportedMissing() throws Exception {
        // Built without an Intent; the screen takes an id typed into the search field.
        QuestionTestActivity test = Robolectric.buildActivity(QuestionTestActivity.class).setup().get();
        ViewGroup shown = (ViewGroup) test.findViewById(R.id.question_wrapper);
        ((EditText) test.findViewById(R.id.input_search)).setText("104");
        test.findViewById(R.id.btn_right).performClick();
        // Question 104 exists, so one question view is added.
        assertTrue(waitFor(() -> shown.getChildCount() == 1));

        ((EditText) test.findViewById(R.id.input_search)).setText("999");
        test.findViewById(R.id.btn_right).performClick();
        // No question has id 999, so the screen reports the failure in a toast.
        assertTrue(waitFor(() -> "题目获取失败，请检查id是否正确".equals(ShadowToast.getTextOfLatestToast())));
    }

    // ------------------------------------------------------------------ helpers

    private static final SimpleDateFormat SHOWN = new SimpleDateFormat("MM月dd日 HH:mm");

    private void submitSubjective() throws Exception {
        // The answer image points at the test server's own storage.
        String image = TestServer.host + "/storage/answers/a.jpg";
        api(student, "POST", "submit_answer", "{\"pid\":2,\"answer_records\":[{\"qid\":103,\"img_urls\":[\"" + image
                + "\"]},{\"qid\":105,\"img_urls\":[\"" + image + "\"]}]}");
    }

    /** The student's answer records of the subjective paper. */
    private JsonArray records() throws Exception {
        // The student's answer forms in group 1; paper 2 is the subjective one.
        for (JsonElement form : api(student, "GET", "my_group_answers/1", null).getAsJsonArray()) {
            if (form.getAsJsonObject().get("paper_id").getAsLong() == 2) {
                return form.getAsJsonObject().getAsJsonArray("answer_records");
            }
        }
        // Thrown when the student has no answer form for paper 2.
        throw new AssertionError("no answers");
    }

    /** The teacher's three tabs of the subjective paper, the appeals tab visited so that it loads too. */
    private TGroupPaperFormsSubActivity reviewSubjective(int appeals) throws Exception {
        TGroupPaperFormsSubActivity forms = Robolectric.buildActivity(TGroupPaperFormsSubActivity.class,
                new Intent().putExtra("paper_info", paper(teacher, 1, 2))).setup().get();
        // Tab 0 lists two submissions and tab 1 the one ungraded.
        assertTrue(waitFor(() -> list(forms, 0).getAdapter().getCount() == 2 && list(forms, 1).getAdapter().getCount() == 1));
        ((ViewPager) forms.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Tab 2 is checked only after the pager has moved there.
        assertTrue(waitFor(() -> list(forms, 2).getAdapter().getCount() == appeals));
        return forms;
    }

    private static ListView list(TGroupPaperFormsSubActivity forms, int tab) {
        // Each page view holds its own ListView, looked up by the shared listview id.
        return (ListView) ((View) TGroupPaperFormsSubActivity.getPageViews(forms).get(tab)).findViewById(R.id.listview);
    }

    /** The group as the user's group list hands it on. */
    private static GroupModel group(String token, long gid) throws Exception {
        // The group JSON is turned into a GroupModel, the same object the app puts in group_info.
        for (JsonElement e : api(token, "GET", "followed_groups", null).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsLong() == gid) {
                return new Gson().fromJson(e, GroupModel.class);
            }
        }
        throw new AssertionError("no group " + gid);
    }

    /** The paper as the teacher's group paper list hands it on. */
    static PaperModel paper(String teacher, long gid, long pid) throws Exception {
        // Looked up by id in the teacher's paper list of the group.
        for (JsonElement e : api(teacher, "GET", "group_papers/" + gid, null).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsLong() == pid) {
                return new Gson().fromJson(e, PaperModel.class);
            }
        }
        throw new AssertionError("no paper " + pid);
    }

    static JsonObject paperJson(String teacher, long gid, String name) throws Exception {
        // Looked up by name: the first paper with that name wins, so tests give each new paper a
        // name of its own.
        for (JsonElement e : api(teacher, "GET", "group_papers/" + gid, null).getAsJsonArray()) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no paper " + name);
    }

    /** The paper's row in the group's paper list as the student sees it in the group. */
    private View studentPaperRow(String name) throws Exception {
        // Switches the static session to the student, so later activities in the same test act as
        // the student.
        signIn(student);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("group_info", group(student, 1))).setup().get();
        // Page 0 of the group screen is its paper list.
        ListView papers = (ListView) ((View) GroupDetailActivity.getPages(detail).get(0)).findViewById(R.id.listview);
        View[] found = new View[1];
        assertTrue(waitFor(() -> {
            for (int i = 0; i < papers.getAdapter().getCount(); i++) {
                found[0] = row(papers, i);
                // endsWith because the name field may show more text before the paper's name.
                if (text(found[0], R.id.name).endsWith(name)) {
                    return true;
                }
            }
            return false;
        }));
        // found[0] holds the row that matched when the wait ended.
        return found[0];
    }

    /** The session and the user the home screen loads, as the app holds them. */
    static void signIn(String token) throws Exception {
        // The token is set before self_info is loaded so the app's session and user match.
        AppApplication.userToken = token;
        AppApplication.userInfo = new Gson().fromJson(api(token, "GET", "self_info", null), UserInfoModel.class);
    }

    static Calendar inDays(int days, int hour, int minute) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, days);
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        return when;
    }

    /** Opens the date dialog of the field, picks day and time and confirms. */
    static void pickDate(TextView field, Calendar when) {
        // The click opens the field's date dialog, which is then the latest alert dialog.
        field.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) dialog.findViewById(R.id.datepicker)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        TimePicker time = (TimePicker) dialog.findViewById(R.id.timepicker);
        // Hour and minute are set separately on the time picker.
        time.setHour(when.get(Calendar.HOUR_OF_DAY));
        time.setMinute(when.get(Calendar.MINUTE));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Ten milliseconds of looper time let the dialog's result reach the field.
        advance(10);
    }

    /** Clicks the view that shows the text (rows whose click is set in the layout). */
    static void clickText(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches the label against view text, which finds rows whose click
        // handler is set in the layout.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // The first match is clicked; with no match get(0) throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    /** Calls the server with the given session and answers the envelope's detail. */
    private static JsonElement api(String token, String method, String path, String body) throws Exception {
        // Paths are given relative to /api/v1/.
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.host + "/api/v1/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("W-AUTH-TOKEN", token);
        // A null body sends none, as the GET calls do; an empty string would still open the output
        // stream.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        JsonObject envelope = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
        // A non-zero status fails the test, showing the whole envelope as the message.
        assertEquals(envelope.toString(), 0, envelope.get("status").getAsInt());
        // Callers turn detail into an array or an object as the path returns it.
        return envelope.get("detail");
    }

    private static View row(ListView list, int position) {
        // A fresh row is built each time, with no view to reuse.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds (at most ten seconds), then two more seconds of
     * its clock so that started scrolls and delayed refreshes are over.
     */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds of real time bound the wait.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // 50 ms of looper time run before each check.
            advance(50);
            if (condition.call()) {
                // Two more seconds let started scrolls and delayed refreshes end before the caller
                // goes on.
                advance(2000);
                return true;
            }
            // A real pause gives the server's threads time to answer.
            Thread.sleep(10);
        }
        // false makes the callers' assertTrue fail.
        return false;
    }

    /** Moves the main looper's clock a millisecond at a time: the pull-to-refresh scroller reposts itself until its time is up. */
    private static void advance(int millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < millis; i++) {
            // Up to 20 due tasks are run per millisecond; reposting tasks would keep an unbounded
            // loop from ever ending.
            for (int k = 0; k < 20 && !looper.isIdle(); k++) {
                looper.runOneTask();
            }
            // Under Robolectric this moves the main looper's clock by 1 ms, so advance(10) runs
            // ten milliseconds of device time.
            SystemClock.sleep(1);
        }
    }
}
