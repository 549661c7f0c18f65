/*
 * Pages through exercises in a PagerAdapter, with an extra last page that shows the add button
 * view passed to the constructor. setExercises appends a blank ExercisesModel as that last entry,
 * so getCount is the exercise count plus one, and getAnsweredExercises leaves the blank entry out.
 * Each exercise page wraps an ExerciseTextLayout in an OptionView inside a ScrollView. destroyItem
 * returns the layout to recycledViews and instantiateItem takes it back. Because of
 * getItemPosition, every notifyDataSetChanged rebuilds all pages.
 */
package com.android.tools;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.mellevia.study.data.model.ExercisesModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class ExercisePagerAdapter extends PagerAdapter {
    private Context context;
    private List<ExercisesModel> exercises;
    /**
     * Holds ExerciseTextLayouts from destroyed pages until they are reused.
     */
    private List<ExerciseTextLayout> recycledViews = new ArrayList<ExerciseTextLayout>();
    private View addButtonView;

    public ExercisePagerAdapter(Context context, View addButtonView) {
        this.context = context;
        this.addButtonView = addButtonView;
        setExercises((List<ExercisesModel>) null);
    }

    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == (View) o;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 (position none) makes the pager rebuild every page
        return getCount() > 0 ? -2 : super.getItemPosition(object);
    }

    @Override
    public View instantiateItem(ViewGroup viewGroup, int position) {
        View view;
        // The last position is the placeholder and shows the shared add button view instead of an
        // exercise. For example, with 2 exercises getCount is 3 and position 2 gets the button.
        if (position == getCount() - 1) {
            viewGroup.addView(this.addButtonView);
            view = this.addButtonView;
        } else {
            view = (ScrollView) View.inflate(context, R.layout.item_exercises_view, null);
            ExerciseTextLayout exerciseView;
            // Reuses an ExerciseTextLayout released by destroyItem when one is free. Otherwise a new one
            // is built.
            if (recycledViews.isEmpty()) {
                exerciseView = new ExerciseTextLayout(context);
            } else {
                exerciseView = recycledViews.remove(0);
            }
            final ExercisesModel m = exercises.get(position);
            // The number shown is 1-based, and a null AA count is passed as 0.
            exerciseView.setExerciseWithIndex(m, DeviceHelper.getScreenWidth(context), position + 1, m.getAACount() != null ? m.getAACount()
                    .intValue() : 0);
            ((ScrollView) view).addView(new OptionView(context, exerciseView, 0, 0L));
            // The tag lets destroyItem recover the ExerciseTextLayout for reuse.
            view.setTag(exerciseView);
            viewGroup.addView(view);
        }

        return view;
    }

    public ExercisesModel getExercise(int position) {
        return exercises.get(position);
    }

    /**
     * Drops the trailing placeholder and returns a subList view backed by the list: [e1, e2,
     * blank] gives [e1, e2]. An empty list is returned as it is.
     */
    public List<ExercisesModel> getAnsweredExercises() {
        return exercises.size() > 0 ? exercises.subList(0, exercises.size() - 1) : exercises;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
        try {
            // A page without an ExerciseTextLayout tag is skipped. A null tag is not stored, and a tag
            // of another type fails the cast and is ignored.
            ExerciseTextLayout recycledView = (ExerciseTextLayout) ((View) view).getTag();
            if (recycledView != null) {
                recycledViews.add(recycledView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Null gives an empty list with no placeholder, so getCount is 0 and no add page appears. A
     * non-null list is kept, and the blank model is appended to it, which changes the caller's
     * list too.
     */
    public void setExercises(List<ExercisesModel> exercises) {
        if (exercises == null) {
            this.exercises = new ArrayList<ExercisesModel>();
        } else {
            this.exercises = exercises;
            this.exercises.add(new ExercisesModel());
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the fields of the first given model into the model already at that position. The
     * object stays the same, so references to it from getExercise see the new data. An empty list
     * changes nothing.
     */
    public void updateExercise(List<ExercisesModel> exercises, int position) {
        if (!exercises.isEmpty()) {
            ExercisesModel oldModel = this.exercises.get(position);
            ExercisesModel newModel = exercises.get(0);
            oldModel.answer_record = newModel.answer_record;
            oldModel.a_a_count = newModel.a_a_count;
            oldModel.accuracy = newModel.accuracy;
            oldModel.analysis = newModel.analysis;
            oldModel.analysis_orig = newModel.analysis_orig;
            oldModel.chapter = newModel.chapter;
            oldModel.content = newModel.content;
            oldModel.content_orig = newModel.content_orig;
            oldModel.course = newModel.course;
            oldModel.choice_record = newModel.choice_record;
            oldModel.gmt_create = newModel.gmt_create;
            oldModel.eva_average_score = newModel.eva_average_score;
            oldModel.std_answer = newModel.std_answer;
            oldModel.std_answer_orig = newModel.std_answer_orig;
            oldModel.options = newModel.options;
            oldModel.status = newModel.status;
            oldModel.type = newModel.type;
            oldModel.id = newModel.id;
            oldModel.r_a_count = newModel.r_a_count;
            oldModel.owner = newModel.owner;
            oldModel.node = newModel.node;
            notifyDataSetChanged();
        }
    }

    /**
     * For example, removing e1 from [e1, e2, blank] leaves [e2, blank] and returns true. Removing
     * e2 then leaves [blank] and returns false.
     */
    public boolean removeExercise(int position) {
        this.exercises.remove(position);
        notifyDataSetChanged();
        return exercises.size() > 1; // has exercises but the "add" button
    }
}
