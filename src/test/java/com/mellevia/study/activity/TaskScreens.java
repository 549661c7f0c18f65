package com.mellevia.study.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellevia.study.AppApplication;
import com.mellevia.study.TestServer;
import com.mellevia.study.data.model.TaskListModel;
import com.pingshifen.student.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the task and money job tests share: the online-config values they set, opening the task screen, starting
 * the next screen from the Intent the app built, and waiting on the main looper while the server answers.
 */
final class TaskScreens {
    /** The online-config values these jobs read; AppConfig keeps them from test to test, so each test sets them. */
    private static final String[] SETTINGS = {"force_share_get_money=false", "force_share_win_task=false",
            "invite_enable=false", "get_money_count_alipay=[5,10,50]", "get_money_count_phone=[5,10,50]"};

    private final List<ActivityController<?>> started = new ArrayList<>();

    static String[] settings(String... extra) {
        String[] all = Arrays.copyOf(SETTINGS, SETTINGS.length + extra.length);
        System.arraycopy(extra, 0, all, SETTINGS.length, extra.length);
        return all;
    }

    /** Logs the user in and opens the task screen. */
    TaskActivity openTasks(String phone) throws Exception {
        TestServer.login(phone);
        return reopenTasks();
    }

    /** Opens the task screen as SettingActivity.onTaskClick does and waits for its tasks, balance and user. */
    TaskActivity reopenTasks() throws Exception {
        AppApplication.userInfo = null;
        final TaskActivity tasks = start(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
        Callable<Boolean> loaded = loaded(tasks);
        waitFor(() -> loaded.call() && TaskActivity.getAmountInfo(tasks) != null && AppApplication.userInfo != null);
        return tasks;
    }

    TaskDetailActivity openTask(TaskActivity tasks, int index, String name) throws Exception {
        ListView list = (ListView) tasks.findViewById(R.id.listview);
        assertEquals(name, ((TaskListModel) list.getAdapter().getItem(index)).getTask().getName());
        list.performItemClick(null, index, 0);
        return start(TaskDetailActivity.class, next(tasks));
    }

    static void submitTake(Activity take, int amountButton, String account) throws Exception {
        ((EditText) take.findViewById(R.id.input_account)).setText(account);
        ((RadioButton) take.findViewById(amountButton)).setChecked(true);
        clickText(take, "提交");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Confirms sending the edu-mail code and reads the code the server logged. */
    static String mailedCode(final Activity mail, String address) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            waitFor(() -> shadowOf(mail).peekNextStartedActivity() != null);
        } finally {
            System.setOut(stdout);
        }
        Matcher code = Pattern.compile(Pattern.quote(address) + ": (\\d+)").matcher(log.toString("UTF-8"));
        assertTrue(code.find());
        return code.group(1);
    }

    /**
     * Starts the activity once no animation runs (its setup idles the main looper at a standing clock), after
     * destroying the finished ones as the system would, so that their receivers no longer hear broadcasts.
     */
    <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        waitFor(() -> shadowOf(Looper.getMainLooper()).isIdle());
        for (ActivityController<?> controller : started) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Runs the main looper a frame (16 ms of device time) at a time until the condition holds, at most 10 s: the
     * pull-to-refresh header animates by reposting itself at once, which idle() at a standing clock never ends.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        do {
            assertTrue("timed out", System.currentTimeMillis() < end);
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            Thread.sleep(5);
        } while (!condition.call());
    }

    static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list has loaded and its pull-to-refresh header has stopped moving. */
    static Callable<Boolean> loaded(Activity activity) {
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        final PtrFrameLayout ptr = (PtrFrameLayout) activity.findViewById(R.id.material_style_ptr_frame);
        return () -> list.getAdapter().getCount() > 0 && !ptr.isRefreshing() && shadowOf(Looper.getMainLooper()).isIdle();
    }

    static void clickDialogButton(int which) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        waitFor(() -> true);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void clickText(Activity activity, final String text) {
        find(activity.getWindow().getDecorView(), TextView.class, text).performClick();
    }

    static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    /** The first view of the type (showing the text, if one is given) in the tree. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the server directly, for what other jobs would have done before. */
    static JsonObject api(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.host + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("W-AUTH-TOKEN", token);
        if (!body.isEmpty()) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
        assertEquals(answer.toString(), 0, answer.get("status").getAsInt());
        return answer;
    }
}
