/*
 * Radio group listener that sets GroupRankActivity's adapter display mode from the checked button:
 * score_ori gives mode 0, score_rate gives 1 and score_score gives 2.
 */
package com.android.tools;

import android.widget.RadioGroup;

import com.mellevia.study.activity.GroupRankActivity;
import com.pingshifen.student.R;

public class ScoreSortCheckListener implements RadioGroup.OnCheckedChangeListener {
    final GroupRankActivity activity;

    public ScoreSortCheckListener(GroupRankActivity groupRankActivity) {
        activity = groupRankActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // A switch on R.id values compiles only while those ids are compile-time constants.
        switch (i) {
            case R.id.score_ori:
                GroupRankActivity.getRankAdapter(activity).setDisplayMode(0);
                break;
            case R.id.score_rate:
                GroupRankActivity.getRankAdapter(activity).setDisplayMode(1);
                break;
            case R.id.score_score:
                GroupRankActivity.getRankAdapter(activity).setDisplayMode(2);
                break;
            // Any other id, such as -1 when the check is cleared, leaves the display mode
            // unchanged.
            default:
                break;
        }
    }
}
