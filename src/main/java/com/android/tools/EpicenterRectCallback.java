/*
 * Gives a transition a fixed epicenter: the Rect passed in is stored and handed back by reference
 * on every query.
 */
package com.android.tools;

import android.graphics.Rect;
import android.transition.Transition;

final class EpicenterRectCallback extends Transition.EpicenterCallback {
   final Rect epicenter;

   EpicenterRectCallback(Rect epicenter1) {
      this.epicenter = epicenter1;
   }

   @Override
   public Rect onGetEpicenter(Transition transition) {
      return this.epicenter;
   }
}
