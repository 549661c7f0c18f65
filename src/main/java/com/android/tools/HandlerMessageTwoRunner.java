/*
 * Sends handler message 2, with no payload, for holder.view through HandlerUtil.
 */
package com.android.tools;

class HandlerMessageTwoRunner implements Runnable {
    final ViewAnimationListener holder;
    HandlerMessageTwoRunner(ViewAnimationListener holder){this.holder=holder;}
    @Override
    public void run() {
        HandlerUtil.sendMessage(holder.view, 2, null);
    }
}
