/*
 * Caches one plain text view and the position it was last bound to.
 */
package com.android.tools;

import android.widget.TextView;

class PlainTextViewHolder {

    int position;
    TextView textView;

}
