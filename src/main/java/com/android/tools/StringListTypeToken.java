/*
 * Fixes List<String> as a generic type for JsonParser; the no-argument constructor leaves activity
 * null.
 */
package com.android.tools;

import com.mellevia.study.activity.TAppealActivity;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {
    final TAppealActivity activity;
    public StringListTypeToken(){this(null);}
    public StringListTypeToken(TAppealActivity activity){this.activity=activity;}
}
