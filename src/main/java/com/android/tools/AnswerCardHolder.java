/*
 * The tag object for a card view: its label and its last bound position.
 */
package com.android.tools;

import android.widget.TextView;

class AnswerCardHolder {
    TextView nameView;
    int position;
}
