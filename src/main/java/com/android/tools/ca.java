/*
 * A generic interface that declares three overloads of a over de<D> and D.
 */
package com.android.tools;

import android.os.Bundle;

public interface ca<D> {
    de<D> a(int id, Bundle args);

    void a(de<D> loader, D data);

    void a(de<D> loader);
}
