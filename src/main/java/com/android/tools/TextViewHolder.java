/*
 * Caches a single text view and the position it was last bound to.
 */
package com.android.tools;

import android.widget.TextView;

class TextViewHolder {

    int position;
    TextView textView;

}
