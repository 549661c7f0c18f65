/*
 * Sends handler message 0, with no payload, for holder.view through HandlerUtil.
 */
package com.android.tools;

class HandlerMessageZeroRunner implements Runnable {
    final ViewAnimationListener holder;
    HandlerMessageZeroRunner(ViewAnimationListener holder){this.holder=holder;}
    @Override
    public void run() {  HandlerUtil.sendMessage(holder.view, 0, null); }
}
