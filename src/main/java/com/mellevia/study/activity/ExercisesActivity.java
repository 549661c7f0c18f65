/*
 * Builds a new exercise paper for a group from the chapters picked earlier. onCreate reads the
 * group, the selected chapters, the subjective flag and cid from the Intent, then prefills
 * paperModel. It registers the question-list receiver and queues one question-id request per
 * chapter. Listener and receiver classes outside the activity reach its private state through the
 * static accessors and bridges. The pager shows the exercises plus the create-paper view. The user
 * can swap the current question, report a question or pick dates, and createPaper then posts
 * paperModel with the ids held in changeModels.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.ExercisePagerAdapter;
import com.android.tools.ExercisesQuestionListReceiver;
import com.android.tools.ExercisesTimerCallback;
import com.android.tools.ExercisesAnswersResponseListener;
import com.android.tools.ExercisesErrorListener;
import com.android.tools.ExercisesDialogConfirmListener;
import com.android.tools.ExercisesDialogCancelListener;
import com.android.tools.ExercisesReportResponseListener;
import com.android.tools.ExercisesReportErrorListener;
import com.android.tools.ExercisesPageChangeListener;
import com.android.tools.QuestionsIdResponseListener;
import com.android.tools.QuestionIdErrorListener;
import com.android.tools.PaperListResponseListener;
import com.android.tools.PaperListErrorListener;
import com.android.tools.CreatePaperResponseListener;
import com.android.tools.CreatePaperErrorListener;
import com.android.tools.ExerciseCountdownListener;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.ApiRequest;
import com.android.tools.RequestQueueHelper;
import com.android.tools.DateTimePicker;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.MessageHelper;
import com.android.tools.JsonParser;
import com.mellevia.study.data.model.CreatePaperModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.QuestionIdChangeModel;
import com.mellevia.study.data.model.QuestionIdModel;
import com.mellevia.study.data.model.QuestionSelectModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExercisesActivity extends BaseActivity implements View.OnClickListener {

  private View createButton;
  private Context context;
  private TextView evaDateText;
  private View evaDateWrapper;
  private EditText nameInput;
  private TextView publishDateText;
  private View publishDateWrapper;
  private CheckBox patchCheckBox;
  /**
   * Comes from the "select_models" extra; each entry holds a chapter model and that chapter's
   * question id list, and onChangeClick searches them in list order.
   */
  private List<QuestionSelectModel> selectModels;
  private ViewPager viewPager;
  private ExercisePagerAdapter adapter;
  /**
   * Ids of the questions currently in the paper, starting empty; createPaper sends them in this
   * order, and onChangeClick replaces or appends entries.
   */
  private List<QuestionIdChangeModel> changeModels;
  /**
   * Prefilled in onCreate with group id, type and owner id; createPaper adds the name, the
   * questions and the patch flag just before posting.
   */
  private CreatePaperModel paperModel;
  private GroupModel group;
  /**
   * Chooses ptype "20" or "10" for question loading and paper type 20 or 10, and controls whether
   * the evaluation date row is shown.
   */
  private boolean subjective;
  /**
   * The "cid" extra, default 0, used as the first path segment of each question request.
   */
  private long cid;
  private View createPaperView;

  /**
   * Every request from this activity is queued under this tag, the class name.
   */
  private final String tag = getClass().getName();

  private int counter = 0;
  /**
   * Post-increment, so successive calls return 0, 1, 2, and so on; getCounter reads the value
   * without changing it.
   */
  public static int nextCounter(ExercisesActivity activity){
    return activity.counter++;
  }

  /**
   * The static accessors take the activity as an argument so that classes in another package can
   * reach its private fields.
   */
  public static Context getContext(ExercisesActivity activity){
    return activity.context;
  }

  public static ViewPager getViewPager(ExercisesActivity activity){
    return activity.viewPager;
  }

  public static EditText getNameInput(ExercisesActivity activity){
    return activity.nameInput;
  }

  public static ExercisePagerAdapter getAdapter(ExercisesActivity activity){
    return activity.adapter;
  }

  public static CreatePaperModel getPaperModel(ExercisesActivity activity){
    return activity.paperModel;
  }

  public static GroupModel getGroup(ExercisesActivity activity){
    return activity.group;
  }

  /**
   * Returns the raw List, so callers must cast the elements to QuestionSelectModel themselves.
   */
  public static List getSelectModels(ExercisesActivity activity){
    return activity.selectModels;
  }

  private void initViews(){
    // The right-hand title text matches onRightClick, which jumps to the last pager page.
    setRightText(R.string.last_page);
    viewPager = findViewById(R.id.view_pager);

    // The create-paper layout is inflated detached and handed to the pager adapter, so its inputs
    // and button are only reachable through the pager.
    createPaperView = View.inflate(context, R.layout.activity_create_paper, null);

    publishDateWrapper = createPaperView.findViewById(R.id.publish_date_wrapper);
    evaDateWrapper = createPaperView.findViewById(R.id.eva_date_wrapper);
    publishDateText = createPaperView.findViewById(R.id.select_publish_date);
    // The two date fields and the create button share this activity as their click listener, and
    // onClick dispatches on the view id.
    publishDateText.setOnClickListener(this);
    evaDateText = createPaperView.findViewById(R.id.select_eva_date);
    evaDateText.setOnClickListener(this);

    nameInput = createPaperView.findViewById(R.id.input_name);

    createButton = createPaperView.findViewById(R.id.paper_create);
    createButton.setOnClickListener(this);
    createPaperView.findViewById(R.id.nav_bottom_wrapper).setVisibility(View.VISIBLE);

    patchCheckBox = createPaperView.findViewById(R.id.btn_patch_group);
    //subjective
    if(!subjective){
      evaDateWrapper.setVisibility(View.GONE);
    }

    adapter = new ExercisePagerAdapter(context, createPaperView);

    viewPager.setAdapter(adapter);
    // Keeps one page on each side of the current page alive.
    viewPager.setOffscreenPageLimit(1);
    viewPager.setCurrentItem(0);
    viewPager.setOnPageChangeListener(new ExercisesPageChangeListener(this));
  }

  /**
   * 提交题目纠错
   * @param questionId
   */
  private void reportQuestion(long questionId){
    // The loading dialog is shown before the POST is queued; the question id is appended straight
    // to the correction URL, and no extra parameters are added.
    ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
    Map map = ApiUrlBuilder.newParams();
    ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.questionCorrectUrl + questionId,
        map,
        new ExercisesReportResponseListener(this),
        new ExercisesReportErrorListener(this),
        true);
    RequestQueueHelper.addToQueue(request, tag);
  }

  /**
   * 加载所选知识点下的题目
   * @param cid
   * @param selectModel
   */
  private void loadQuestion(long cid, QuestionSelectModel selectModel){
    Map map = ApiUrlBuilder.newParams();

    // "20" is requested for subjective papers and "10" otherwise, the same split that onCreate
    // uses for the paper type.
    map.put("ptype", subjective? "20":"10");

    // The path is cid, then the chapter id. For example, cid 5 and chapter 12 give questionsUrl +
    // "5/12". One request is queued per selected chapter.
    ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.questionsUrl+cid+"/"+selectModel.getChapterModel().getId(),
        map,
        new QuestionsIdResponseListener(this, selectModel),
        new QuestionIdErrorListener(this),
        true);
    RequestQueueHelper.addToQueue(request, tag);
  }

  public static void reportQuestion(ExercisesActivity activity, long questionId){
    activity.reportQuestion(questionId);
  }

  public static void loadPaperList(ExercisesActivity activity, List ids){
    // The cast is unchecked, so a list holding non-Long elements only fails when its elements are
    // read.
    activity.loadPaperList((List<Long>) ids);
  }

  /**
   * 根据题目id从网络加载习题内容
   * @param ids
   */
  private void loadPaperList(List <Long> ids){
    Map<String, String> map = ApiUrlBuilder.newParams();
    // The id list goes as one "qids" parameter serialized by JsonParser, not as repeated
    // parameters.
    map.put("qids", new JsonParser().toJson(ids));
    ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.questionsWithIdsUrl,
        map,
        new PaperListResponseListener(this),
        new PaperListErrorListener(this),
        true);
    RequestQueueHelper.addToQueue(request, tag);
  }

  /**
   * Uses the same endpoint as loadPaperList, but the response listener carries the pager position,
   * so the result can be tied to the page that asked for it.
   */
  private void refreshExercise(List <Long> ids, int position) {
    Map<String, String> map = ApiUrlBuilder.newParams();
    map.put("qids", new JsonParser().toJson(ids));
    ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.questionsWithIdsUrl,
        map,
        new ExercisesAnswersResponseListener(this, position),
        new ExercisesErrorListener(this),
        true);
    RequestQueueHelper.addToQueue(request, tag);
  }


  public static int getCounter(ExercisesActivity activity){
    return activity.counter;
  }

  public static List getChangeModels(ExercisesActivity activity){
    return activity.changeModels;
  }

  /**
   * Created in a field initializer bound to this instance; it is registered in onCreate and
   * unregistered in onDestroy.
   */
  private BroadcastReceiver receiver = new ExercisesQuestionListReceiver(this);

  private void createPaper() {
    // The name is taken as typed, with no emptiness check before posting.
    String name = nameInput.getText().toString();
    List<QuestionIdModel> questionIds = new ArrayList();
    for(QuestionIdChangeModel changeModel: changeModels){
      QuestionIdModel idModel = new QuestionIdModel(changeModel.getId());
      questionIds.add(idModel);
    }
    paperModel.setHasQues(questionIds);
    paperModel.setName(name);
    // The checkbox maps to 1 when checked and 0 otherwise.
    paperModel.setEnablePatch(patchCheckBox.isChecked()? 1:0);
    ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
    // Params go in the URL via buildUrl, while paperModel is sent as a JSON body.
    ApiRequest request = new ApiRequest(Request.Method.POST, ApiUrlBuilder.buildUrl(AppConfig.createPaperUrl, ApiUrlBuilder.newParams()),
        new JsonParser().toJson(paperModel),
        new CreatePaperResponseListener(this),
        new CreatePaperErrorListener(this),
        true);
    RequestQueueHelper.addToQueue(request, tag);
  }

  public void onChangeClick(View view) {
    int currentItem = viewPager.getCurrentItem();
    // The current question id is looked up both in each chapter's
    // id list and in changeModels.
    Long cid = adapter.getExercise(currentItem).getId();
    QuestionSelectModel modelOfChapter = null;
    // The first chapter whose id list contains the question wins; if none does, the user sees the
    // no-more-questions toast.
    for(QuestionSelectModel selectModel: selectModels){
      if(selectModel.getQuestionsIdModel().getQids().contains(cid)){
        modelOfChapter = selectModel;
        break;
      }
    }
    if(modelOfChapter != null){
      QuestionIdChangeModel target = null;
      for (QuestionIdChangeModel obj: changeModels) {
        // The Long is unboxed so that the ids compare by value.
        if(obj.getId() == cid.longValue()){
          target = obj;
          break;
        }
      }
      // target may be null when the question is not in changeModels; a null result means the
      // chapter has no spare question.
      QuestionIdChangeModel targetAfterChange = modelOfChapter.replaceQuestionId(target);
      if(targetAfterChange == null){
        MessageHelper.showShortToast(context, "此知识点已无题可换");
      } else {
        // The replacement takes the old index when the current question is in changeModels, so
        // the order of hasQues in createPaper matches the displayed order. Otherwise it is appended.
        int targetIndex = changeModels.indexOf(target);
        if (targetIndex >= 0) {
          changeModels.set(targetIndex, targetAfterChange);
        } else {
          changeModels.add(targetAfterChange);
        }
        // Only the new id is fetched, with currentItem passed along to refreshExercise.
        ProgressDialogHelper.showLoading(context);
        List <Long> ids =  new ArrayList();
        ids.add(targetAfterChange.getId());
        refreshExercise(ids, currentItem);
      }
    }else {
      MessageHelper.showShortToast(context, "此知识点已无题可换");
    }
  }

  @Override
  public void onClick(View view) {
    // Ids other than these three are ignored.
    switch (view.getId()){
      case R.id.paper_create:
        createPaper();
        break;
      case R.id.select_publish_date:
        // Each picker gets the text view it belongs to and a different listener bound to this
        // activity.
        DateTimePicker.getInstance().show(context, publishDateText, new ExerciseCountdownListener(this));
        break;
      case R.id.select_eva_date:
        DateTimePicker.getInstance().show(context, evaDateText, new ExercisesTimerCallback(this));
        break;
    }
  }

  public void onCorrectClick(View view) {
    //纠错
    MessageHelper.showTwoButtonResDialog(
        context,
        R.string.app_name_exp,
        R.string.question_correct_msg,
        R.string.question_correct_yes,
        R.string.question_correct_no,
        new ExercisesDialogConfirmListener(this),
        new ExercisesDialogCancelListener(this)
    );
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exercises);
    context = this;
    // group must be present, because its id and owner id are read unconditionally below;
    // selectModels must be present too, because it is iterated.
    group = (GroupModel) getIntent().getParcelableExtra("group_info");
    selectModels = getIntent().getParcelableArrayListExtra("select_models");
    subjective = getIntent().getBooleanExtra("subjective", false);
    cid = getIntent().getLongExtra("cid", 0);
    //update model
    paperModel = new CreatePaperModel();
    paperModel.setGroupId(group.getId());
    paperModel.setType(subjective? 20:10);
    paperModel.setOwnerId(group.getOwner().getId());
    // Created before initViews and before any request is queued, so listeners never see it null.
    changeModels = new ArrayList();
    initViews();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.pingshifen.student.get_question_list_by_id");
    // The receiver is registered before the chapter requests are queued.
    registerReceiver(receiver, filter);
    for(QuestionSelectModel model: selectModels){
      loadQuestion(cid, model);
    }
    // The loading dialog appears after every chapter request has been queued.
    ProgressDialogHelper.showLoading(context);
  }

  @Override
  protected void onDestroy() {
    unregisterReceiver(receiver);
    super.onDestroy();
  }

  public void onRightClick(View view) {
    // Jumps to the last page without animation.
    viewPager.setCurrentItem(adapter.getCount() - 1, false);
  }
}
