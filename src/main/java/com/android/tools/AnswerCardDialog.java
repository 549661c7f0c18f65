/*
 * Dialog shown at the bottom of the screen for one exercise, with its answer images and, depending
 * on mode, score buttons, an appeal button and history photos. showFor keeps a single live
 * instance, the constructor builds the views from the exercise at the given pager position, and
 * showAtBottom displays it. The dialog edits that exercise's answer_record in place: score clicks
 * write evaScore, and in mode 0 a dismissal copies the selected image paths into it. The appeal
 * button leads through a confirm dialog to AppealConfirmListener, whose response listener calls
 * updateAppealState back on this dialog.
 */
package com.android.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mellevia.study.data.model.AnswerDetailModel;
import com.mellevia.study.data.model.AnswerRecordModel;
import com.mellevia.study.data.model.ExercisesModel;
import com.pingshifen.student.R;

import java.util.Set;

public class AnswerCardDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    /**
     * Also used as the request tag when AppealConfirmListener queues the appeal request.
     */
    static final String TAG = AnswerCardDialog.class.getName();
    /**
     * At most one dialog is held here. showFor dismisses the previous one, which also runs its
     * onDismiss save.
     */
    private static AnswerCardDialog instance = null;

    private View rootView;
    /**
     * Package-visible so the appeal listeners can show loading and toasts on it. It must be an
     * Activity, because the constructor casts it.
     */
    Context context;
    private Window window;
    // 0 keeps the answer images and shows history photos, 2 lets the score be picked, 3 hides the score
    private int mode;

    private ExercisesPagerAdapter controller;

    /**
     * Read by the appeal listeners, which attach the appeal record to its answer_record.
     */
    ExercisesModel exercises;
    private View scoreWrapper;
    private TextView scoreText0;
    private TextView scoreText1;
    private TextView scoreText2;
    private TextView scoreText3;
    private TextView scoreText4;
    private TextView scoreText5;
    private View appealWrapper;
    private TextView scoreAppealText;

    private RecyclerView answerRecyclerView;
    private AnswerImageAdapter answerAdapter;

    private int position;
    private View historyPhotoWrapper;
    private RecyclerView historyRecyclerView;
    private HistoryImageAdapter historyAdapter;
    /**
     * refreshHistory re-reads this same set object, so changes to it appear only after that call.
     */
    private Set<String> answeredSet;
    /**
     * May be null; the appeal button appears only when it is set and its TEvaFlag is 0.
     */
    private AnswerDetailModel detailModel;

    public AnswerCardDialog(Context context, int theme, ExercisesPagerAdapter controller, int position, int mode, AnswerDetailModel detailModel, Set<String> answeredSet) {
        super(context, theme);
        this.context = context;
        this.mode = mode;
        this.detailModel = detailModel;
        window = ((Activity) this.context).getWindow();
        this.controller = controller;
        this.position = position;
        // This must run before initViews, which reads exercises and its answer_record.
        exercises = this.controller.getExercise(position).getQVo();
        this.answeredSet = answeredSet;

        this.setContentView(R.layout.dialog_subj_answer_card);
        initViews();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Every dismissal goes through onDismiss, including back, outside touch and the dismiss in
        // showFor.
        setOnDismissListener(this);
    }

    /**
     * Builds the new dialog without showing it; the caller shows it, for example with
     * showAtBottom.
     */
    public static AnswerCardDialog showFor(Context context, ExercisesPagerAdapter controller, int position, int mode, AnswerDetailModel detailModel, Set<String> answeredSet) {
        if (null != instance) {
            instance.dismiss();
        }
        instance = new AnswerCardDialog(context, R.style.AppDialogTheme, controller, position, mode, detailModel, answeredSet);
        return instance;
    }

    /**
     * Stores score as a float, then paints the six buttons. The button equal to score gets white
     * text on a checked image. The rest get blue on the normal image when enable is true, or grey
     * on the disabled image when it is false. For example, score 3 with enable false gives button
     * 3 white on the disabled-checked image and the other five grey. A score outside 0 to 5 is
     * still stored but highlights no button.
     */
    private void updateScoreViews(int score, boolean enable) {
        exercises.answer_record.setEvaScore(score * 1.0f);

        int eColor1 = Color.rgb(0, 155, 255);
        int eColor2 = Color.rgb(204, 204, 204);
        int selectedColor = Color.rgb(255, 255, 255);
        scoreText0.setTextColor(score == 0 ? selectedColor : enable ? eColor1 : eColor2);
        scoreText1.setTextColor(score == 1 ? selectedColor : enable ? eColor1 : eColor2);
        scoreText2.setTextColor(score == 2 ? selectedColor : enable ? eColor1 : eColor2);
        scoreText3.setTextColor(score == 3 ? selectedColor : enable ? eColor1 : eColor2);
        scoreText4.setTextColor(score == 4 ? selectedColor : enable ? eColor1 : eColor2);
        scoreText5.setTextColor(score == 5 ? selectedColor : enable ? eColor1 : eColor2);

        int bg1 = enable ? R.mipmap.option_btn_single_normal : R.mipmap.option_btn_single_disable;
        int bg2 = enable ? R.mipmap.option_btn_single_checked : R.mipmap.option_btn_single_disable_checked;
        scoreText0.setBackgroundResource(score == 0 ? bg2 : bg1);
        scoreText1.setBackgroundResource(score == 1 ? bg2 : bg1);
        scoreText2.setBackgroundResource(score == 2 ? bg2 : bg1);
        scoreText3.setBackgroundResource(score == 3 ? bg2 : bg1);
        scoreText4.setBackgroundResource(score == 4 ? bg2 : bg1);
        scoreText5.setBackgroundResource(score == 5 ? bg2 : bg1);
    }

    private void initViews() {
        rootView = findViewById(R.id.root_view);
        scoreWrapper = findViewById(R.id.score_wrapper);

        // The score row shows only outside modes 0 and 3, only with a record, and only when a
        // score is set unless mode is 2. So mode 2 with no score shows six unselected buttons,
        // while the other modes hide the row.
        if (3 == mode
                || null == exercises.answer_record
                || (null == exercises.answer_record.getEvaScore()
                && 2 != mode)
                || 0 == mode) {
            scoreWrapper.setVisibility(View.GONE);
        } else {
            scoreText0 = findViewById(R.id.score_0);
            scoreText1 = findViewById(R.id.score_1);
            scoreText2 = findViewById(R.id.score_2);
            scoreText3 = findViewById(R.id.score_3);
            scoreText4 = findViewById(R.id.score_4);
            scoreText5 = findViewById(R.id.score_5);
            scoreWrapper.setVisibility(View.VISIBLE);
        }
        // The null check skips wiring when the row was hidden, because the score views were never
        // looked up then.
        if (2 == mode && null != scoreText0) {
            scoreText0.setOnClickListener(this);
            scoreText1.setOnClickListener(this);
            scoreText2.setOnClickListener(this);
            scoreText3.setOnClickListener(this);
            scoreText4.setOnClickListener(this);
            scoreText5.setOnClickListener(this);
        }

        if (3 != mode
                && 0 != mode) {
            updateScoreSelection();

            // The appeal button shows outside mode 2, only when detailModel has TEvaFlag 0 and a
            // record exists.
            if (2 != mode
                    && null != detailModel && 0 == detailModel.getTEvaFlag()
                    && null != exercises.answer_record) {
                appealWrapper = findViewById(R.id.appeal_wrapper);
                appealWrapper.setVisibility(View.VISIBLE);
                scoreAppealText = findViewById(R.id.score_appeal);
                updateAppealState();
            }
        }

        historyPhotoWrapper = findViewById(R.id.history_photo_wrapper);
        // History photos are set up only in mode 0. In the other modes historyAdapter stays null,
        // and refreshHistory uses that to return early.
        if (0 == mode) {
            historyRecyclerView = findViewById(R.id.historyRecyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            historyRecyclerView.setLayoutManager(linearLayoutManager);
            historyAdapter = new HistoryImageAdapter(context);
            historyAdapter.setImages(answeredSet);
            historyRecyclerView.setAdapter(historyAdapter);

            if (answeredSet.size() > 0) {
                historyPhotoWrapper.setVisibility(View.VISIBLE);
            } else {
                historyPhotoWrapper.setVisibility(View.GONE);
            }
        } else {
            historyPhotoWrapper.setVisibility(View.GONE);
        }

        answerRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        answerRecyclerView.setLayoutManager(linearLayoutManager);
        answerAdapter = new AnswerImageAdapter(context, this.mode, controller, position);
        answerRecyclerView.setAdapter(answerAdapter);

        // This runs last, because it fills answerAdapter, which is created just above.
        initAnswerRecord();
    }

    /**
     * With a record, its image URLs go into the adapter. Without one, only mode 0 creates an empty
     * record for this question id, which saveAnswerRecord needs when it writes paths on dismiss.
     * The other modes leave answer_record null.
     */
    private void initAnswerRecord() {
        if (null != exercises.answer_record) {
            answerAdapter.setImages(exercises.answer_record.getImgUrls());
        } else {
            if (0 == mode) {
                AnswerRecordModel recordModel = new AnswerRecordModel();
                recordModel.setQid(exercises.getId());
                exercises.answer_record = recordModel;
            }
        }
    }

    /**
     * Once an appeal record exists, the button shows its status and loses its click listener, so
     * no second appeal can be started. Status 0 picks the processing label and image, 10 the
     * completed one, and any other value the rejected one. Without an appeal record the button
     * stays clickable.
     */
    final void updateAppealState() {
        if (null != exercises.getAnswerRecord().getAppealRecord()) {
            int status = exercises.getAnswerRecord().getAppealRecord().getStatus();
            scoreAppealText.setText(0 == status ? "申诉\n处理中"
                    : (10 == status ? "申诉\n已完成" : "申诉\n已驳回"));
            scoreAppealText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            scoreAppealText.setBackgroundResource(0 == status ? R.mipmap.answer_btn_wrong_night
                    : (10 == status ? R.mipmap.option_btn_single_disable_checked : R.mipmap.option_btn_wrong));
            scoreAppealText.setOnClickListener(null);
        } else {
            scoreAppealText.setOnClickListener(this);
        }
    }

    /**
     * The float score is cut to an int, so 4.5 highlights button 4; the buttons are editable only
     * in mode 2.
     */
    private void updateScoreSelection() {
        if (null != exercises.answer_record
                && null != exercises.answer_record.getEvaScore()) {
            updateScoreViews(exercises.answer_record.getEvaScore().intValue(), 2 == mode);
        }
    }

    public Uri getPhotoUri() {
        return answerAdapter.getImageUri();
    }

    /**
     * Visibility follows the set size as in initViews, then the adapter reloads the set.
     */
    public void refreshHistory() {
        if (null == historyAdapter) {
            return;
        }
        if (answeredSet.size() > 0) {
            historyPhotoWrapper.setVisibility(View.VISIBLE);
        } else {
            historyPhotoWrapper.setVisibility(View.GONE);
        }
        historyAdapter.setImages(answeredSet);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Appends imageUrl to the answer list, then sends the submit_answer_complete broadcast on the
     * dialog's context.
     */
    public void submitAnswer(String imageUrl) {
        answerAdapter.addImage(imageUrl);
        context.sendBroadcast(new Intent("com.pingshifen.student.submit_answer_complete"));
    }

    /**
     * Full width, content height, anchored bottom-left with no x offset.
     */
    public void showAtBottom() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //底部显示
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM | Gravity.LEFT;
        wl.x = 0;
        getWindow().setAttributes(wl);
        this.show();
    }

    /**
     * Only mode 0 edits images, so only then are the adapter's selected paths copied into the
     * record.
     */
    public void saveAnswerRecord() {
        if (0 == mode) {
            exercises.answer_record.setImgUrls(answerAdapter.getSelectedPaths());
        }
    }

    public void recycleAnswers() {
        answerAdapter.uploadImage();
    }

    /**
     * Score clicks re-check mode 2. The appeal click opens a confirm dialog: OK sends the request
     * and cancel only closes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.score_0:
                if (2 == mode)
                    updateScoreViews(0, true);
                break;
            case R.id.score_1:
                if (2 == mode)
                    updateScoreViews(1, true);
                break;
            case R.id.score_2:
                if (2 == mode)
                    updateScoreViews(2, true);
                break;
            case R.id.score_3:
                if (2 == mode)
                    updateScoreViews(3, true);
                break;
            case R.id.score_4:
                if (2 == mode)
                    updateScoreViews(4, true);
                break;
            case R.id.score_5:
                if (2 == mode)
                    updateScoreViews(5, true);
                break;
            case R.id.score_appeal:
                MessageHelper.showTwoButtonDialog(context, R.string.app_name_exp, "确定对此题分数有异议，要提起申诉吗？"
                        , R.string.ok, R.string.cancel, new AppealConfirmListener(this), new DismissClickListener(this));
                break;
        }
    }

    /**
     * 一旦对话框销毁，就会立即调用
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Saving first keeps image edits made before a back press, an outside touch or a replacing
        // showFor.
        saveAnswerRecord();
        // The old dialog's dismiss callback can arrive after showFor has stored its successor, so
        // the slot is cleared only if it still holds this dialog.
        if (instance == this) {
            instance = null;
        }
    }
}
