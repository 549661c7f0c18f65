/*
 * Caches one announcement row's content and time views and its position.
 */
package com.android.tools;

import android.widget.TextView;

// viewholder

class AnnounceViewHolder {
    int position;
    TextView content;
    TextView time;
}
