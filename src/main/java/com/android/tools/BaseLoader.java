/*
 * Base for loaders: canLoadMore reports false unless a subclass overrides it.
 */
package com.android.tools;

public abstract class BaseLoader {
    public boolean canLoadMore() {
        return false;
    }
}
