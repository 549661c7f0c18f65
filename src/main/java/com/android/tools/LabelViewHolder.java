/*
 * Caches one label text view and the position it was last bound to.
 */
package com.android.tools;

import android.widget.TextView;

class LabelViewHolder {

    int position;
    TextView textView;

}
