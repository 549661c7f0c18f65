package com.android.tools;

/**
 * Android属性存储class
 */
class AndroidAttrs {
    /**
     * Android属性存储array
     */
    public static final int[] attrs = {
            android.R.attr.name, android.R.attr.id, android.R.attr.tag
    };
}
