/*
 * Mutable load state of a paper. setItems records a successful result with its path, level and
 * offset. setError and setErrorWithFlag clear those position fields and store a message and an
 * error position instead.
 */
package com.android.tools;

import java.util.ArrayList;
import java.util.List;

public class PaperState {

    private final String tag = getClass().getName();

    public boolean failed;
    public boolean loaded;

    public int state;     // 0：正常  1：遇错
    public int total;
    public int count;
    public String message;
    public String path;
    public int level;
    public int offset;
    public long timestamp;

    public Position errorInfo;
    public List<OptionItem> items = new ArrayList<OptionItem>();

    /**
     * Appends rather than replaces, so three items followed by a call with two leave five; loaded,
     * failed and errorInfo are left as they were.
     */
    public void setItems(String path, int level, int offset, List<OptionItem> items) {

        this.path = path;
        this.level = level;
        this.offset = offset;

        this.items.addAll(items);

        this.message = null;
        this.state = 0;
    }

    public void setError(String message, Position error) {
        this.path = null;
        this.level = 0;
        this.offset = 0;

        this.message = message;
        this.state = 1;

        this.errorInfo = error;

        loaded = true;
        failed = true;

    }

    /**
     * Works like setError, except that loaded comes from the caller and failed is left unchanged.
     */
    public void setErrorWithFlag(String message, Position error, boolean isLoaded) {

        this.path = null;
        this.level = 0;
        this.offset = 0;

        this.message = message;
        this.state = 1;

        this.errorInfo = error;

        loaded = isLoaded;

    }
}
