/*
 * Thin facade over a FragmentHostCallback that forwards fragment lifecycle, saved state, menu and
 * loader calls either to the host or to its fragmentManager field. An activity obtains one through
 * of() and calls the dispatch methods from its matching lifecycle callbacks, so attached fragments
 * move through the same states. Saved state and loader stores travel in pairs: what saveAllState
 * and getLoaderStore return is what restoreAllState and restoreLoaderStore expect back on
 * recreation. The host is the only state kept here.
 */
package com.android.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

public class FragmentHostProxy {
    /**
     * All calls go either to this host or to its fragmentManager, so both must exist before any
     * method here is used.
     */
    private final FragmentHostCallback<?> host;

    private FragmentHostProxy(FragmentHostCallback<?> host) {
        this.host = host;
    }

    /**
     * Each call builds a new proxy, but proxies over the same host share its one fragment manager.
     */
    public static final FragmentHostProxy of(FragmentHostCallback<?> host) {
        return new FragmentHostProxy(host);
    }

    /**
     * The Parcelable returned here is what restoreAllState takes back when the activity is
     * recreated.
     */
    public Parcelable saveAllState() {
        return host.fragmentManager.saveAllState();
    }

    public Fragment findFragmentByTag(String name) {
        return host.fragmentManager.findFragmentByTag(name);
    }

    /**
     * Inflation hook, so fragment tags in a layout are built by the fragment manager.
     */
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return host.fragmentManager.onCreateView(parent, name, context, attrs);
    }

    public LoaderManager getLoaderManager() {
        return host.getLoaderManager();
    }

    /**
     * Calls the host's retainLoaderStore, so the map returned is the one meant to be handed back
     * through restoreLoaderStore.
     */
    public SimpleArrayMap<String, BaseLoader> getLoaderStore() {
        return host.retainLoaderStore();
    }

    public List<Fragment> getFragments() {
        return host.fragmentManager.getFragments();
    }

    public void dispatchCreate() {
        host.fragmentManager.dispatchCreate();
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        host.fragmentManager.dispatchConfigurationChanged(newConfig);
    }

    public void restoreAllState(Parcelable state, List<Fragment> nonConfig) {
        host.fragmentManager.restoreAllState(state, nonConfig);
    }

    public void attachFragment(Fragment fragment) {
        // The host fills the first two arguments and the given fragment goes last.
        host.fragmentManager.attachFragment(host, host, fragment);
    }

    public void dispatchCreateOptionsMenu(Menu menu) {
        host.fragmentManager.dispatchCreateOptionsMenu(menu);
    }

    public void restoreLoaderStore(SimpleArrayMap<String, BaseLoader> loaderManagers) {
        host.restoreLoaderStore(loaderManagers);
    }

    public void dump(String s, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strings) {
        host.dump(s, fileDescriptor, printWriter, strings);
    }

    public void setMenuVisibility(boolean menuVisible) {
        host.setMenuVisibility(menuVisible);
    }

    public boolean isStateSaved() {
        return host.fragmentManager.isStateSaved();
    }

    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        return host.fragmentManager.dispatchPrepareOptionsMenu(menu);
    }

    /**
     * The boolean tells the caller whether fragments contributed menu items, to be combined with
     * its own result.
     */
    public boolean createOptionsMenu(Menu menu, MenuInflater inflater) {
        return host.fragmentManager.createOptionsMenu(menu, inflater);
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return host.fragmentManager.dispatchOptionsItemSelected(item);
    }

    public void dispatchStart() {
        host.fragmentManager.dispatchStart();
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        return host.fragmentManager.dispatchContextItemSelected(item);
    }

    public void dispatchResume() {
        host.fragmentManager.dispatchResume();
    }

    public void dispatchPause() {
        host.fragmentManager.dispatchPause();
    }

    public void dispatchStop() {
        host.fragmentManager.dispatchStop();
    }

    public void dispatchDestroyView() {
        host.fragmentManager.dispatchDestroyView();
    }

    public void dispatchDestroy() {
        host.fragmentManager.dispatchDestroy();
    }

    public void dispatchLowMemory() {
        host.fragmentManager.dispatchLowMemory();
    }

    public void dispatchMultiWindowModeChanged() {
        host.fragmentManager.dispatchMultiWindowModeChanged();
    }

    public void dispatchPictureInPictureModeChanged() {
        host.fragmentManager.dispatchPictureInPictureModeChanged();
    }

    /**
     * Loader operations go to the host itself rather than to the fragment manager.
     */
    public void startLoaders() {
        host.doLoaderStart();
    }

    public void reportLoaderStart() {
        host.reportLoaderStart();
    }

    /**
     * Retains loaders for the next instance; pair with getLoaderStore and restoreLoaderStore.
     */
    public void retainLoaders() {
        host.doRetain();
    }
}
