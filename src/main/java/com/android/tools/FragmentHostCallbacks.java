/*
 * Connects the fragment machinery to its FragmentActivity host. Each callback answers a host query
 * or forwards a request to the activity held in activity2, the same activity passed to the base
 * constructor. Window queries allow for a missing window, and fragment state is saved only while
 * the activity is not finishing. Permission requests, menu invalidation, fragment attachment and
 * activities started from fragments are forwarded to the activity's own methods.
 */
package com.android.tools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class FragmentHostCallbacks extends FragmentHostCallback {

    final FragmentActivity activity2;

    public FragmentHostCallbacks(FragmentActivity activity) {
        super(activity);
        this.activity2 = activity;
    }

    @Override public int onGetWindowAnimations() {
        final Window w = this.activity2.getWindow();
        // Returns 0 for the animation style when the activity has no window yet.
        return (w == null) ? 0 : w.getAttributes().windowAnimations;
    }

    /** @return the activity2 */
    public FragmentActivity getActivity2() {
        return this.activity2;
    }

    @Override public FragmentActivity onGetHost() {
        return getActivity2();
    }

    @Override public LayoutInflater onGetLayoutInflater() {
        // cloneInContext gives fragments their own inflater bound to the activity, so changes they
        // make to it do not alter the activity's inflater.
        return this.activity2.getLayoutInflater().cloneInContext(this.activity2);
    }

    @Override public boolean onHasView() {
        Window w = this.activity2.getWindow();
        // peekDecorView returns the decor view without creating it. The answer therefore tells
        // whether the view hierarchy exists yet without forcing it to be built.
        return w != null && w.peekDecorView() != null;
    }

    @Override public void onSupportInvalidateOptionsMenu() {
        this.activity2.c();
    }

    @Override public void onAttachFragment(Fragment fragment) {
        this.activity2.a_5(fragment);
    }

    @Override public View onFindViewById(int id) {
        return this.activity2.findViewById(id);
    }

    @Override public boolean onHasWindowAnimations() {
        final Window w = this.activity2.getWindow();
        // Any existing window counts here, even one whose animation style is 0.
        return (w != null);
    }

    @Override public void onStartActivityFromFragment(
            Fragment fragment,
            Intent intent,
            int requestCode,
            Bundle options) {
        this.activity2.a(fragment, intent, requestCode, options);
    }

    @Override public void onRequestPermissionsFromFragment(
            Fragment fragment,
            String[] permissions,
            int requestCode) {
        FragmentActivity.a(this.activity2, fragment, permissions, requestCode);
    }

    @Override public void onDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        this.activity2.dump(prefix, fd, writer, args);
    }

    @Override public boolean onShouldSaveFragmentState(Fragment fragment) {
        // Example: once finish() has been called, isFinishing is true and fragments skip saving
        // their state.
        return !this.activity2.isFinishing();
    }

    @Override public boolean onShouldShowRequestPermissionRationale(String permission) {
        // The rationale answer comes from ActivityCompat for this activity.
        return ActivityCompat.shouldShowRequestPermissionRationale(this.activity2, permission);
    }

}
