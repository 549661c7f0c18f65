package com.android.tools;

import android.widget.AbsListView;

import com.mellevia.study.activity.MessageActivity;

public class MessageScrollListener implements AbsListView.OnScrollListener {
  final MessageActivity activity;

  public MessageScrollListener(MessageActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method to be invoked while the list view or grid view is being scrolled. If the
   * view is being scrolled, this method will be called before the next frame of the scroll is
   * rendered. In particular, it will be called before any calls to
   * {@link Adapter#getView(int, View, ViewGroup)}.
   *
   * @param view             The view whose scroll state is being reported
   * @param firstVisibleItem the index of the first visible cell (ignore if
   *                         visibleItemCount == 0)
   * @param visibleItemCount the number of visible cells
   * @param totalItemCount   the number of items in the list adaptor
   */
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Requests the next page once the last row is visible, for example 20 + 10 visible == 30
    // total. It is skipped until the first page has loaded and after a page shorter than 30, since
    // MessageListResponseListener then disables paging. onScroll can repeat while the last row
    // stays visible.
    if ((firstVisibleItem + visibleItemCount == totalItemCount) && (!MessageActivity.getHasMore(activity)) && MessageActivity.getRefreshEnabled(activity)) {
      MessageActivity.loadMessages(activity);
    }
  }

  /**
   * Callback method to be invoked while the list view or grid view is being scrolled. If the
   * view is being scrolled, this method will be called before the next frame of the scroll is
   * rendered. In particular, it will be called before any calls to
   * {@link Adapter#getView(int, View, ViewGroup)}.
   *
   * @param view        The view whose scroll state is being reported
   * @param scrollState The current scroll state. One of
   *                    {@link #SCROLL_STATE_TOUCH_SCROLL} or {@link #SCROLL_STATE_IDLE}.
   */
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {

  }
}
