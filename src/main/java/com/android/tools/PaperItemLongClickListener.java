/*
 * Consumes every long press on a paper row and does nothing else.
 */
package com.android.tools;

import android.view.View;
import android.widget.AdapterView;

class PaperItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final GroupPaperView paperView;

    PaperItemLongClickListener(GroupPaperView paperView) {
        this.paperView = paperView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // true reports the long press as handled.
        return true;
    }
}
