/*
 * Host-side state for fragments and loaders: the host activity, context, handler, window
 * animations, a fragment manager and a string-keyed map of loader managers. Loader managers come
 * from getLoaderManager, which creates the map lazily and can create or rebind a manager. The
 * lifecycle calls doStartLoaders, then setRetainingLoaders or doStopLoaders, and finally
 * doDeactivateLoaders or retainLoaderStore. The "(root)" manager is looked up once, on the first
 * start, and cached in loaderManager. Most host hooks are defaults: views are never found,
 * permissions are denied, and activities start only without a request code.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class FragmentHostCallback<E> extends FragmentContainer {
    /**
     * Passed in once at construction; the FragmentActivity constructor always supplies 0.
     */
    final int windowAnimations;
    final Context context;
    public final FragmentManagerImpl fragmentManager = new FragmentManagerImpl();
    private final Activity activity;
    private final Handler handler;
    /**
     * Loader managers by key; null until getLoaderManager or setLoaderStore supplies a map.
     */
    private SimpleArrayMap<String, BaseLoader> loaders;
    /**
     * The "(root)" manager cached by doStartLoaders; the stop, retain and dump calls act only on
     * this one.
     */
    private LoaderManagerImpl loaderManager;
    /**
     * Set after the first doStartLoaders so the "(root)" lookup is not repeated when none was
     * found.
     */
    private boolean checkedForLoaderManager;
    /**
     * True between doStartLoaders and setRetainingLoaders; it makes repeated start calls do
     * nothing.
     */
    private boolean loadersStarted;
    private boolean retainingLoaders;

    public abstract E onGetHost();

    @Override
    public boolean onHasFragmentView() {
        return true;
    }

    FragmentHostCallback(Activity activity, Context context, Handler handler, int windowAnimations) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.windowAnimations = windowAnimations;
    }

    FragmentHostCallback(FragmentActivity activity) {
        // The activity serves as both Activity and Context, and its own handler is reused.
        this(activity, activity, activity.mHandler, 0);
    }

    public int getWindowAnimations() {
        return this.windowAnimations;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public Context getContext() {
        return this.context;
    }

    Handler getHandler() {
        return this.handler;
    }

    public void onHostResume() {
    }

    public boolean onGetFragmentVisibility(Fragment fragment) {
        return true;
    }

    public boolean onHasHostSupport() {
        return true;
    }

    public LayoutInflater getLayoutInflater() {
        // "layout_inflater" is the system service name for LayoutInflater, so the inflater is
        // bound to the stored context.
        return (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    public void onRequestPermissionsFromFragment(Fragment fragment, String[] strArr, int i) {
    }

    public boolean onHasPermission(String str) {
        return false;
    }

    @Override
    public View onFindViewById(int id) {
        return null;
    }

    FragmentManagerImpl getFragmentManagerImpl() {
        return this.fragmentManager;
    }

    void setLoaderStore(SimpleArrayMap<String, BaseLoader> simpleArrayMap) {
        this.loaders = simpleArrayMap;
    }

    /**
     * Stops and drops every manager not marked retaining, and returns the map only if at least one
     * survived. For example, with three managers of which one retains, two are stopped and removed
     * and a one-entry map is returned; with none retaining, all are removed and null is returned.
     */
    SimpleArrayMap<String, BaseLoader> retainLoaderStore() {
        boolean z = false;
        int i;
        if (this.loaders != null) {
            i = this.loaders.size();
            // The values are copied into an array first because remove shifts the map's indices,
            // which would skip entries if the loop indexed the map directly.
            LoaderManagerImpl[] loaderManagerImplArr = new LoaderManagerImpl[i];
            for (int i2 = i - 1; i2 >= 0; i2--) {
                loaderManagerImplArr[i2] = (LoaderManagerImpl) this.loaders.valueAt(i2);
            }
            int i3 = 0;
            while (i3 < i) {
                LoaderManagerImpl loaderManagerImpl = loaderManagerImplArr[i3];
                if (loaderManagerImpl.retaining) {
                    z = true;
                } else {
                    loaderManagerImpl.stop();
                    this.loaders.remove(loaderManagerImpl.key);
                }
                i3++;
            }
        }
        return z ? this.loaders : null;
    }

    void onAttachFragment(Fragment fragment) {
    }


    /**
     * With create false and no entry for the key, this returns null. An existing manager is
     * rebound to this host, so a manager carried over from an earlier host reports to the current
     * one.
     */
    public LoaderManagerImpl getLoaderManager(String key, boolean started, boolean create) {
        if (this.loaders == null) {
            this.loaders = new SimpleArrayMap<>();
        }
        LoaderManagerImpl lm = (LoaderManagerImpl) this.loaders.get(key);
        if (lm == null) {
            if (create) {
                lm = new LoaderManagerImpl(key, this, started);
                this.loaders.put(key, lm);
            }
        } else {
            lm.setHost(this);
        }
        return lm;
    }

    public boolean isRetainingLoaders() {
        return this.retainingLoaders;
    }

    void doStartLoaders() {
        // Only the first call after a stop does any work; setRetainingLoaders clears the flag
        // again.
        if (!this.loadersStarted) {
            this.loadersStarted = true;
            if (this.loaderManager != null) {
                this.loaderManager.start();
            } else if (!this.checkedForLoaderManager) {
                // Passes false for create, so a root manager is never made here. The started
                // argument is already true at this point.
                this.loaderManager = getLoaderManager("(root)", this.loadersStarted, false);
                if (!(this.loaderManager == null || this.loaderManager.started)) {
                    this.loaderManager.start();
                }
            }
            this.checkedForLoaderManager = true;
        }
    }

    void doStopLoaders() {
        if (this.loaderManager != null) {
            this.loaderManager.stop();
        }
    }

    /**
     * Every manager is deactivated and then destroyed; none are kept, unlike in retainLoaderStore.
     * The loop runs over an array copy so the map positions stay fixed whatever these calls do to
     * the map.
     */
    void doDeactivateLoaders() {
        if (this.loaders != null) {
            int loaderCount = this.loaders.size();
            LoaderManagerImpl[] loaders = new LoaderManagerImpl[loaderCount];
            for (int i = loaderCount - 1; i >= 0; i--) {
                loaders[i] = (LoaderManagerImpl) this.loaders.valueAt(i);
            }
            for (int i2 = 0; i2 < loaderCount; i2++) {
                LoaderManagerImpl loader = loaders[i2];
                loader.deactivate();
                loader.destroy();
            }
        }
    }

    /**
     * Clears loadersStarted so the next doStartLoaders runs again. The root manager is either
     * retained or stopped, and only if it was started.
     */
    void setRetainingLoaders(boolean loaders) {
        this.retainingLoaders = loaders;
        if (this.loaderManager != null && this.loadersStarted) {
            this.loadersStarted = false;
            if (loaders) {
                this.loaderManager.doRetain();
            } else {
                this.loaderManager.doStop();
            }
        }
    }

    void destroyLoader(String key) {
        if (this.loaders != null) {
            LoaderManagerImpl loaderManagerImpl = (LoaderManagerImpl) this.loaders.get(key);
            // A retaining manager is left in place and keeps running.
            if (loaderManagerImpl != null && !loaderManagerImpl.retaining) {
                loaderManagerImpl.stop();
                this.loaders.remove(key);
            }
        }
    }

    void dumpLoaders(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.print("mLoadersStarted=");
        writer.println(this.loadersStarted);
        if (this.loaderManager != null) {
            writer.print(prefix);
            writer.print("Loader Manager ");
            // The manager is identified by its identity hash in hex, and its own dump is indented
            // two more spaces.
            writer.print(Integer.toHexString(System.identityHashCode(this.loaderManager)));
            writer.println(":");
            this.loaderManager.dump(prefix + "  ", fd, writer, args);
        }
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int i, Bundle bundle) {
        // Only -1, meaning no result is wanted, is accepted; any other request code throws,
        // because a plain Context start cannot return a result.
        if (i != -1) {
            throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
        }
        this.context.startActivity(intent);
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
