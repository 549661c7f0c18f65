/*
 * Holds a bit mask of filter switches in one shared instance. The mask is loaded from an int
 * preference on first use and written back whenever enableFilter or clearFilter changes it.
 */
package com.android.tools;

import com.mellevia.study.AppApplication;

public class FilterSettings {
    public static FilterSettings instance;
    public int filterFlags = 0;

    public FilterSettings() {
        int filter = DeviceHelper.getIntPref(AppApplication.getAppContext(), "com.pingshifen.student.FilterPersonal");
        // A stored value of zero or less counts as unset and is replaced by a fixed default mask.
        if (filter > 0) {
            this.filterFlags = filter;
        } else {
            this.filterFlags = 29701;
        }
    }

    public static FilterSettings getInstance() {
        if (instance == null) {
            instance = new FilterSettings();
        }
        return instance;
    }

    private void saveFlags() {
        DeviceHelper.putIntPref(AppApplication.getAppContext(), "com.pingshifen.student.FilterPersonal", this.filterFlags);
    }

    public void clearFilter(int f) {
        if (isFilterSet(f)) {
            // XOR clears the bits because isFilterSet has just shown they are all set; for
            // example, flags 5 with f 4 gives 1. If only some bits of f are set, nothing changes.
            this.filterFlags ^= f;
            saveFlags();
        }
    }

    public boolean isFilterSet(int f) {
        return (this.filterFlags & f) == f;
    }

    public boolean[] getFilterStates() {
        // Index i holds the state of bit 1 << i, for i from 0 to 14.
        return new boolean[]{isFilterSet(1), isFilterSet(2), isFilterSet(4), isFilterSet(8), isFilterSet(16), isFilterSet(32), isFilterSet(64), isFilterSet(128), isFilterSet(256), isFilterSet(512), isFilterSet(1024), isFilterSet(2048), isFilterSet(4096), isFilterSet(8192), isFilterSet(16384)};
    }

    public void enableFilter(int f) {
        if (!isFilterSet(f)) {
            this.filterFlags |= f;
            saveFlags();
        }
    }
}
