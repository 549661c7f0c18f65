/*
 * Abstract contract for a batch of fragment operations: each add and remove call returns the
 * transaction for chaining, and commit or commitAllowingStateLoss ends it with an int result.
 */
package com.android.tools;

import android.support.v4.app.Fragment;

public abstract class FragmentTransaction {

    public abstract FragmentTransaction add(Fragment fragment, String tag);

    public abstract FragmentTransaction add(Fragment fragment);

    public abstract FragmentTransaction add(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransaction remove(Fragment fragment);

    public abstract int commit();

    public abstract int commitAllowingStateLoss();
}
