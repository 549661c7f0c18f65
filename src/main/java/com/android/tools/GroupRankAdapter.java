/*
 * Renders one row per member in a group ranking, with a name and up to fifteen optional columns.
 * Each column is tied to a power-of-two flag from 1 to 16384, and FilterSettings decides per row
 * whether that column and its divider are shown. Columns that have a group total show either
 * count/total or a percentage of that total, depending on displayMode; the rest show a raw value.
 * setGroupRankInfo supplies both the member records and the group totals used as denominators.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.GroupRankInfoModel;
import com.mellevia.study.data.model.RankRecordModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class GroupRankAdapter extends BaseAdapter {
  private Context context;
  /**
   * Only 0 and 1 produce text in the columns that have a total; any other value sets no text
   * there.
   */
  private int displayMode;//0-按次显示; 1-按正确率显示
  /**
   * Source of the totals (getQuizC, getHomeworkC, getObjQC, getSubjQC, getSignInFC) used as
   * denominators.
   */
  private GroupRankInfoModel groupRankInfo;
  /**
   * Stays null until setGroupRankInfo runs, so getCount needs that call first.
   */
  private List<RankRecordModel> rankRecords;

  public GroupRankAdapter(Context context) {
    this.context = context;
  }

  public void setDisplayMode(int displayMode) {
    // Changing the mode refreshes the list, so every visible row rebinds in the new form.
    this.displayMode = displayMode;
    notifyDataSetChanged();
  }

  public void setGroupRankInfo(GroupRankInfoModel groupRankInfo) {
    // Kept for the group totals, which getView reads on every row.
    this.groupRankInfo = groupRankInfo;
    // A missing info object or record list gives an empty list, so getView only runs when
    // groupRankInfo is non-null.
    if (groupRankInfo == null || groupRankInfo.getRankRecords() == null) {
      rankRecords = new ArrayList<>();
    } else {
      rankRecords = groupRankInfo.getRankRecords();
    }
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return rankRecords.size();
  }

  @Override public Object getItem(int position) {
    return rankRecords.get(position);
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    GroupRankViewHolder viewHolder;

    // The holder caches the name view plus a value view and a divider per optional column, looked
    // up once per inflated row.
    if (convertView == null) {
      convertView = View.inflate(context, R.layout.item_group_rank, null);
      viewHolder = new GroupRankViewHolder();
      viewHolder.nameView = convertView.findViewById(R.id.name);
      viewHolder.oscView = convertView.findViewById(R.id.osc_tv);
      viewHolder.jscView = convertView.findViewById(R.id.jsc_tv);
      viewHolder.poscView = convertView.findViewById(R.id.posc_tv);
      viewHolder.pjscView = convertView.findViewById(R.id.pjsc_tv);
      viewHolder.ocView = convertView.findViewById(R.id.oc_tv);
      viewHolder.jcView = convertView.findViewById(R.id.jc_tv);
      viewHolder.ecView = convertView.findViewById(R.id.ec_tv);
      viewHolder.scView = convertView.findViewById(R.id.sc_tv);
      viewHolder.pcView = convertView.findViewById(R.id.pc_tv);
      viewHolder.rcView = convertView.findViewById(R.id.rc_tv);
      viewHolder.acView = convertView.findViewById(R.id.ac_tv);
      viewHolder.arcView = convertView.findViewById(R.id.arc_tv);
      viewHolder.stcView = convertView.findViewById(R.id.stc_tv);
      viewHolder.etcView = convertView.findViewById(R.id.etc_tv);
      viewHolder.seView = convertView.findViewById(R.id.se_tv);
      viewHolder.oscDivider = convertView.findViewById(R.id.osc_tv_divider);
      viewHolder.jscDivider = convertView.findViewById(R.id.jsc_tv_divider);
      viewHolder.poscDivider = convertView.findViewById(R.id.posc_tv_divider);
      viewHolder.pjscDivider = convertView.findViewById(R.id.pjsc_tv_divider);
      viewHolder.ocDivider = convertView.findViewById(R.id.oc_tv_divider);
      viewHolder.jcDivider = convertView.findViewById(R.id.jc_tv_divider);
      viewHolder.ecDivider = convertView.findViewById(R.id.ec_tv_divider);
      viewHolder.scDivider = convertView.findViewById(R.id.sc_tv_divider);
      viewHolder.pcDivider = convertView.findViewById(R.id.pc_tv_divider);
      viewHolder.rcDivider = convertView.findViewById(R.id.rc_tv_divider);
      viewHolder.acDivider = convertView.findViewById(R.id.ac_tv_divider);
      viewHolder.arcDivider = convertView.findViewById(R.id.arc_tv_divider);
      viewHolder.stcDivider = convertView.findViewById(R.id.stc_tv_divider);
      viewHolder.etcDivider = convertView.findViewById(R.id.etc_tv_divider);
      viewHolder.seDivider = convertView.findViewById(R.id.se_tv_divider);
      convertView.setTag(viewHolder);
    } else {
      // A recycled row reuses its holder, and every column below sets its visibility again, so
      // shown or hidden columns never carry over from the previous member.
      viewHolder = (GroupRankViewHolder) convertView.getTag();
    }

    viewHolder.position = position;
    RankRecordModel rankRecord = rankRecords.get(position);
    // getOwner must return an owner, since its name is read without a null check.
    viewHolder.nameView.setText((rankRecord).getOwner().getName());
    // FilterSettings is asked separately for each column on every getView call, so a changed flag
    // takes effect on the next rebind.
    if (FilterSettings.getInstance().isFilterSet(1)) {
      // The value view and its divider are always shown or hidden together, so the separators
      // match the visible columns.
      viewHolder.oscView.setVisibility(View.VISIBLE);
      viewHolder.oscDivider.setVisibility(View.VISIBLE);
      // 练习提交次数
      if (displayMode == 0) {
        // Count form, e.g. 3 submissions of 4 quizzes shows "3/4".
        viewHolder.oscView.setText(rankRecord.getSubmitQuizC() + "/" + groupRankInfo.getQuizC());
      } else if (displayMode == 1) {
        // Percentage form: 3 of 4 gives 3 / 4.0 * 100 = 75.0, formatted as "75.00"; a zero total
        // shows "0.00" instead of dividing by zero. String.format uses the default locale, so the
        // decimal separator follows the device.
        if (groupRankInfo.getQuizC() > 0) {
          String tempPercentageText = String.format("%1$.2f", rankRecord.getSubmitQuizC() / (groupRankInfo.getQuizC() * 1.0) * 100);
          viewHolder.oscView.setText(tempPercentageText);
        } else {
          viewHolder.oscView.setText("0.00");
        }
      }
    } else {
      // GONE also removes the views' space from the row layout.
      viewHolder.oscView.setVisibility(View.GONE);
      viewHolder.oscDivider.setVisibility(View.GONE);
    }
    // Flags are tested one by one, so several columns can be visible at once, and each flag only
    // touches its own pair of views.
    if (FilterSettings.getInstance().isFilterSet(4)) {
      viewHolder.poscView.setVisibility(View.VISIBLE);
      viewHolder.poscDivider.setVisibility(View.VISIBLE);
      // 补练习提交次数
      if (displayMode == 0) {
        // Divides by getQuizC like the column above, so both quiz columns share one denominator.
        viewHolder.poscView.setText(rankRecord.getPatchQuizC() + "/" + groupRankInfo.getQuizC());
      } else if (displayMode == 1) {
        if (groupRankInfo.getQuizC() > 0) {
          // E.g. 1 of 4 gives 1 / 4.0 * 100 = "25.00".
          String tempPercentageText = String.format("%1$.2f", rankRecord.getPatchQuizC() / (groupRankInfo.getQuizC() * 1.0) * 100);
          viewHolder.poscView.setText(tempPercentageText);
        } else {
          viewHolder.poscView.setText("0.00");
        }
      }
    } else {
      viewHolder.poscView.setVisibility(View.GONE);
      viewHolder.poscDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(2)) {
      viewHolder.jscView.setVisibility(View.VISIBLE);
      viewHolder.jscDivider.setVisibility(View.VISIBLE);
      // 作业提交次数
      if (displayMode == 0) {
        // Homework columns use getHomeworkC as the total in both forms.
        viewHolder.jscView.setText(rankRecord.getSubmitHomeworkC() + "/" + groupRankInfo.getHomeworkC());
      } else if (displayMode == 1) {
        if (groupRankInfo.getHomeworkC() > 0) {
          // Same percentage rule: 2 of 5 gives 2 / 5.0 * 100 = "40.00".
          String tempPercentageText = String.format("%1$.2f", rankRecord.getSubmitHomeworkC() / (groupRankInfo.getHomeworkC() * 1.0) * 100);
          viewHolder.jscView.setText(tempPercentageText);
        } else {
          viewHolder.jscView.setText("0.00");
        }
      }
    } else {
      viewHolder.jscView.setVisibility(View.GONE);
      viewHolder.jscDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(8)) {
      viewHolder.pjscView.setVisibility(View.VISIBLE);
      viewHolder.pjscDivider.setVisibility(View.VISIBLE);
      // 补作业提交次数
      if (displayMode == 0) {
        // Also divides by getHomeworkC, the same total as the column above.
        viewHolder.pjscView.setText(rankRecord.getPatchHomeworkC() + "/" + groupRankInfo.getHomeworkC());
      } else if (displayMode == 1) {
        if (groupRankInfo.getHomeworkC() > 0) {
          String tempPercentageText = String.format("%1$.2f", rankRecord.getPatchHomeworkC() / (groupRankInfo.getHomeworkC() * 1.0) * 100);
          viewHolder.pjscView.setText(tempPercentageText);
        } else {
          viewHolder.pjscView.setText("0.00");
        }
      }
    } else {
      viewHolder.pjscView.setVisibility(View.GONE);
      viewHolder.pjscDivider.setVisibility(View.GONE);
    }

    if (FilterSettings.getInstance().isFilterSet(16)) {
      viewHolder.ocView.setVisibility(View.VISIBLE);
      viewHolder.ocDivider.setVisibility(View.VISIBLE);
      // 客观题数量
      if (displayMode == 0) {
        // Uses getObjRightC over getObjQC, e.g. 7 of 10 shows "7/10" or "70.00".
        viewHolder.ocView.setText(rankRecord.getObjRightC() + "/" + groupRankInfo.getObjQC());
      } else if (displayMode == 1) {
        if (groupRankInfo.getObjQC() > 0) {
          String tempPercentageText = String.format("%1$.2f", rankRecord.getObjRightC() / (groupRankInfo.getObjQC() * 1.0) * 100);
          viewHolder.ocView.setText(tempPercentageText);
        } else {
          viewHolder.ocView.setText("0.00");
        }
      }
    } else {
      viewHolder.ocView.setVisibility(View.GONE);
      viewHolder.ocDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(32)) {
      viewHolder.jcView.setVisibility(View.VISIBLE);
      viewHolder.jcDivider.setVisibility(View.VISIBLE);
      // 主观题成绩
      if (displayMode == 0) {
        // The total is getSubjQC times 5; with 4 questions the count form shows the score over
        // "20.0", since multiplying by a float prints a decimal.
        viewHolder.jcView.setText(rankRecord.getSubjScore() + "/" + groupRankInfo.getSubjQC() * 5.0f);
      } else if (displayMode == 1) {
        if (groupRankInfo.getSubjQC() > 0) {
          // The percentage uses the same times-5 total: a score of 15 with 4 questions gives 15 /
          // 20.0 * 100 = "75.00".
          String tempPercentageText = String.format("%1$.2f", rankRecord.getSubjScore() / (groupRankInfo.getSubjQC() * 5.0d) * 100);
          viewHolder.jcView.setText(tempPercentageText);
        } else {
          viewHolder.jcView.setText("0.00");
        }
      }
    } else {
      viewHolder.jcView.setVisibility(View.GONE);
      viewHolder.jcDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(64)) {
      viewHolder.ecView.setVisibility(View.VISIBLE);
      viewHolder.ecDivider.setVisibility(View.VISIBLE);
      // This column has no group total, so it ignores displayMode and shows the raw getEvaC value.
      viewHolder.ecView.setText("" + rankRecord.getEvaC());
    } else {
      viewHolder.ecView.setVisibility(View.GONE);
      viewHolder.ecDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(128)) {
      viewHolder.scView.setVisibility(View.VISIBLE);
      viewHolder.scDivider.setVisibility(View.VISIBLE);
      if (displayMode == 0) {
        // Uses getSignInC over getSignInFC, and the zero check below guards the division as in the
        // other columns.
        viewHolder.scView.setText(rankRecord.getSignInC() + "/" + groupRankInfo.getSignInFC());
      } else if (displayMode == 1) {
        if (groupRankInfo.getSignInFC() > 0) {
          // E.g. 9 of 12 gives 9 / 12.0 * 100 = "75.00".
          String tempPercentageText = String.format("%1$.2f", rankRecord.getSignInC() / (groupRankInfo.getSignInFC() * 1.0) * 100);
          viewHolder.scView.setText(tempPercentageText);
        } else {
          viewHolder.scView.setText("0.00");
        }
      }
    } else {
      viewHolder.scView.setVisibility(View.GONE);
      viewHolder.scDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(256)) {
      viewHolder.pcView.setVisibility(View.VISIBLE);
      viewHolder.pcDivider.setVisibility(View.VISIBLE);
      // Raw value regardless of displayMode, as are the five columns after it.
      viewHolder.pcView.setText("" + rankRecord.getPostC());
    } else {
      viewHolder.pcView.setVisibility(View.GONE);
      viewHolder.pcDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(512)) {
      viewHolder.rcView.setVisibility(View.VISIBLE);
      viewHolder.rcDivider.setVisibility(View.VISIBLE);
      viewHolder.rcView.setText("" + rankRecord.getReplyC());
    } else {
      viewHolder.rcView.setVisibility(View.GONE);
      viewHolder.rcDivider.setVisibility(View.GONE);
    }

    // getAppealedSC, and getAppealRejectC in the next column, are shown unformatted through string
    // concatenation.
    if (FilterSettings.getInstance().isFilterSet(1024)) {
      viewHolder.acView.setVisibility(View.VISIBLE);
      viewHolder.acDivider.setVisibility(View.VISIBLE);
      viewHolder.acView.setText("" + rankRecord.getAppealedSC());
    } else {
      viewHolder.acView.setVisibility(View.GONE);
      viewHolder.acDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(2048)) {
      viewHolder.arcView.setVisibility(View.VISIBLE);
      viewHolder.arcDivider.setVisibility(View.VISIBLE);
      viewHolder.arcView.setText("" + rankRecord.getAppealRejectC());
    } else {
      viewHolder.arcView.setVisibility(View.GONE);
      viewHolder.arcDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(4096)) {
      viewHolder.stcView.setVisibility(View.VISIBLE);
      viewHolder.stcDivider.setVisibility(View.VISIBLE);
      // Shows getTotalSubmitT as the record returns it, with no unit or formatting added.
      viewHolder.stcView.setText("" + rankRecord.getTotalSubmitT());
    } else {
      viewHolder.stcView.setVisibility(View.GONE);
      viewHolder.stcDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(8192)) {
      viewHolder.etcView.setVisibility(View.VISIBLE);
      viewHolder.etcDivider.setVisibility(View.VISIBLE);
      // Same treatment for getTotalEvaT.
      viewHolder.etcView.setText("" + rankRecord.getTotalEvaT());
    } else {
      viewHolder.etcView.setVisibility(View.GONE);
      viewHolder.etcDivider.setVisibility(View.GONE);
    }
    if (FilterSettings.getInstance().isFilterSet(16384)) {
      viewHolder.seView.setVisibility(View.VISIBLE);
      viewHolder.seDivider.setVisibility(View.VISIBLE);
      // Shows a fixed literal instead of any field of the record.
      viewHolder.seView.setText("空");
    } else {
      viewHolder.seView.setVisibility(View.GONE);
      viewHolder.seDivider.setVisibility(View.GONE);
    }

    // The same row view is returned, so the ListView can recycle it together with its holder tag.
    return convertView;
  }
}
