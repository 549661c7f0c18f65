/*
 * Runnable that, when run, makes the owning fragment manager execute its pending actions.
 */
package com.android.tools;

class DeferredCallRunnable implements Runnable {

    final FragmentManagerImpl owner;

    DeferredCallRunnable(FragmentManagerImpl outer) {
    	super();
    	owner = outer;
    }

    @Override
    public void run() {
        owner.execPendingActions();
    }
}
