/*
 * Caches an answer row's accuracy and index views and its current position.
 */
package com.android.tools;

import android.widget.TextView;

class AnswerRecordViewHolder {

    int position;
    TextView accuracyView;
    TextView indexView;

}
