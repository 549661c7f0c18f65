/*
 * Caches one forum row's views, stored as that row's tag.
 */
package com.android.tools;

import android.view.View;
import android.widget.TextView;

class ForumPostViewHolder {
  TextView titleView;
  TextView ownerView;
  TextView replyCountView;
  View topView;
  int position;
}
