/*
 * Adds scroll accessibility actions for an app bar that sits inside a coordinator layout. When
 * node info is built, the bar is reported as a ScrollView and may gain the j and k actions. That
 * happens only if the bar has a non-zero total scroll range, at least one of its children carries
 * scroll flags, and the coordinator holds a child with a ScrollingViewBehavior. When an action
 * arrives, forward collapses the bar, and backward either expands it or passes a negative dy to
 * the behavior's D. Every other action goes to the superclass.
 */
package com.google.android.material.appbar;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.AccessibilityDelegateCompat;
import unnamed.CoordinatorParams;
import unnamed.AccessibilityActionCompat;
import unnamed.Invalidator;
import unnamed.LayoutParamsCompat;

/** An implementation of AccesibilityDelegateCompat to add accessibility actions to the App Bar */
public final class b
    extends AccessibilityDelegateCompat {
  /**
   * The three collaborators are set once in the constructor and shared by both overrides;
   * findFirstScrollingChild searches the coordinator e.
   */
  public final AppBarLayout d;
  public final CoordinatorLayout e;
  public final AppBarLayout.BaseBehavior f;

  public b(
      CoordinatorLayout coordinatorLayout,
      AppBarLayout.BaseBehavior appBarBehavior,
      AppBarLayout appBarLayout) {
    this.f = appBarBehavior;
    this.d = appBarLayout;
    this.e = coordinatorLayout;
  }

  @Override
  public final void d(View child, Invalidator better) {
    // The base node info is filled first, so the class name and the actions added below are
    // layered on top of it.
    a.onInitializeAccessibilityNodeInfo(child, better.info);
    better.setClassName(ScrollView.class.getName());

    // Only announce scrolling if the app bar is collapsible
    boolean isCollapsible = d.getTotalScrollRange() != 0;

    if (!isCollapsible) {
      return;
    }

    View scrollingChild =
        findFirstScrollingChild();

    if (scrollingChild == null) {
      return;
    }

    boolean isScrollingEnabled = false;

    // Scrolling counts as enabled when any direct child of the app bar has non-zero scroll flags;
    // the loop stops at the first such child.
    for (int i = 0, z = d.getChildCount(); i < z; i++) {
      View view = d.getChildAt(i);

      if (((LayoutParamsCompat) view.getLayoutParams()).scrollFlags != 0) {
        isScrollingEnabled = true;
        break;
      }
    }
    // j is added unless f.y() equals the negated total scroll range; with a range of 200, for
    // example, it is skipped only when y() returns -200.
    if (isScrollingEnabled
        && f.y() != -d.getTotalScrollRange()) {
      better.addAction(AccessibilityActionCompat.j);
      better.setScrollable(true);
    }
    // k needs a non-zero f.y() plus either a scrolling child that cannot scroll up any further or
    // a non-zero down pre-scroll range on the bar.
    if (isScrollingEnabled && f.y() != 0) {
      if (!scrollingChild.canScrollVertically(-1)) {
        better.addAction(AccessibilityActionCompat.k);
        better.setScrollable(true);
      } else if (
          -d.getDownNestedPreScrollRange() != 0) {
        better.addAction(AccessibilityActionCompat.k);
        better.setScrollable(true);
      }
    }
  }

  @Override
  public final boolean g(View child, int action, Bundle args) {
    if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
      d.setExpanded(false);
      return true;
    } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      // Backward acts only when f.y() is non-zero; otherwise false is returned and the action is
      // reported as not handled.
      if (f.y() != 0) {

        View scrollingChild =
            findFirstScrollingChild();

        // If the child can still scroll up, the negated down pre-scroll range goes to f.D with a
        // fresh zeroed array; a zero range falls through to return false.
        if (scrollingChild.canScrollVertically(-1)) {
          int dy = -d.getDownNestedPreScrollRange();
          if (dy != 0) {
            f.D(
                e,
                d,
                scrollingChild,
                dy,
                new int[] {0, 0});
            return true;
          }
        } else {
          d.setExpanded(true);
          return true;
        }
      }
      return false;
    }
    return super.g(child, action, args);
  }

  private View findFirstScrollingChild() {
    View scrollingChild = null;
    for (int i = 0, z = e.getChildCount(); i < z; i++) {
      View v = e.getChildAt(i);
      if (((CoordinatorParams) v.getLayoutParams()).behavior
          instanceof AppBarLayout.ScrollingViewBehavior) {
        scrollingChild = v;
        break;
      }
    }
    return scrollingChild;
  }
}
