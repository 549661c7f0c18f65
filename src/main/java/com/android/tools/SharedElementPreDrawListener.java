/*
 * Defers shared-element setup until just before sourceView next draws, then runs it once. It drops
 * targetView as a transition target and asks viewProvider for the content view; if there is none,
 * nothing else happens. Otherwise, when namedViews is non-empty, views found in the content view
 * are renamed so that each one whose current name is a value in namedViews takes that entry's key
 * as its transition name. When a transition is present, it then targets the content view's
 * collected views minus the renamed ones, plus targetView.
 */
package com.android.tools;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

final class SharedElementPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final View sourceView;
    final Transition transition;
    final View targetView;
    final ContentViewProvider viewProvider;
    final Map namedViews;
    final Map renamedViews;
    final ArrayList sharedElements;

    SharedElementPreDrawListener(View sourceView, Transition transition, View targetView, ContentViewProvider viewProvider, Map namedFragmentViews, Map renamedViews, ArrayList sharedElements) {
        this.sourceView = sourceView;
        this.transition = transition;
        this.targetView = targetView;
        this.viewProvider = viewProvider;
        this.namedViews = namedFragmentViews;
        this.renamedViews = renamedViews;
        this.sharedElements = sharedElements;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first makes this a one-shot listener, so later frames do not repeat the
        // renaming and target setup.
        this.sourceView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.transition != null) {
            this.transition.removeTarget(this.targetView);
        }
        View savedView = this.viewProvider.getContentView();
        if (savedView != null) {
            if (!this.namedViews.isEmpty()) {
                TransitionUtils.collectNamedViews(this.renamedViews, savedView);
                // Keeps only views whose names appear as values of namedViews; for example, with
                // namedViews {"hero" -> "img"}, a found "img" view survives and is renamed "hero"
                // below, while other names are dropped.
                this.renamedViews.keySet().retainAll(this.namedViews.values());
                for (Map.Entry mapEntry : (Set<Map.Entry>) this.namedViews.entrySet()) {
                    String fragmentSharedElement = (String) mapEntry.getValue();
                    View view = (View) this.renamedViews.get(fragmentSharedElement);
                    if (view != null) {
                        view.setTransitionName((String) mapEntry.getKey());
                    }
                }
            }
            if (this.transition != null) {
                TransitionUtils.collectTransitionViews(this.sharedElements, savedView);
                // Renamed views are removed so they are not also added as ordinary targets;
                // targetView is added back after its earlier removal.
                this.sharedElements.removeAll(this.renamedViews.values());
                this.sharedElements.add(this.targetView);
                TransitionUtils.addTargetsRecursive(this.transition, this.sharedElements);
            }
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
