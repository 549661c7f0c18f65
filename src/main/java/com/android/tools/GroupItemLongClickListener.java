package com.android.tools;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

/**
 * A long press shows an action list for the group. The position of the chosen item is handled by
 * GroupActionClickListener.
 */
public class GroupItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final MainActivity activity;

  public GroupItemLongClickListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method to be invoked when an item in this view has been clicked and held.
   * @param parent   The AbsListView where the click happened
   * @param view     The view within the AbsListView that was clicked
   * @param position The position of the view in the list
   * @param id       The row id of the item that was clicked
   * @return true if the callback consumed the long click, false otherwise
   */
  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    GroupModel group = (GroupModel)parent.getAdapter().getItem(position);
    // The order of s_group_actions must match cases 0, 1 and 2 in
    // GroupActionClickListener.onClick.
    final String[] actions = activity.getResources().getStringArray(R.array.s_group_actions);
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(MainActivity.getContext(activity), android.R.layout.simple_list_item_1, actions);

    AlertDialog.Builder builder = DialogFactory.createAlertDialogBuilder(MainActivity.getContext(activity));
    builder.setTitle(R.string.select_action);
    // -1 leaves no item preselected.
    builder.setSingleChoiceItems(adapter, -1, new GroupActionClickListener(this, group));
    AlertDialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    // Returning true consumes the long press, so the item click does not also fire.
    return true;
  }
}
