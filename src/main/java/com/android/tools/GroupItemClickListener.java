package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.GroupDetailActivity;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.data.model.GroupModel;

/**
 * Opens the detail screen for the tapped group.
 */
public class GroupItemClickListener implements AdapterView.OnItemClickListener {
  final MainActivity activity;

  public GroupItemClickListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method to be invoked when an item in this AdapterView has been clicked.
   *
   * @param parent   The AdapterView where the click happened
   * @param view     The view within the AdapterView that was clicked (this will be a view provided by the adapter)
   * @param position The position of the view in the adapter
   * @param id       The row id of the item that was clicked
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(MainActivity.getContext(activity), GroupDetailActivity.class);
    // The adapter must hold GroupModel items or this cast throws. The group is passed as the
    // "group_info" extra, so GroupModel has to be Parcelable or Serializable to use this putExtra.
    intent.putExtra("group_info", (GroupModel)parent.getAdapter().getItem(position));
    activity.startActivity(intent);
  }
}
