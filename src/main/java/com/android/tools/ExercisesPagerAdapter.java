/*
 * Pages a list of exercises through a ViewPager, one scrolling page per exercise, with an optional
 * footer view on the last page. When there is a footer or the mode is 1, setExercises appends a
 * blank entry to back that last page. instantiateItem builds each exercise page from a pooled
 * ExerciseTextLayout plus an OptionView, and destroyItem returns the layout to the pool. In modes
 * 2 and 3, setAnswerRecords fills a map keyed by question id. Page building reads that map, and so
 * does buildAnswerRecords, which then writes answer records onto questions that lack one.
 */
package com.android.tools;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.mellevia.study.data.model.AnswerRecordInfoModel;
import com.mellevia.study.data.model.AnswerRecordModel;
import com.mellevia.study.data.model.ExercisesDetailModel;
import com.mellevia.study.data.model.PaperDetailModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExercisesPagerAdapter extends PagerAdapter implements ImageAnswerListener {
  /**
   * destroyItem fills this from each page's tag and instantiateItem takes from its front; only the
   * text layout is reused, while the ScrollView is inflated anew every time.
   */
  private List<ExerciseTextLayout> recycledViews = new ArrayList<>();
  private PaperDetailModel paperDetail;
  private List<ExercisesDetailModel> exercises;
  /**
   * Keyed by question id; it is created only in modes 2 and 3, so it stays null otherwise.
   */
  private Map<Long, AnswerRecordInfoModel> answerRecords;
  private int answerDisplayMode = 0;
  private Context context;
  private int mode;
  private View footerView;

  public ExercisesPagerAdapter(Context context, View footerView, int mode) {
    this.context = context;
    this.footerView = footerView;
    this.mode = mode;
    setExercises((List<ExercisesDetailModel>)null);
    if (mode == 2 || mode == 3) {
      answerRecords = new HashMap<>();
    }
  }

  @Override public int getCount() {
    return exercises.size();
  }

  @Override public int getItemPosition(Object object) {
    // The inherited result is POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages
    // already created.
    return super.getItemPosition(object);
  }

  public View getFooterView() {
    return footerView;
  }

  @Override public View instantiateItem(ViewGroup container, int position) {
    View item;

    // With a footer, the last position is the blank entry setExercises appended, so it shows
    // footerView; e.g. 5 exercises give a count of 6 and position 5 is the footer.
    if (footerView == null || position != getCount() - 1) {
      ScrollView scrollView = (ScrollView)View.inflate(context, R.layout.item_exercises_view, null);
      ExerciseTextLayout textLayout;

      if (recycledViews.isEmpty()) {
        textLayout = new ExerciseTextLayout(context);
      } else {
        textLayout = recycledViews.remove(0);
      }

      ExercisesDetailModel exercise = exercises.get(position);
      exercise.getQVo().setChoiceRecord(exercise.getChoiceRecord());
      textLayout.setExerciseWithIndex(exercise.getQVo(), DeviceHelper.getScreenWidth(context), exercise.getPos(), exercise.getAACount() != null ? exercise.getAACount() : 0);
      // Mode 1 passes paperDetail's id, so setPaperDetail must come first; other modes pass this
      // question's fetched record, which is null if there is none, and answerDisplayMode.
      scrollView.addView(
        mode == 1 ?
          new OptionView(context, textLayout, mode, paperDetail.getId())
          : new OptionView(context, textLayout, mode, answerRecords.get(exercise.getQVo().getId()), answerDisplayMode));
      scrollView.setTag(textLayout);
      container.addView(scrollView);

      item = scrollView;
    } else {
      item = footerView;
      container.addView(item);
    }

    return item;
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public ExercisesDetailModel getExercise(int position) {
    return exercises.get(position);
  }

  public List<ExercisesDetailModel> buildAnswerRecords() {
    List<ExercisesDetailModel> simpleExercises = exercises;

    // Drops the trailing blank entry that backs the footer page; subList returns a view over the
    // same list, not a copy.
    if (exercises.size() > 0 && footerView != null) {
      simpleExercises = exercises.subList(0, exercises.size() - 1);
    }

    try {
      for (ExercisesDetailModel exercise : simpleExercises) {
        AnswerRecordInfoModel answerRecordInfo = answerRecords.get(exercise.getQVo().getId());
        // A record already on the question is never replaced; otherwise a fetched record is copied
        // over, with the final score only when answerDisplayMode is nonzero.
        if (answerRecordInfo != null && exercise.getQVo().answer_record == null) {
          AnswerRecordModel processRecord = new AnswerRecordModel();
          processRecord.setQid(answerRecordInfo.getQuestionId());
          processRecord.setContent(answerRecordInfo.getContent());
          processRecord.setCorrect(answerRecordInfo.getCorrect());
          processRecord.setAid(answerRecordInfo.getId());
          processRecord.setAppealRecord(answerRecordInfo.getAppealRecord());
          if (!TextUtils.isEmpty(answerRecordInfo.getImgUrls())) {
            processRecord.setImgUrls(new JsonParser().<List<String>>fromJson(answerRecordInfo.getImgUrls(), new StringListTypeToken().getType()));
          }
          if (answerDisplayMode != 0) {
            processRecord.setEvaScore(answerRecordInfo.getFinalScore());
          }
          exercise.getQVo().answer_record = processRecord;
        } else if (exercise.getQVo().answer_record == null && mode == 2) {
          // In mode 2, a question with neither a fetched nor an existing record gets an empty
          // record holding only its id.
          AnswerRecordModel answerRecord = new AnswerRecordModel();
          answerRecord.setQid(exercise.getQVo().getId());
          exercise.getQVo().answer_record = answerRecord;
        }
      }
    } catch (Exception e) {
      // Any exception ends the loop early, so questions before the failure keep their new records
      // and the list is still returned.
      e.printStackTrace();
    }

    return simpleExercises;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View)object);
    try {
      ExerciseTextLayout textLayout = (ExerciseTextLayout) ((View)object).getTag();
      if (textLayout != null) {
        recycledViews.add(textLayout);
      }
    } catch (Exception e) {
    }
  }

  public void setPaperDetail(PaperDetailModel paperDetail) {
    this.paperDetail = paperDetail;
  }

  public void setExercises(List<ExercisesDetailModel> e) {
    if (e == null) {
      exercises = new ArrayList<>();
    } else {
      // The caller's list itself gains the blank entry, since it is not copied.
      exercises = e;
      if (mode == 1 || footerView != null) {
        // 对应组底的那个pagerItem的单题显示占位
        exercises.add(new ExercisesDetailModel());
      }
    }
    notifyDataSetChanged();
  }

  public void setAnswerRecords(List<AnswerRecordInfoModel> answerRecords, int answerDisplayMode) {
    this.answerDisplayMode = answerDisplayMode;
    // Null input just clears the map; for a duplicate question id the later record wins.
    this.answerRecords.clear();
    if (answerRecords != null) {
      for (AnswerRecordInfoModel answerRecord : answerRecords) {
        this.answerRecords.put(answerRecord.getQuestionId(), answerRecord);
      }
    }
    notifyDataSetChanged();
  }

  public int getMode() {
    return mode;
  }
}
