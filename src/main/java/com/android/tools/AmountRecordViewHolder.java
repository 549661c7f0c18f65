/*
 * Caches one item_amount row's six views and its last bound position.
 */
package com.android.tools;

import android.widget.ImageView;
import android.widget.TextView;

//viewholder
class AmountRecordViewHolder {

    ImageView cover;
    TextView bonusCount;
    TextView amountType;
    TextView amountDesc;
    TextView amountTime;
    TextView amountStatus;
    int position;

}
