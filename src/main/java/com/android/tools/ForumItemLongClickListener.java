/*
 * Consumes every long press on a forum post row and does nothing else.
 */
package com.android.tools;

import android.view.View;
import android.widget.AdapterView;

class ForumItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final GroupForumView forumView;

    ForumItemLongClickListener(GroupForumView forumView) {
        this.forumView = forumView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // true reports the long press as handled.
        return true;
    }
}
