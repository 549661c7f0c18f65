package com.android.tools;

import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.MessageActivity;
import com.mellevia.study.data.model.MessageModel;

public class MessageItemClickListener implements AdapterView.OnItemClickListener {
  final MessageActivity activity;

  public MessageItemClickListener(MessageActivity activity) {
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
    // The adapter must hold MessageModel items or this cast throws.
    MessageModel message = (MessageModel)parent.getAdapter().getItem(position);
    // Only an unread message (isRead 0) sends a mark-read request. Tapping a read message does
    // nothing.
    if (message.getIsRead() == 0) {
      MessageActivity.markMessageRead(activity, message);
    }
  }
}
