/*
 * Plain holder for a single View reference in a public field.
 */
package com.android.tools;

import android.view.View;

public class ViewHolder {
    public View view;
}
