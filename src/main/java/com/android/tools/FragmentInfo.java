/*
 * Holds a fragment class, a tag, an argument bundle and a created fragment instance. They are read
 * and written only through static methods that take the instance as their first argument.
 */
package com.android.tools;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class FragmentInfo {

    private Class<?> fragmentClass;
    private String tag;
    private Bundle arguments;
    private Fragment fragment;

    public static Bundle getArguments(FragmentInfo info) {
        return info.arguments;
    }

    public static Fragment getFragment(FragmentInfo info) {
        return info.fragment;
    }

    /**
     * Returns the fragment it stored, so a caller can store it and use it in one expression.
     */
    public static Fragment setFragment(FragmentInfo info, Fragment fragment) {
        info.fragment = fragment;
        return fragment;
    }

    public static Class getFragmentClass(FragmentInfo info) {
        return info.fragmentClass;
    }

    public static String getTag(FragmentInfo info) {
        return info.tag;
    }

}
