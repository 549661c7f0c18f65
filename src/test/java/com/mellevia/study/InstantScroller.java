package com.mellevia.study;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Scrolls end at once under the tests' host. The main looper's clock stands still while Robolectric
 * idles it (setup(), idle()), and a pull-to-refresh frame re-posts its scroll until the scroll's time
 * is up, so a scroll that is running then would never end. Registered in robolectric.properties.
 */
@Implements(Scroller.class)
public class InstantScroller {
    @RealObject
    private Scroller realScroller;

    @Implementation
    protected void startScroll(int startX, int startY, int dx, int dy, int duration) {
        reflector(ScrollerReflector.class, realScroller).startScroll(startX, startY, dx, dy, 0);
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        void startScroll(int startX, int startY, int dx, int dy, int duration);
    }
}
