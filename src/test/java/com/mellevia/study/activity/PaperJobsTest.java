/*
 * Robolectric tests that drive a student's paper screens against the test server. setUp restarts
 * the server, clears three static singletons and logs in three users, keeping their tokens. Each
 * test first shapes server state directly over HTTP with api() (submitting answers, closing papers
 * with dead_submit, grading), then builds activities. It clicks list rows and buttons, and takes
 * the intent each click started to build the next activity. waitFor pumps the main looper until a
 * UI condition holds, and settle lets refresh animations end before rows are tapped.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.tools.AnswerCardDialog;
import com.android.tools.AnswerRecordManager;
import com.android.tools.DeviceHelper;
import com.android.tools.ExerciseTextLayout;
import com.android.tools.RedTipGroupManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellevia.study.AppApplication;
import com.mellevia.study.MediaScanner;
import com.mellevia.study.TestServer;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27 to J34: a student's papers, answered, marked, peer-reviewed and appealed against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PaperJobsTest {
    /**
     * Phone number of a third user, so that paper 2 has two submissions and a peer review can be
     * assigned both ways.
     */
    private static final String CLASSMATE = "13800000003";
    /**
     * Auth tokens returned by TestServer.login; api() sends them as the W-AUTH-TOKEN header.
     */
    private String teacher;
    private String classmate;
    private String student;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so answers, reviews and appeals made by one test are not seen
        // by the next.
        TestServer.start();
        // Each of these classes keeps an object in a static field named instance; setting it to
        // null drops whatever an earlier test in the same JVM left there.
        for (Class<?> singleton : new Class<?>[]{AnswerRecordManager.class, RedTipGroupManager.class, AnswerCardDialog.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The student logs in last; the tests then act as the student on the app side.
        teacher = TestServer.login(TestServer.TEACHER);
        classmate = TestServer.login(CLASSMATE);
        student = TestServer.login(TestServer.STUDENT);
    }

    // ---------------------------------------------------------------- J27, J28

    @Test
    public void unsubmittedAndUnevaluatedTabsListMyOpenPapers() throws Exception {
        // The student submits paper 2 and the teacher closes it. After that, paper 1 alone is
        // unsubmitted (count 1), and paper 2 is the only row on the unevaluated tab.
        submitSubjective(student);
        api(teacher, "dead_submit/2", null);
        MainStudentActivity home = home();
        // Tab index 1 of the home pager is the unsubmitted list; index 0 is the groups list used
        // by group().
        ListView unsubmitted = list(MainStudentActivity.getTabViews(home).get(1));
        assertTrue(waitFor(() -> unsubmitted.getAdapter().getCount() == 1));
        assertEquals("未提交", text(row(unsubmitted, 0), R.id.submit_count));
        Intent answer = tap(home, unsubmitted, 0);
        assertEquals(ExercisesAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // The extra key "anwser" set to true and subjective set to false open paper 1 for
        // answering as an objective paper.
        assertTrue(answer.getBooleanExtra("anwser", false));
        assertFalse(answer.getBooleanExtra("subjective", true));
        assertEquals(1, answer.getLongExtra("pid", 0));

        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(2);
        ListView unevaluated = list(MainStudentActivity.getTabViews(home).get(2));
        assertTrue(waitFor(() -> unevaluated.getAdapter().getCount() == 1));
        assertEquals("待互评", text(row(unevaluated, 0), R.id.eva_count));
        Intent card = tap(home, unevaluated, 0);
        assertEquals(PaperReviewCardActivity.class.getName(), card.getComponent().getClassName());
        // aid is the server id of the student's answer form for paper 2, which myAnswerId reads
        // from my_group_answers.
        assertEquals(myAnswerId(2), card.getLongExtra("aid", 0));
    }

    @Test
    public void groupPapersShowMyStatusAndScore() throws Exception {
        // Option ids chosen: 1012 for 101, 1021 and 1023 for 102, and 1041 for 104. Two of the
        // three are right, so the card shows 2/3 = 66.7%.
        api(student, "submit_answer", "{\"pid\":1,\"answer_records\":[{\"qid\":101,\"content\":\"[1012]\"},"
                + "{\"qid\":102,\"content\":\"[1021,1023]\"},{\"qid\":104,\"content\":\"[1041]\"}]}");
        // Both papers are closed: paper 1 then shows as done with its score, and paper 2 as closed
        // without a submission.
        api(teacher, "dead_submit/1", null);
        api(teacher, "dead_submit/2", null);
        GroupDetailActivity group = group(home());
        ListView papers = list(GroupDetailActivity.getPages(group).get(0));
        // Rows are found by paper id, since the test does not rely on the order the list uses.
        View objective = row(papers, position(papers, 1));
        assertEquals("完成", text(objective, R.id.submit_count));
        assertEquals("正确率：66.7%", text(objective, R.id.final_score));
        Intent card = tap(group, papers, position(papers, 1));
        assertEquals(PaperReviewCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(myAnswerId(1), card.getLongExtra("aid", 0));

        assertEquals("已截止未提交", text(row(papers, position(papers, 2)), R.id.submit_count));
        // The card of a paper missed before its deadline shows only an explanatory message in
        // detail_info.
        PaperReviewCardActivity missed = Robolectric.buildActivity(PaperReviewCardActivity.class, tap(group, papers, position(papers, 2))).setup().get();
        assertEquals("截止日期内未提交作业，具体解决方式请联系负责老师", text(missed, R.id.detail_info));
    }

    // ---------------------------------------------------------------- J29, J30

    @Test
    public void objectivePaperAnsweredFromDraftsSubmittedAndMarked() throws Exception {
        MainStudentActivity home = home();
        ListView unsubmitted = list(MainStudentActivity.getTabViews(home).get(1));
        // With no setup, both papers are still open, so the list holds two rows.
        assertTrue(waitFor(() -> unsubmitted.getAdapter().getCount() == 2));
        Intent answer = tap(home, unsubmitted, position(unsubmitted, 1));
        ActivityController<ExercisesAnswerActivity> first = Robolectric.buildActivity(ExercisesAnswerActivity.class, answer).setup();
        // Four pages for three questions, as the 1/3 title shows.
        ViewPager pager = pager(first.get(), 4);
        assertEquals("1/3", text(first.get(), R.id.title));
        // Option index 1 of question 101 is stored as its option id, giving the draft "[1012]"
        // checked below.
        choose(pager, 101, 1);
        // Destroying the first activity and then reading AnswerRecordManager shows the choice was
        // kept as a draft. The second activity, built from the same intent, starts from that
        // draft.
        first.pause().stop().destroy();
        assertEquals("[1012]", AnswerRecordManager.getInstance(home).getAnswerRecord(1L, 101L).getContent());

        ExercisesAnswerActivity exercises = Robolectric.buildActivity(ExercisesAnswerActivity.class, answer).setup().get();
        pager = pager(exercises, 4);
        // choose only finds questions on pages the ViewPager has created, so the page is selected
        // first, and waitFor(() -> true) lets it lay out.
        pager.setCurrentItem(1);
        waitFor(() -> true);
        // Indexes 0 and 2 become the ids 1021 and 1023, the same answer as submitted by api in
        // groupPapersShowMyStatusAndScore.
        choose(pager, 102, 0, 2);
        // onRightClick opens the answer card, whose title is checked next.
        exercises.onRightClick(null);
        waitFor(() -> true);
        assertEquals("答题卡", text(exercises, R.id.title));
        exercises.findViewById(R.id.paper_create).performClick();
        // Submitting is refused while question 104 is still blank.
        assertTrue(waitFor(() -> "必须完成所有作答才能提交".equals(ShadowToast.getTextOfLatestToast())));

        pager.setCurrentItem(2);
        waitFor(() -> true);
        choose(pager, 104, 0);
        exercises.onRightClick(null);
        waitFor(() -> true);
        exercises.findViewById(R.id.paper_create).performClick();
        // Once every question has an answer, submitting finishes the activity, and the draft of
        // 101 is cleared, as the next assertion shows.
        assertTrue(waitFor(exercises::isFinishing));
        assertNull(AnswerRecordManager.getInstance(home).getAnswerRecord(1L, 101L).getContent());

        api(teacher, "dead_submit/1", null);
        GroupDetailActivity group = group(home);
        ListView papers = list(GroupDetailActivity.getPages(group).get(0));
        PaperReviewCardActivity card = Robolectric.buildActivity(PaperReviewCardActivity.class, tap(group, papers, position(papers, 1))).setup().get();
        assertTrue(waitFor(() -> PaperReviewCardActivity.getCardAdapter(card).getCount() == 3));
        // Each cell's accuracy view takes a right or wrong image as its background. The resource
        // id it was made from tells the mark: the answers given are right, right and wrong.
        int[] marks = new int[3];
        for (int i = 0; i < 3; i++) {
            View cell = PaperReviewCardActivity.getCardAdapter(card).getView(i, null, PaperReviewCardActivity.getQuestionGrid(card));
            marks[i] = shadowOf(cell.findViewById(R.id.accuracy).getBackground()).getCreatedFromResId();
        }
        assertEquals(R.mipmap.option_btn_true_normal, marks[0]);
        assertEquals(R.mipmap.option_btn_true_normal, marks[1]);
        assertEquals(R.mipmap.option_btn_false_normal, marks[2]);
    }

    @Test
    public void subjectivePaperAnsweredWithPhotos() throws Exception {
        // The subjective paper has two questions, hence three pages.
        ExercisesAnswerActivity exercises = subjectivePaper();
        ViewPager pager = pager(exercises, 3);
        assertEquals("作答", text(exercises, R.id.subj_answer));
        // The first question gets a cropped photo and the second an uncropped one; submitting
        // between the two is refused, as the first refusal toast shows.
        String cropped = photo(exercises, true);
        exercises.onRightClick(null);
        waitFor(() -> true);
        exercises.findViewById(R.id.paper_create).performClick();
        assertTrue(waitFor(() -> "必须完成所有作答才能提交".equals(ShadowToast.getTextOfLatestToast())));

        pager.setCurrentItem(1);
        waitFor(() -> true);
        String taken = photo(exercises, false);
        exercises.onRightClick(null);
        waitFor(() -> true);
        exercises.findViewById(R.id.paper_create).performClick();
        assertTrue(waitFor(exercises::isFinishing));

        // The server stores img_urls as a string holding a JSON array, so each record is compared
        // with the one URL photo() read back.
        JsonObject mine = api(student, "answer_detail/" + myAnswerId(2), null).getAsJsonObject();
        assertEquals("[\"" + cropped + "\"]", mine.getAsJsonArray("answer_records").get(0).getAsJsonObject().get("img_urls").getAsString());
        assertEquals("[\"" + taken + "\"]", mine.getAsJsonArray("answer_records").get(1).getAsJsonObject().get("img_urls").getAsString());
        // The uploaded URL is fetched from the test server, to check that a JPEG with a non-empty
        // body was stored.
        HttpURLConnection stored = (HttpURLConnection) new URL(cropped).openConnection();
        assertEquals("image/jpeg", stored.getContentType());
        assertTrue(stored.getInputStream().read(new byte[64]) > 0);
    }

    @Test
    public void answerPhotoThatFailsToUploadClosesTheLoadingDialog() throws Exception {
        ExercisesAnswerActivity exercises = subjectivePaper();
        pager(exercises, 3);
        RecyclerView photos = answerCard(exercises);
        // The last child of the photo list is the one that starts the camera, as in photo().
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(exercises).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64x48 JPEG is written where the camera intent asked, so the activity finds an image
        // when the result arrives.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        // The server is stopped before the result is delivered, so the upload that follows cannot
        // succeed.
        TestServer.stop();
        shadowOf(exercises).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The negative button skips cropping, so the upload starts at once.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !loading.isShowing()));
        // The loading dialog closed, and the list still has just its single item, so no photo was
        // added.
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- J31 to J34

    @Test
    public void myAnswerCardResultsAndPhotos() throws Exception {
        // Both students submit paper 2 with a photo, and the teacher closes it. The classmate then
        // scores the student's two questions 4 and 3, which the card shows as 4.0 and 3.0.
        String photo = submitSubjective(student);
        submitSubjective(classmate);
        api(teacher, "dead_submit/2", null);
        gradeAsClassmate(4, 3);
        PaperReviewCardActivity card = myCard(home());
        assertTrue(waitFor(() -> PaperReviewCardActivity.getCardAdapter(card).getCount() == 2));
        GridView grid = PaperReviewCardActivity.getQuestionGrid(card);
        assertEquals("4.0分", text(grid.getAdapter().getView(0, null, grid), R.id.accuracy));
        assertEquals("3.0分", text(grid.getAdapter().getView(1, null, grid), R.id.accuracy));

        // Clicking the second cell opens the answer at page index 1, hence the 2/2 title.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
        ExercisesAnswerActivity answer = Robolectric.buildActivity(ExercisesAnswerActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        assertEquals(1, pager(answer, 3).getCurrentItem());
        assertEquals("2/2", text(answer, R.id.title));
        assertEquals("查看以往作答", text(answer, R.id.subj_answer));
        RecyclerView photos = answerCard(answer);
        assertEquals(1, photos.getAdapter().getItemCount());
        photos.getChildAt(0).performClick();
        Intent viewer = shadowOf(answer).getNextStartedActivity();
        // The viewer receives the list of photo URLs of that answer, here the one submitted.
        assertEquals(Arrays.asList(photo), viewer.getStringArrayListExtra("data"));
        PhotoViewerActivity photoViewer = Robolectric.buildActivity(PhotoViewerActivity.class, viewer).setup().get();
        assertEquals("1/1", text(photoViewer, R.id.title));
    }

    @Test
    public void peerReviewOfAClassmatesAnswer() throws Exception {
        submitSubjective(student);
        submitSubjective(classmate);
        api(teacher, "dead_submit/2", null);
        PaperReviewCardActivity card = myCard(home());
        // eva_start reads this label while the student's own review is still to do, and the other
        // label after it, as checked below.
        assertTrue(waitFor(() -> "开始互评".equals(text(card, R.id.eva_start))));
        card.findViewById(R.id.eva_start).performClick();
        ExercisesAnswerActivity eva = Robolectric.buildActivity(ExercisesAnswerActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        ViewPager pager = pager(eva, 3);
        assertEquals("互评", text(eva, R.id.subj_answer));
        // The student scores the classmate's two questions 4 and 5, so the classmate's final_score
        // becomes 4 + 5 = 9.0.
        score(eva, R.id.score_4);
        pager.setCurrentItem(1);
        waitFor(() -> true);
        score(eva, R.id.score_5);
        eva.onRightClick(null);
        waitFor(() -> true);
        // In a review session the submit button on the answer card carries the review label.
        assertEquals("提交互评", text(eva, R.id.paper_create));
        eva.findViewById(R.id.paper_create).performClick();
        assertTrue(waitFor(eva::isFinishing));
        assertTrue(waitFor(() -> "查看互评".equals(text(card, R.id.eva_start))));
        JsonObject theirs = api(classmate, "my_group_answers/1", null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(9.0, theirs.get("final_score").getAsDouble(), 0.001);
    }

    @Test
    public void appealAScore() throws Exception {
        submitSubjective(student);
        submitSubjective(classmate);
        api(teacher, "dead_submit/2", null);
        // The low score of 1 on the second question is the one appealed; the teacher later sets it
        // to 5.
        gradeAsClassmate(4, 1);
        PaperReviewCardActivity card = myCard(home());
        assertTrue(waitFor(() -> PaperReviewCardActivity.getCardAdapter(card).getCount() == 2));
        GridView grid = PaperReviewCardActivity.getQuestionGrid(card);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
        ExercisesAnswerActivity answer = Robolectric.buildActivity(ExercisesAnswerActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        pager(answer, 3);
        answerCard(answer);
        Dialog dialog = ExercisesAnswerActivity.getAnswerCardDialog(answer);
        TextView appeal = (TextView) dialog.findViewById(R.id.score_appeal);
        // The appeal area of the answer card dialog is visible for this graded answer; the click
        // then asks for confirmation.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.appeal_wrapper).getVisibility());
        appeal.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "申诉已提交,请等待老师处理".equals(ShadowToast.getTextOfLatestToast())));
        // After confirming, the appeal button shows its pending text.
        assertEquals("申诉\n处理中", appeal.getText().toString());

        // The appeal's id is read from the second record of the student's answer detail, since
        // t_handle_appeal needs it.
        JsonObject record = api(student, "answer_detail/" + myAnswerId(2), null).getAsJsonObject().getAsJsonArray("answer_records").get(1).getAsJsonObject();
        api(teacher, "t_handle_appeal", "{\"appeal_id\":" + record.getAsJsonObject("appeal_record").get("id") + ",\"score\":5}");
        // A new card built from the same intent loads its scores again from the server, now
        // showing the regraded 5.0.
        PaperReviewCardActivity again = Robolectric.buildActivity(PaperReviewCardActivity.class, card.getIntent()).setup().get();
        assertTrue(waitFor(() -> PaperReviewCardActivity.getCardAdapter(again).getCount() == 2));
        GridView regraded = PaperReviewCardActivity.getQuestionGrid(again);
        assertEquals("5.0分", text(regraded.getAdapter().getView(1, null, regraded), R.id.accuracy));
    }

    @Test
    public void reportAnErrorInAQuestion() throws Exception {
        // With this preference set to true, the answer screen is expected to show the correct_b
        // button.
        DeviceHelper.putBooleanPref(RuntimeEnvironment.getApplication(), "com.pingshifen.student.pageCorrect", true);
        MainStudentActivity home = home();
        ListView unsubmitted = list(MainStudentActivity.getTabViews(home).get(1));
        assertTrue(waitFor(() -> unsubmitted.getAdapter().getCount() == 2));
        ExercisesAnswerActivity exercises = Robolectric.buildActivity(ExercisesAnswerActivity.class, tap(home, unsubmitted, position(unsubmitted, 1))).setup().get();
        pager(exercises, 4);
        assertEquals(View.VISIBLE, exercises.findViewById(R.id.correct_b).getVisibility());
        exercises.findViewById(R.id.correct_b).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "上报成功!我们会尽快解决此问题,感谢您的支持!".equals(ShadowToast.getTextOfLatestToast())));
    }

    // ---------------------------------------------------------------- helpers

    /** Answers the shown subjective question with a photo: camera, crop or not, upload; returns the URL the upload stored it at. */
    /** Opens the subjective paper from the unsubmitted tab, on a device with its SD card in for the camera. */
    private static ExercisesAnswerActivity subjectivePaper() throws Exception {
        // The camera flow needs mounted external storage. The MediaScanner provider is registered
        // under the MediaStore authority for it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        MainStudentActivity home = home();
        ListView unsubmitted = list(MainStudentActivity.getTabViews(home).get(1));
        assertTrue(waitFor(() -> unsubmitted.getAdapter().getCount() == 2));
        // Paper 2 is the subjective one, so its row is found by id.
        return Robolectric.buildActivity(ExercisesAnswerActivity.class, tap(home, unsubmitted, position(unsubmitted, 2))).setup().get();
    }

    /**
     * Taps the last photo cell and checks a capture intent was started. It writes a 64x48 JPEG to
     * that intent's EXTRA_OUTPUT path and returns RESULT_OK. The dialog's positive button asks for
     * a crop, answered as a CROP intent on the same output; the negative button uploads the image
     * as is. It then waits for the list to reach two items and reads the first image URL of the
     * shown question's answer record.
     */
    private static String photo(ExercisesAnswerActivity exercises, boolean crop) throws Exception {
        RecyclerView photos = answerCard(exercises);
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(exercises).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(exercises).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(crop ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        if (crop) {
            ShadowActivity.IntentForResult cropping = shadowOf(exercises).getNextStartedActivityForResult();
            assertEquals("com.android.camera.action.CROP", cropping.intent.getAction());
            assertEquals(output, cropping.intent.getParcelableExtra("output"));
            shadowOf(exercises).receiveResult(cropping.intent, Activity.RESULT_OK, null);
        }
        assertTrue(waitFor(() -> photos.getAdapter().getItemCount() == 2));
        ExercisesAnswerActivity.getAnswerCardDialog(exercises).dismiss();
        waitFor(() -> true);
        int page = ((ViewPager) exercises.findViewById(R.id.view_pager)).getCurrentItem();
        // The URL is read from the answer record of the current page, the question the photo was
        // taken for.
        return ExercisesAnswerActivity.getExercisesAdapter(exercises).getExercise(page).getQVo().getAnswerRecord().getImgUrls().get(0);
    }

    /**
     * Waits until the user info has loaded and the groups tab has rows, then lets its refresh
     * animation finish so taps land on a still list.
     */
    private static MainStudentActivity home() throws Exception {
        MainStudentActivity home = Robolectric.buildActivity(MainStudentActivity.class).setup().get();
        assertTrue(waitFor(() -> AppApplication.userInfo != null && list(MainStudentActivity.getTabViews(home).get(0)).getAdapter().getCount() > 0));
        settle();
        return home;
    }

    /**
     * Scans the groups list for the group with id 1, opens it, and waits until its papers page
     * lists two papers.
     */
    private static GroupDetailActivity group(MainStudentActivity home) throws Exception {
        ListView groups = list(MainStudentActivity.getTabViews(home).get(0));
        int position = 0;
        while (((GroupModel) groups.getAdapter().getItem(position)).getId() != 1) {
            position++;
        }
        GroupDetailActivity group = Robolectric.buildActivity(GroupDetailActivity.class, tap(home, groups, position)).setup().get();
        assertTrue(waitFor(() -> list(GroupDetailActivity.getPages(group).get(0)).getAdapter().getCount() == 2));
        settle();
        return group;
    }

    /**
     * Tab and page objects are views that each hold a ListView with id listview.
     */
    private static ListView list(Object page) {
        return (ListView) ((View) page).findViewById(R.id.listview);
    }

    /**
     * Builds a new row view from the adapter rather than reading an on-screen child, so rows that
     * are not laid out can still be read and tapped.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns the index of the row whose PaperModel has this id, and fails the test if no row has
     * it.
     */
    private static int position(ListView list, long paperId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PaperModel) list.getAdapter().getItem(i)).getId() == paperId) {
                return i;
            }
        }
        throw new AssertionError("paper " + paperId + " not listed");
    }

    /**
     * Clicks the row, then returns the intent that the click made the activity start.
     */
    private static Intent tap(Activity activity, ListView list, int position) {
        list.performItemClick(row(list, position), position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, so any view of the activity is found by id.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Waits until the pager's adapter reports the expected page count, then runs one more looper
     * pass so the first pages get created.
     */
    private static ViewPager pager(ExercisesAnswerActivity exercises, int pages) throws Exception {
        ViewPager pager = (ViewPager) exercises.findViewById(R.id.view_pager);
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == pages));
        waitFor(() -> true);
        return pager;
    }

    /** Taps the given options of question qid where its page drew them, as a finger would. */
    @SuppressWarnings("unchecked")
    private static void choose(ViewGroup pager, long qid, int... options) throws Exception {
        // Only pages the ViewPager has created are children, so question qid must be on the
        // current page or next to it. A page is matched by its ExerciseTextLayout tag.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getTag() instanceof ExerciseTextLayout && ((ExerciseTextLayout) page.getTag()).exercise.getId() == qid) {
                View question = ((ScrollView) page).getChildAt(0);
                // The question is drawn onto a 720x1280 bitmap, as the screen would, before its
                // private optionRects map is read.
                question.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
                Field field = question.getClass().getDeclaredField("optionRects");
                field.setAccessible(true);
                // The map's keys are option indexes, the same numbers passed in options.
                Map<Integer, Rect> rects = (Map<Integer, Rect>) field.get(question);
                for (int option : options) {
                    Rect r = rects.get(option);
                    long t = SystemClock.uptimeMillis();
                    // A DOWN and then an UP at the centre of the option's rect make one tap on
                    // that option.
                    question.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
                    question.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
                }
                return;
            }
        }
        throw new AssertionError("no page shows question " + qid);
    }

    /** Answers the subjective paper through the server as the holder of token; returns the photo URL it gave. */
    private static String submitSubjective(String token) throws Exception {
        // A photo URL on the test server named after the token, so each user's answer has its own
        // image URL.
        String photo = TestServer.host + "/storage/wjnx-draft/" + token + ".jpg";
        api(token, "submit_answer", "{\"pid\":2,\"answer_records\":[{\"qid\":103,\"img_urls\":[\"" + photo + "\"]},"
                + "{\"qid\":105,\"img_urls\":[\"" + photo + "\"]}]}");
        return photo;
    }

    /** The classmate takes the peer review the server assigns (my answer) and scores its questions. */
    private void gradeAsClassmate(int... scores) throws Exception {
        // my_eva_record/2 gives the classmate's review task for paper 2. Its answer_form_id names
        // the answer under review, whose records are read to get the ids to score.
        JsonObject task = api(classmate, "my_eva_record/2", null).getAsJsonObject();
        JsonArray records = api(classmate, "answer_detail/" + task.get("answer_form_id"), null).getAsJsonObject().getAsJsonArray("answer_records");
        JsonArray scored = new JsonArray();
        // Scores are paired with records in order; for example, gradeAsClassmate(4, 3) gives the
        // first record 4 and the second 3.
        for (int i = 0; i < scores.length; i++) {
            JsonObject score = new JsonObject();
            score.add("id", records.get(i).getAsJsonObject().get("id"));
            score.addProperty("score", scores[i]);
            scored.add(score);
        }
        api(classmate, "submit_evaluat", "{\"eid\":" + task.get("id") + ",\"score_records\":" + scored + "}");
    }

    /** My answer card, opened from the unevaluated tab. */
    private static PaperReviewCardActivity myCard(MainStudentActivity home) throws Exception {
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The tab holds the student's paper 2 after the setup each caller does. settle lets the
        // refresh animation end before the row is tapped.
        ListView unevaluated = list(MainStudentActivity.getTabViews(home).get(2));
        assertTrue(waitFor(() -> unevaluated.getAdapter().getCount() == 1));
        settle();
        return Robolectric.buildActivity(PaperReviewCardActivity.class, tap(home, unevaluated, 0)).setup().get();
    }

    /** Opens the answer card dialog of the shown question; returns its photo list once laid out. */
    private static RecyclerView answerCard(ExercisesAnswerActivity exercises) throws Exception {
        // Tapping subj_answer opens the answer card dialog. The wait ends once the RecyclerView
        // has one child per item, so callers can use getChildAt.
        exercises.findViewById(R.id.subj_answer).performClick();
        RecyclerView photos = (RecyclerView) ExercisesAnswerActivity.getAnswerCardDialog(exercises).findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> photos.getChildCount() == photos.getAdapter().getItemCount()));
        return photos;
    }

    /** Gives the shown question a peer-review score in its answer card dialog. */
    private static void score(ExercisesAnswerActivity eva, int scoreView) throws Exception {
        answerCard(eva);
        Dialog dialog = ExercisesAnswerActivity.getAnswerCardDialog(eva);
        // A score view is clicked inside the dialog, then the dialog is closed so the pager can
        // move to the next question.
        dialog.findViewById(scoreView).performClick();
        dialog.dismiss();
        waitFor(() -> true);
    }

    /**
     * Finds the student's answer form for the paper among the forms of group 1, and fails the test
     * if there is none.
     */
    private long myAnswerId(long paperId) throws Exception {
        for (JsonElement form : api(student, "my_group_answers/1", null).getAsJsonArray()) {
            if (form.getAsJsonObject().get("paper_id").getAsLong() == paperId) {
                return form.getAsJsonObject().get("id").getAsLong();
            }
        }
        throw new AssertionError("no answer to paper " + paperId);
    }

    /** Calls the server as the holder of token (a JSON body makes it a POST) and returns the detail of a success. */
    private static JsonElement api(String token, String path, String json) throws Exception {
        // Paths are relative to /api/v1/ on the test server.
        HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.host + "/api/v1/" + path).openConnection();
        connection.setRequestProperty("W-AUTH-TOKEN", token);
        if (json != null) {
            // Setting doOutput and writing the body makes HttpURLConnection send a POST; a null
            // body leaves it a GET.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
        }
        JsonObject body = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
        // Every call must report status 0, and the whole body is used as the failure message.
        assertEquals(body.toString(), 0, body.get("status").getAsInt());
        return body.get("detail");
    }

    /**
     * Runs the main looper task by task, its clock a millisecond further each time (the pull-to-refresh
     * scroller reposts itself until its time is up), until the condition holds; at most ten seconds.
     */
    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Each round runs up to 500 queued main-looper tasks, moving Robolectric's clock 1 ms
        // after each, then checks the condition. It gives up after 10 s of real time, and callers
        // assert the result where it matters. With the condition () -> true it is a single pass
        // that runs whatever is pending.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            for (int i = 0; i < 500 && !looper.isIdle(); i++) {
                looper.runOneTask();
                SystemClock.sleep(1);
            }
            if (condition.call()) {
                return true;
            }
            // Moving the clock 20 ms between rounds makes delayed posts come due even when no task
            // ran.
            SystemClock.sleep(20);
        }
        return false;
    }

    /** Lets the refresh frames finish their scrolls (1.5 s least loading time, then the way back). */
    private static void settle() throws Exception {
        // The goal is 3000 ms of looper clock. Each round moves the clock at least 20 ms, so it
        // takes at most 3000 / 20 = 150 rounds, and fewer when tasks run.
        long end = SystemClock.uptimeMillis() + 3000;
        waitFor(() -> SystemClock.uptimeMillis() >= end);
    }
}
