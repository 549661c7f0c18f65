/*
 * Shows a paper's exercises in one of several modes chosen by Intent flags: answering, viewing
 * history, peer evaluation (eva) or teacher review. initViews picks the pager adapter mode, the
 * answer-card mode and the header buttons from those flags, so onCreate sets every flag before
 * calling it. onCreate then requests either the earlier answer or the paper detail, and listener
 * classes write the results back through the static setters. The submit button posts either
 * evaluation scores or the paper answers. Camera and crop results drive dialogs, and local answer
 * records are saved when the activity is destroyed.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.ExerciseActionReceiver;
import com.android.tools.EvaResponseListener;
import com.android.tools.EvaErrorListener;
import com.android.tools.ConfirmSubmitListener;
import com.android.tools.ConfirmDeleteListener;
import com.android.tools.ConfirmUnlockListener;
import com.android.tools.CancelDialogListener;
import com.android.tools.ReportAnswerResponseListener;
import com.android.tools.ReportAnswerErrorListener;
import com.android.tools.AnswerItemClickListener;
import com.android.tools.AnswerPageChangeListener;
import com.android.tools.PaperDetailResponseListener;
import com.android.tools.PaperDetailErrorListener;
import com.android.tools.AnswerDetailResponseListener;
import com.android.tools.AnswerDetailErrorListener;
import com.android.tools.AnswerSubmitResponseListener;
import com.android.tools.AnswerCompleteErrorListener;
import com.android.tools.AnswerCardAdapter;
import com.android.tools.ExercisesPagerAdapter;
import com.android.tools.AnswerCardDialog;
import com.android.tools.AnswerRecordManager;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ApiRequest;
import com.android.tools.RequestQueueHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.MessageHelper;
import com.android.tools.JsonParser;
import com.mellevia.study.data.model.AnswerDetailModel;
import com.mellevia.study.data.model.AnswerRecordInfoModel;
import com.mellevia.study.data.model.AnswerRecordModel;
import com.mellevia.study.data.model.EvaScoreRecordModel;
import com.mellevia.study.data.model.ExercisesDetailModel;
import com.mellevia.study.data.model.PaperAnswerModel;
import com.mellevia.study.data.model.PaperDetailModel;
import com.mellevia.study.data.model.PaperModel;
import com.mellevia.study.data.model.SubmitEvaluatFormModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExercisesAnswerActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Null until the subj_answer button is tapped, which is why every use of it is null-checked.
   */
  private AnswerCardDialog answerCardDialog;
  private GridView answerGrid;
  private AnswerCardAdapter answerCardAdapter;
  private ViewPager viewPager;
  private Context context;
  private View navBottomWrapper;
  private TextView subjAnswerText;
  private PaperDetailModel paperDetail;
  private PaperModel paperInfo;
  /**
   * Ids from the Intent, defaulting to 0; an aid of 0 means there is no earlier answer, which
   * changes the header text, the request made in onCreate and the loading dialog.
   */
  private long pid, aid, eid;
  private AnswerDetailModel detailModel;
  private ExercisesPagerAdapter exercisesAdapter;

  private final String tag = getClass().getName();
  /**
   * Read from the "anwser" extra.
   */
  private boolean answerMode;
  private boolean submitStop;
  private int index = 0;
  private boolean eva;
  private View rootView;
  /**
   * Starts empty; in answer mode onCreate replaces it with the set stored for pid, and it is
   * handed to the answer-card dialog on each open.
   */
  private Set answeredSet = new HashSet();
  private View answerView;
  public static int getIndex(ExercisesAnswerActivity activity){
    return activity.index;
  }
  public static long getAid(ExercisesAnswerActivity activity){
    return activity.aid;
  }

  private boolean teacherReview = false;

  public static Context getContext(ExercisesAnswerActivity activity){
    return activity.context;
  }

  public static ViewPager getViewPager(ExercisesAnswerActivity activity){
    return activity.viewPager;
  }

  public static View getNavBottomWrapper(ExercisesAnswerActivity activity){
    return activity.navBottomWrapper;
  }

  public static TextView getSubjAnswerText(ExercisesAnswerActivity activity){
    return activity.subjAnswerText;
  }

  public static AnswerCardAdapter getAnswerCardAdapter(ExercisesAnswerActivity activity){
    return activity.answerCardAdapter;
  }

  public static ExercisesPagerAdapter getExercisesAdapter(ExercisesAnswerActivity activity){
    return activity.exercisesAdapter;
  }

  public static AnswerCardDialog getAnswerCardDialog(ExercisesAnswerActivity activity){
    return activity.answerCardDialog;
  }

  public static AnswerDetailModel getDetailModel(ExercisesAnswerActivity activity){
    return activity.detailModel;
  }
  /**
   * The setters return the value they assign.
   */
  public static AnswerDetailModel setDetailModel(ExercisesAnswerActivity activity, AnswerDetailModel model){
    return activity.detailModel = model;
  }
  public static PaperDetailModel getPaperDetail(ExercisesAnswerActivity activity){
    return activity.paperDetail;
  }
  public static PaperDetailModel setPaperDetail(ExercisesAnswerActivity activity, PaperDetailModel m){
    return activity.paperDetail = m;
  }
  public static Set getAnsweredSet(ExercisesAnswerActivity activity){
    return activity.answeredSet;
  }

  private View submitButton;
  private boolean subjective;
  private void initViews(){
    rootView = findViewById(R.id.root_view);
    subjAnswerText = findViewById(R.id.subj_answer);
    subjAnswerText.setOnClickListener(this);

    // Example: subjective, not under review, not eva and not answering with aid 0 gives a hidden
    // header button and shows correct_b instead of correct_a.
    if(subjective && !teacherReview){
      subjAnswerText.setVisibility(View.VISIBLE);
      if(AppConfig.isPageCorrect()) {
        findViewById(R.id.correct_a).setVisibility(View.VISIBLE);
        findViewById(R.id.correct_b).setVisibility(View.GONE);
      }
      if(eva){
        subjAnswerText.setText("互评");
      }else {
        if(answerMode){
          subjAnswerText.setText("作答");
        }else {
          if(aid != 0){
            //have history
            subjAnswerText.setText("查看以往作答");
          }else {
            subjAnswerText.setVisibility(View.GONE);
            if(AppConfig.isPageCorrect()) {
              findViewById(R.id.correct_a).setVisibility(View.GONE);
              findViewById(R.id.correct_b).setVisibility(View.VISIBLE);
            }
          }
        }

      }
    }else {
      subjAnswerText.setVisibility(View.GONE);
      if(AppConfig.isPageCorrect()) {
        findViewById(R.id.correct_a).setVisibility(View.GONE);
        findViewById(R.id.correct_b).setVisibility(View.VISIBLE);
      }
    }

    viewPager = findViewById(R.id.view_pager);
    answerView = View.inflate(context, R.layout.activity_create_anwser, null);
    navBottomWrapper = answerView.findViewById(R.id.nav_bottom_wrapper);
    submitButton = answerView.findViewById(R.id.paper_create);
    answerGrid = answerView.findViewById(R.id.gridview);

    // The answer-card grid lives inside the inflated answer view, and taps on its items go to
    // AnswerItemClickListener.
    answerGrid.setOnItemClickListener(new AnswerItemClickListener(this));

    submitButton.setOnClickListener(this);
    // The third adapter argument is the page mode. Subjective papers use 1 when answering and 2
    // for eva; otherwise they use 3 when neither submitStop nor teacherReview is set and 2 in
    // every other case. Objective papers use 1 when answering and otherwise 2 or 3 depending on
    // submitStop.
    if(subjective){
      if(answerMode){
        exercisesAdapter = new ExercisesPagerAdapter(context, answerView, 1);
        answerCardAdapter = new AnswerCardAdapter(context, AnswerCardAdapter.MODE_REDO);
      }else {
        if(eva){
          exercisesAdapter = new ExercisesPagerAdapter(context, answerView, 2);
          answerCardAdapter = new AnswerCardAdapter(context, AnswerCardAdapter.MODE_FALLIBILITY);
        }else {
          // The footer view is attached only when submitStop is set without teacher review; for
          // example, submitStop false and teacherReview false gives no footer and mode 3.
          exercisesAdapter = new ExercisesPagerAdapter(context, submitStop && !teacherReview?answerView:null, !submitStop && !teacherReview?3:2);
          answerCardAdapter = new AnswerCardAdapter(context, AnswerCardAdapter.MODE_HISTORY);
        }
      }
    }else {
      if(answerMode){
        exercisesAdapter = new ExercisesPagerAdapter(context, answerView, 1);
        answerCardAdapter = new AnswerCardAdapter(context, AnswerCardAdapter.MODE_HISTORY);
      }else {
        exercisesAdapter = new ExercisesPagerAdapter(context, submitStop? answerView:null, submitStop ? 2:3);
        answerCardAdapter = new AnswerCardAdapter(context, AnswerCardAdapter.MODE_FALLIBILITY);
      }
    }

    answerGrid.setAdapter(answerCardAdapter);
    viewPager.setAdapter(exercisesAdapter);
    viewPager.setOnPageChangeListener(new AnswerPageChangeListener(this));
    // The answer-card title button appears only when the adapter has a footer and the flags allow
    // it.
    if((answerMode ||eva || !teacherReview) && exercisesAdapter.getFooterView() != null) {
      setRightText(R.string.answer_card);
    }
  }

  private BroadcastReceiver receiver = new ExerciseActionReceiver(ExercisesAnswerActivity.this);

  private void loadPaperDetail(long pid){
    // The loading dialog is only shown here when aid is 0.
    if(aid == 0){
      ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_content_hard_to_load);
    }
    ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.paperDetailUrl+ pid,
        ApiUrlBuilder.newParams(),
        new PaperDetailResponseListener(this),
        new PaperDetailErrorListener(this),
        true);
    RequestQueueHelper.addToQueue(request, tag);
  }

  private void cropImage(Uri mUri){
    // Asks a crop activity to write back into the same Uri; the result returns as request 200 in
    // onActivityResult.
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(mUri, "image/*");
    intent.putExtra("crop", "true");
    intent.putExtra("outputFormat", "JPEG");
    intent.putExtra("noFaceDetection", true);
    intent.putExtra("output", mUri);
    startActivityForResult(intent, 200);
  }

  /**
   * 提交作答
   * @param answerModel
   */
  private void submitAnswer(PaperAnswerModel answerModel){
    ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
    // The URL carries the common params, and the answers are sent as a JSON body.
    ApiRequest request = new ApiRequest(Request.Method.POST, ApiUrlBuilder.buildUrl(AppConfig.submitAnswerUrl, ApiUrlBuilder.newParams()),
        new JsonParser().toJson(answerModel),
        new AnswerSubmitResponseListener(this),
        new AnswerCompleteErrorListener(this),
        true);
    RequestQueueHelper.addToQueue(request, tag);
  }

  private void submitEva(SubmitEvaluatFormModel answerModel){
    ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
    // Uses the same request shape as submitAnswer, but targets the evaluation endpoint and uses
    // different listeners.
    ApiRequest request = new ApiRequest(Request.Method.POST, ApiUrlBuilder.buildUrl(AppConfig.submitEvaluatUrl, ApiUrlBuilder.newParams()),
        new JsonParser().toJson(answerModel),
        new EvaResponseListener(this),
        new EvaErrorListener(this),
        true);
    RequestQueueHelper.addToQueue(request, tag);
  }

  public static boolean isAnswerMode(ExercisesAnswerActivity activity){
    return activity.answerMode;
  }

  /**
   * Once set to true, saveAnswerRecords stops writing local records.
   */
  private boolean recordsSaved = false;
  public static boolean setRecordsSaved(ExercisesAnswerActivity activity, boolean b){
    return activity.recordsSaved = b;
  }

  public static long getPid(ExercisesAnswerActivity activity){
    return activity.pid;
  }
  public static void saveAnswerRecords(ExercisesAnswerActivity activity){
    activity.saveAnswerRecords();
  }
  public static void loadPaperDetail(ExercisesAnswerActivity activity, long pid){
    activity.loadPaperDetail(pid);
  }

  public static void cropImage(ExercisesAnswerActivity activity, Uri uri){
    activity.cropImage(uri);
  }

  private void saveAnswerRecords(){
    try {
      // The dialog saves its own record first, before the page records.
      if(answerCardDialog != null){
        answerCardDialog.saveAnswerRecord();
      }
      if(answerMode && !recordsSaved){
        //答案模式应该保存学生作答
        List <ExercisesDetailModel> modelList = exercisesAdapter.buildAnswerRecords();
        for (ExercisesDetailModel model: modelList){
          if(model.getQVo().getAnswerRecord() != null){
            // Skips blank answers: a subjective answer needs image URLs or a score, and an
            // objective one needs non-empty content.
            if(subjective && model.getQVo().getAnswerRecord().getImgUrls() == null && model.getQVo().getAnswerRecord().getEvaScore() == null){
              continue;
            }
            if(!subjective && TextUtils.isEmpty(model.getQVo().getAnswerRecord().getContent())){
              continue;
            }
            // Records are stored under the loaded paper's id, so paperDetail must have arrived.
            AnswerRecordManager.getInstance(context).saveAnswerRecord(paperDetail.getId(), model.getQVo().getAnswerRecord());
          }
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  private void loadAnswerDetail(long aid){
    ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_content_hard_to_load);
    ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.answerDetailUrl+ aid,
        ApiUrlBuilder.newParams(),
        new AnswerDetailResponseListener(this),
        new AnswerDetailErrorListener(this),
        true);
    RequestQueueHelper.addToQueue(request, tag);
  }

  public static void reportAnswer(ExercisesAnswerActivity activity, long questionId){
    activity.reportAnswer(questionId);
  }

  public static boolean isEva(ExercisesAnswerActivity activity){
    return activity.eva;
  }

  private void reportAnswer(long questionId){
    ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
    Map map = ApiUrlBuilder.newParams();
    // Uses the same correction endpoint and empty parameters as ExercisesActivity.reportQuestion.
    ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.questionCorrectUrl+ questionId,
        map,
        new ReportAnswerResponseListener(this),
        new ReportAnswerErrorListener(this),
        true);
    RequestQueueHelper.addToQueue(request, tag);
  }

  public static boolean isTeacherReview(ExercisesAnswerActivity activity){
    return activity.teacherReview;
  }
  public static boolean isSubjective(ExercisesAnswerActivity activity){
    return activity.subjective;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode){
      case 100:
        if(resultCode == Activity.RESULT_OK){
          // A successful result opens the crop-or-not dialog, with or without a result Intent:
          // the photo is in the output Uri either way. Any other outcome for request 100 does
          // nothing here.
          MessageHelper.showTwoButtonResDialog(
              context,
              R.string.select_action,
              R.string.action_crop_msg,
              R.string.need,
              R.string.noneed,
              new ConfirmSubmitListener(this),
              new ConfirmDeleteListener(this)
          );
        }
        break;
      case 200:
        //crop
        try {
          if(resultCode == Activity.RESULT_OK){
            if(answerCardDialog != null){
              answerCardDialog.recycleAnswers();
            }
          }
        }catch (Exception e){
          e.printStackTrace();
        }
        break;
    }
    // The superclass is called for every request code, including the two handled above.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.subj_answer:
        // Only subjective papers open the dialog; the mode passed is 0 when answering, 2 for eva,
        // and otherwise 1 with submitStop or 3 without it.
        if(subjective){
          List list = new ArrayList();
          int pageCount = exercisesAdapter.buildAnswerRecords().size();
          for (int i = 0; i < pageCount; i ++) {
            list.add(exercisesAdapter.getExercise(i));
          }
          if(answerMode){
            // The dialog is recreated on every tap and stored, so later saves and dismissals act
            // on the newest one.
            answerCardDialog =  AnswerCardDialog.showFor(context, exercisesAdapter, viewPager.getCurrentItem(), 0, detailModel, answeredSet);
            answerCardDialog.showAtBottom();
          }else {
            if(eva){
              answerCardDialog =  AnswerCardDialog.showFor(context, exercisesAdapter, viewPager.getCurrentItem(),2, detailModel, answeredSet);
              answerCardDialog.showAtBottom();
            }else {
              answerCardDialog =  AnswerCardDialog.showFor(context, exercisesAdapter, viewPager.getCurrentItem(),submitStop?1:3, detailModel, answeredSet);
              answerCardDialog.showAtBottom();
            }
          }
        }
        break;

      case R.id.paper_create:
        // Pairs scores with detailModel's answer records by index, so three pages use records 0 to
        // 2, and detailModel must hold at least as many records as there are pages.
        if(eva){
          List <ExercisesDetailModel> answerRecords = exercisesAdapter.buildAnswerRecords();
          SubmitEvaluatFormModel submitEvaluatFormModel = new SubmitEvaluatFormModel();
          submitEvaluatFormModel.setEid(eid);
          List <EvaScoreRecordModel> scoreRecordModels = new ArrayList();
          for (int i = 0; i < answerRecords.size(); i ++) {
            EvaScoreRecordModel evaScoreRecordModel = new EvaScoreRecordModel();
            evaScoreRecordModel.setId(((AnswerRecordInfoModel) detailModel.getAnswerRecords().get(i)).getId());
            evaScoreRecordModel.setScore(answerRecords.get(i).getQVo().getAnswerRecord().getEvaScore());
            scoreRecordModels.add(evaScoreRecordModel);
          }
          submitEvaluatFormModel.setScoreRecords(scoreRecordModels);
          submitEva(submitEvaluatFormModel);
        }else {
          //paper
          List <ExercisesDetailModel> answerRecords = exercisesAdapter.buildAnswerRecords();
          PaperAnswerModel paperAnswerModel = new PaperAnswerModel();
          paperAnswerModel.setPid(pid);
          List <AnswerRecordModel> answerRecordModels = new ArrayList();
          for (ExercisesDetailModel model: answerRecords){
            // Pages without an answer record are skipped silently.
            if(model.getQVo().getAnswerRecord() != null){
              // The first incomplete answer aborts with a toast and nothing is sent; here an empty
              // image list also counts as incomplete.
              if(subjective &&(model.getQVo().getAnswerRecord().getImgUrls() == null || model.getQVo().getAnswerRecord().getImgUrls().size() == 0) && model.getQVo().getAnswerRecord().getEvaScore() == null){
                MessageHelper.showShortToast(context, "必须完成所有作答才能提交");
                return;
              }else if(!subjective && TextUtils.isEmpty(model.getQVo().getAnswerRecord().getContent())){
                MessageHelper.showShortToast(context, "必须完成所有作答才能提交");
                return;
              }
              answerRecordModels.add(model.getQVo().getAnswerRecord());
            }
          }
          paperAnswerModel.setAnswerRecords(answerRecordModels);
          submitAnswer(paperAnswerModel);
        }
        break;
    }
  }

  public void onCorrectClick(View view){
    //纠错
    MessageHelper.showTwoButtonResDialog(
        context,
        R.string.app_name_exp,
        R.string.question_correct_msg,
        R.string.question_correct_yes,
        R.string.question_correct_no,
        new ConfirmUnlockListener(this),
        new CancelDialogListener(this)
    );
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exercises_anwser);
    context = this;
    subjective = getIntent().getBooleanExtra("subjective", false);
    // Every flag is read before initViews, which depends on all of them.
    answerMode = getIntent().getBooleanExtra("anwser", false);
    eva = getIntent().getBooleanExtra("eva", false);
    submitStop = getIntent().getBooleanExtra("submitStop", false);
    pid = getIntent().getLongExtra("pid",0);
    aid = getIntent().getLongExtra("aid", 0);
    eid = getIntent().getLongExtra("eid", 0);//评阅ID
    index = getIntent().getIntExtra("index", 0);
    teacherReview = getIntent().getBooleanExtra("isTeacherReview", false);
    paperInfo = (PaperModel) getIntent().getParcelableExtra("paper_info");
    initViews();
    // A history view with an earlier answer loads that answer; in every other case the paper
    // detail is loaded instead.
    if(!answerMode && aid !=0){
      loadAnswerDetail(aid);
    }else {
      loadPaperDetail(pid);
    }

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.pingshifen.student.submit_answer_complete");
    filter.addAction("com.pingshifen.student.select_history_answer_complete");
    filter.addAction("com.pingshifen.student.select_answer_complete");
    registerReceiver(receiver, filter);
    // Replaced after initViews, and the answer-card dialog reads it only when opened.
    if(answerMode){
      answeredSet = AnswerRecordManager.getInstance(context)
          .getAnsweredSet(pid);
    }
  }

  @Override
  protected void onDestroy() {
    // Saving runs before the dialog is dismissed, because saveAnswerRecords asks the dialog to
    // save its record first.
    saveAnswerRecords();
    if(answerCardDialog != null){
      try {
        answerCardDialog.dismiss();
      }catch (Exception e){
        e.printStackTrace();
      }
    }
    unregisterReceiver(receiver);
    super.onDestroy();
  }


  public void onRightClick(View view) {
    // Jumps without animation to the last pager page.
    viewPager.setCurrentItem(exercisesAdapter.getCount() - 1, false);
  }
}
