/*
 * Plain holder grouping a fragment list, a String-keyed map of BaseLoader objects, and a free tag.
 */
package com.android.tools;

import android.support.v4.app.Fragment;

import java.util.List;

public final class FragmentState {
    public List<Fragment> fragments;

    public SimpleArrayMap<String, BaseLoader> fragmentMap;

    public Object tag;
}
