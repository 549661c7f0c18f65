/*
 * Static helpers that drive android.transition objects passed around as plain Object, casting each
 * one to Transition or TransitionSet at use. View gathering (visible leaves and transition groups,
 * or views by transition name) feeds target lists. addTargetsRecursive pushes such a list onto
 * every leaf transition of a set tree, and removeTargetsRecursive takes it off again only where
 * the leaf's targets match exactly. Before targeting, an extra view (dummy or nonExistentView) is
 * appended to the list. mergeTransitions combines exit, enter and shared-element transitions into
 * one, while configureSharedTransitions and addPreDrawTransitionListener leave further setup to
 * pre-draw listeners that run before the next frame is drawn.
 */
package com.android.tools;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TransitionUtils {
   /**
    * Null passes through as null; any other value must be a Transition, or the cast throws.
    */
   public static Object cloneTransition(Object t) {
      return t != null?((Transition)t).clone():t;
   }

   /**
    * Appends the visible leaf views and transition groups under initialScene to sharedElements,
    * then removes every view that is a value in namedViews. If anything is left, dummy is appended
    * and the list becomes the targets of each untargeted leaf of shared. Otherwise null is
    * returned, as it also is when shared is null. For example, leaves A, B, C with B named give
    * [A, C, dummy]. The list is not cleared first, so earlier entries stay unless they are named
    * views.
    */
   public static Object retainSharedTargets(Object transitionHelperObj, View initialScene, ArrayList<View> sharedElements, Map<String, View> namedViews, View dummy) {
      Transition shared = (Transition)transitionHelperObj;
      if(shared != null) {
         collectTransitionViews(sharedElements, initialScene);
         if(namedViews != null) {
            sharedElements.removeAll(namedViews.values());
         }

         if(sharedElements.isEmpty()) {
            shared = null;
         } else {
            sharedElements.add(dummy);
            addTargetsRecursive(shared, sharedElements);
         }
      }

      return shared;
   }

   public static String getViewTransitionName(View view) {
      return view.getTransitionName();
   }

   /**
    * Builds the view's on-screen bounds: left and top come from getLocationOnScreen, and right and
    * bottom add width and height, so a 50x30 view at (100, 200) gives (100, 200, 150, 230).
    */
   private static Rect getScreenRect(View view) {
      Rect r = new Rect();
      int[] screenPos = new int[2];
      view.getLocationOnScreen(screenPos);
      r.set(screenPos[0], screenPos[1], screenPos[0] + view.getWidth(), screenPos[1] + view.getHeight());
      return r;
   }

   /**
    * A null transition is allowed; TransitionManager then uses its default transition.
    */
   public static void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObj) {
      TransitionManager.beginDelayedTransition(sceneRoot, (Transition)transitionObj);
   }

   /**
    * Null in gives null out; otherwise a new set wraps just this one transition.
    */
   public static Object wrapInTransitionSet(Object transitions) {
      Transition transition = (Transition)transitions;
      TransitionSet set = null;
      if(transition != null) {
         set = new TransitionSet();
         set.addTransition(transition);
      }

      return set;
   }

   /**
    * The rect is measured once, here, so the epicenter stays at this screen position even if the
    * view moves later; transitionObs must be non-null.
    */
   public static void setEpicenterToView(Object transitionObs, View view) {
      Transition transition = (Transition)transitionObs;
      Rect epicenter = getScreenRect(view);
      transition.setEpicenterCallback(new EpicenterRectCallback(epicenter));
   }

   /**
    * transitionObj must be a TransitionSet. sharedElements is rebuilt from the values of
    * namedViews, and the list returned by getTargets is cleared and refilled in place with each
    * named view plus all its descendants. Then nonExistentView is appended and the list goes to
    * addTargetsRecursive. Because the set's own targets are now non-empty and addTargetsRecursive
    * only descends into sets, the list lands on its untargeted child leaves.
    */
   public static void setSharedElementTargets(Object transitionObj, View nonExistentView, Map<String, View> namedViews, ArrayList<View> sharedElements) {
      TransitionSet transitionSet = (TransitionSet)transitionObj;
      sharedElements.clear();
      sharedElements.addAll(namedViews.values());
      List sharedElementTargets = transitionSet.getTargets();
      sharedElementTargets.clear();
      int count = sharedElements.size();

      for(int i = 0; i < count; ++i) {
         View view = (View)sharedElements.get(i);
         addDescendantTargets(sharedElementTargets, view);
      }

      sharedElements.add(nonExistentView);
      addTargetsRecursive(transitionSet, sharedElements);
   }

   /**
    * Recurses through nested TransitionSets without touching a set's own targets. A leaf receives
    * every view in views only when it has no id, name, type or view targets at all, so
    * already-aimed leaves are left alone.
    */
   public static void addTargetsRecursive(Object transitionObj, ArrayList<View> views) {
      Transition transition = (Transition)transitionObj;
      if(transition instanceof TransitionSet) {
         TransitionSet set = (TransitionSet)transition;
         int numTransitions = set.getTransitionCount();

         for(int i = 0; i < numTransitions; ++i) {
            Transition child = set.getTransitionAt(i);
            addTargetsRecursive(child, views);
         }
      } else if(!isMissingTargets(transition) && isEmptyList(transition.getTargets())) {
         int count = views.size();

         for(int i = 0; i < count; ++i) {
            View view = (View)views.get(i);
            transition.addTarget(view);
         }
      }

   }

   /**
    * Pre-order walk that maps transition names to views. A view that is not VISIBLE hides its
    * whole subtree. Because the parent is put before its children, a duplicate name keeps the view
    * visited last.
    */
   public static void collectNamedViews(Map<String, View> namedViews, View view) {
      if(view.getVisibility() == View.VISIBLE) {
         String transitionName = view.getTransitionName();
         if(transitionName != null) {
            namedViews.put(transitionName, view);
         }

         if(view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            int count = viewGroup.getChildCount();

            for(int i = 0; i < count; ++i) {
               collectNamedViews(namedViews, viewGroup.getChildAt(i));
            }
         }
      }

   }

   // True when the transition targets views by id, name or type.
   private static boolean isMissingTargets(Transition transition) {
      return !isEmptyList(transition.getTargetIds()) || !isEmptyList(transition.getTargetNames()) || !isEmptyList(transition.getTargetTypes());
   }

   /**
    * Null counts as empty.
    */
   private static boolean isEmptyList(List list) {
      return list == null || list.isEmpty();
   }

   /**
    * Appends view and its whole subtree breadth-first, using targets itself as the queue. The
    * outer loop re-reads targets.size(), so children added in one pass are scanned later.
    * Duplicate checks cover only entries that existed before this call, so a view already present
    * is skipped along with its subtree. For example, [X] plus group G with children a and b gives
    * [X, G, a, b].
    */
   private static void addDescendantTargets(List targets, View view) {
      int currentNumTargets = targets.size();
      if(!containsViewUpTo(targets, view, currentNumTargets)) {
         targets.add(view);

         for(int i = currentNumTargets; i < targets.size(); ++i) {
            View target = (View)targets.get(i);
            if(target instanceof ViewGroup) {
               ViewGroup group = (ViewGroup)target;
               int count = group.getChildCount();

               for(int index = 0; index < count; ++index) {
                  View child = group.getChildAt(index);
                  if(!containsViewUpTo(targets, child, currentNumTargets)) {
                     targets.add(child);
                  }
               }
            }
         }
      }

   }

   /**
    * exclude true adds the view to the transition's exclusions, false takes it out.
    */
   public static void excludeViewTarget(Object transitionObj, View view, boolean exclude) {
      Transition transition = (Transition)transitionObj;
      transition.excludeTarget(view, exclude);
   }

   /**
    * Does nothing when both transitions are null. The exit transition is aimed at dummyContainer.
    * The enter transition, which must be a TransitionSet, has its targets rebuilt from
    * incomingViewMapping. When holderProvider is set, further work is left to a
    * SharedElementPreDrawListener on fromContainer's tree observer. The exit epicenter is set
    * last, from fromHolder.
    */
   public static void configureSharedTransitions(Object exitTransitionObj, Object enterTransitionObj, View fromContainer, ViewHolderProvider holderProvider, View dummyContainer, ViewHolder fromHolder, Map<String, String> sharedViews, ArrayList<View> dummyExitingViews, Map<String, View> incomingViewMapping, Map<String, View> exitingViewMapping, ArrayList<View> sharedElements) {
      if(exitTransitionObj != null || enterTransitionObj != null) {
         Transition exitTransition = (Transition)exitTransitionObj;
         if(exitTransition != null) {
            exitTransition.addTarget(dummyContainer);
         }

         if(enterTransitionObj != null) {
            setSharedElementTargets(enterTransitionObj, dummyContainer, incomingViewMapping, sharedElements);
         }

         if(holderProvider != null) {
            ViewTreeObserver vto = fromContainer.getViewTreeObserver();
            vto.addOnPreDrawListener(new SharedElementPreDrawListener(fromContainer, exitTransition, dummyContainer, holderProvider, sharedViews, exitingViewMapping, dummyExitingViews));
         }

         setEpicenterCallback(exitTransition, fromHolder);
      }

   }

   /**
    * No-op for a null exit transition.
    */
   private static void setEpicenterCallback(Transition exitTransition, ViewHolder fromHolder) {
      if(exitTransition != null) {
         exitTransition.setEpicenterCallback(new EpicenterCallbackImpl(fromHolder));
      }

   }

   /**
    * Overlap stays true unless both exit and enter are present, and then allowOverlap decides.
    * When overlapping, every non-null transition joins one parallel set, which is returned even if
    * it is empty. For example, exit E, enter N, shared S and allowOverlap false give Set[Seq[N,
    * E], S]. With no shared transition the sequenced part is returned as is.
    */
   public static Object mergeTransitions(Object exitTransitionObj, Object enterTransitionObj, Object sharedTransitionObj, boolean allowOverlap) {
      Transition exitTransition = (Transition)exitTransitionObj;
      Transition enterTransition = (Transition)enterTransitionObj;
      Transition sharedTransition = (Transition)sharedTransitionObj;
      boolean overlap = true;
      Transition transition = null;
      TransitionSet transitionSet;
      if(exitTransition != null && enterTransition != null) {
         overlap = allowOverlap;
      }

      if(overlap) {
         transitionSet = new TransitionSet();
         transition = transitionSet;
         if(exitTransition != null) {
            transitionSet.addTransition(exitTransition);
         }

         if(enterTransition != null) {
            transitionSet.addTransition(enterTransition);
         }

         if(sharedTransition != null) {
            transitionSet.addTransition(sharedTransition);
         }
      } else {
         Transition sequenced;
         if(enterTransition != null && exitTransition != null) {
            // Ordering 1 is TransitionSet.ORDERING_SEQUENTIAL, so the enter transition runs to
            // completion before the exit transition starts.
            sequenced = (new TransitionSet()).addTransition(enterTransition).addTransition(exitTransition).setOrdering(1);
         } else if(enterTransition != null) {
            sequenced = enterTransition;
         } else if(exitTransition != null) {
            sequenced = exitTransition;
         } else {
            sequenced = null;
         }

         if(sharedTransition != null) {
            transitionSet = new TransitionSet();
            transition = transitionSet;
            if(sequenced != null) {
               transitionSet.addTransition(sequenced);
            }

            transitionSet.addTransition(sharedTransition);
         } else {
            transition = sequenced;
         }
      }

      return transition;
   }

   /**
    * Only a non-null delayedTransition registers anything; otherwise every argument is ignored.
    * The listener is attached to writableView's tree observer, so it runs before that view's next
    * draw.
    */
   public static void addPreDrawTransitionListener(View writableView, View viewFrom, Object exitTransition, ArrayList<View> sharedElementsOut, Object enterTransition, ArrayList<View> sharedElementsIn, Object sharedElementTransition, ArrayList<View> sharedElementReturnHideList, Object delayedTransition, ArrayList<View> delayedViews, Map<String, View> viewMapping) {
      Transition exitTransitionObj = (Transition) exitTransition;
      Transition enterTransitionObj = (Transition) enterTransition;
      Transition sharedElementTransitionObj = (Transition) sharedElementTransition;
      Transition delayedTransitionObj = (Transition) delayedTransition;
      if(delayedTransitionObj != null) {
         ViewTreeObserver vto = writableView.getViewTreeObserver();
         vto.addOnPreDrawListener(new TransitionPreDrawListener(writableView, exitTransitionObj, sharedElementsOut, enterTransitionObj, sharedElementsIn, sharedElementTransitionObj, sharedElementReturnHideList, viewMapping, delayedViews, delayedTransitionObj, viewFrom));
      }

   }

   /**
    * Pre-order walk over visible views. A ViewGroup that reports isTransitionGroup is added whole
    * and its children are skipped. Other groups are descended into but never added themselves.
    * Non-group views are added. A view that is not VISIBLE cuts off its subtree.
    */
   private static void collectTransitionViews(ArrayList views, View view) {
      if(view.getVisibility() == View.VISIBLE) {
         if(view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            if(viewGroup.isTransitionGroup()) {
               views.add(viewGroup);
            } else {
               int count = viewGroup.getChildCount();

               for(int i = 0; i < count; ++i) {
                  View child = viewGroup.getChildAt(i);
                  collectTransitionViews(views, child);
               }
            }
         } else {
            views.add(view);
         }
      }

   }

   /**
    * Identity (==) search over only the first numItemsToCheck entries; the count must not exceed
    * the list size or get throws.
    */
   private static boolean containsViewUpTo(List list, View view, int numItemsToCheck) {
      boolean found = false;

      for(int i = 0; i < numItemsToCheck; ++i) {
         View item = (View)list.get(i);
         if(item == view) {
            found = true;
            break;
         }
      }

      return found;
   }

   /**
    * Reverses addTargetsRecursive. At each leaf without id, name or type targets, the views are
    * removed only if the leaf's target list has the same size and contains all of them. A leaf
    * with extra or missing targets keeps them all. Removal walks views from the end backwards.
    */
   public static void removeTargetsRecursive(Object transitionObj, ArrayList<View> views) {
      Transition transition = (Transition)transitionObj;
      if(transition instanceof TransitionSet) {
         TransitionSet set = (TransitionSet)transition;
         int numTransitions = set.getTransitionCount();

         for(int i = 0; i < numTransitions; ++i) {
            removeTargetsRecursive(set.getTransitionAt(i), views);
         }
      } else if(!isMissingTargets(transition)) {
         List targets = transition.getTargets();
         if(targets != null && targets.size() == views.size() && targets.containsAll(views)) {
            for(int i = views.size() - 1; i >= 0; --i) {
               transition.removeTarget((View)views.get(i));
            }
         }
      }

   }
}
