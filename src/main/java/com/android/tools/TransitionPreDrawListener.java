/*
 * One-shot pre-draw callback that undoes temporary transition setup just before the view draws. It
 * strips the given targets from the enter, exit and reenter transitions and gives each mapped view
 * its transition name back. It also stops excluding the listed views and the root view from
 * excludeTransition. All of this state comes in through the constructor. sharedElementNames,
 * excludedViews and excludeTransition are used without null checks, so they must be non-null,
 * while the three transitions may each be null and are then skipped.
 */
package com.android.tools;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final View view;
    final Transition enterTransition;
    final ArrayList enterTargets;
    final Transition exitTransition;
    final ArrayList exitTargets;
    final Transition reenterTransition;
    final ArrayList reenterTargets;
    /**
     * Keys are transition names (String), and each value is the View that gets that name back.
     */
    final Map sharedElementNames;
    final ArrayList excludedViews;
    final Transition excludeTransition;
    final View excludedRootView;

    TransitionPreDrawListener(View view, Transition enterTransition, ArrayList enterTargets, Transition exitTransition, ArrayList exitTargets, Transition reenterTransition, ArrayList reenterTargets, Map sharedElementNames, ArrayList excludedViews, Transition excludeTransition, View excludedRootView) {
        this.view = view;
        this.enterTransition = enterTransition;
        this.enterTargets = enterTargets;
        this.exitTransition = exitTransition;
        this.exitTargets = exitTargets;
        this.reenterTransition = reenterTransition;
        this.reenterTargets = reenterTargets;
        this.sharedElementNames = sharedElementNames;
        this.excludedViews = excludedViews;
        this.excludeTransition = excludeTransition;
        this.excludedRootView = excludedRootView;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so the cleanup runs on a single pre-draw only.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Each transition is paired with its own target list, which is handed to
        // TransitionUtils.removeTargetsRecursive.
        if(this.enterTransition != null) {
            TransitionUtils.removeTargetsRecursive(this.enterTransition, this.enterTargets);
        }

        if(this.exitTransition != null) {
            TransitionUtils.removeTargetsRecursive(this.exitTransition, this.exitTargets);
        }

        if(this.reenterTransition != null) {
            TransitionUtils.removeTargetsRecursive(this.reenterTransition, this.reenterTargets);
        }

        Iterator iterator = this.sharedElementNames.entrySet().iterator();

        Map.Entry entry;
        while(iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            ((View)entry.getValue()).setTransitionName((String)entry.getKey());
        }

        int count = this.excludedViews.size();

        // The false argument turns off the exclusion for each listed view.
        for(int i = 0; i < count; ++i) {
            this.excludeTransition.excludeTarget((View)this.excludedViews.get(i), false);
        }

        this.excludeTransition.excludeTarget(this.excludedRootView, false);
        // Returning true lets this frame go ahead and draw.
        return true;
    }
}
