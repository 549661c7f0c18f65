/*
 * Caches a question row's accuracy and index views and its current position.
 */
package com.android.tools;

import android.widget.TextView;

class QuestionScoreViewHolder {

    int position;
    TextView accuracyView;
    TextView indexView;

}
