/*
 * Abstract host contract: subclasses supply a fragment transaction source, dump diagnostic state
 * to a writer, report saved-state and visibility, and look up fragments by id.
 */
package com.android.tools;

import android.support.v4.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class FragmentHost {
  public abstract FragmentTransaction getFragmentManager();

  public abstract void dump(String prefix, FileDescriptor fd,
                            PrintWriter writer, String[] args);

  public abstract boolean isStateSaved();

  public abstract boolean isVisibleToUser();

  public abstract Fragment findFragment(String id);

}
