/*
 * Caches one group row's views and position so TeacherGroupListAdapter can rebind a recycled row
 * without looking its views up again.
 */
package com.android.tools;

import android.widget.ImageView;
import android.widget.TextView;

class GroupListHolder {
    int position;
    TextView classNameText;
    TextView classTimeText;
    TextView classAddressText;
    TextView classCourseText;
    TextView classForumText;
    ImageView updateIcon;
}
