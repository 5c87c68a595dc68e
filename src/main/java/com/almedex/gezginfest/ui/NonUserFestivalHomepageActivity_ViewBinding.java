/*
 * Fills NonUserFestivalHomepageActivity's three bound fields, the pager, the bottom navigation and
 * the root container, from its layout, and nulls them again on unbind. No click listeners are
 * involved.
 */
package com.almedex.gezginfest.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

public class NonUserFestivalHomepageActivity_ViewBinding implements Unbinder {
  private NonUserFestivalHomepageActivity target;

  @UiThread
  public NonUserFestivalHomepageActivity_ViewBinding(NonUserFestivalHomepageActivity target) {
    // This constructor searches from the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonUserFestivalHomepageActivity_ViewBinding(NonUserFestivalHomepageActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing or is not of the requested type.
    target.vpDashboardViewPager = Utils.findRequiredViewAsType(source, R.id.vpDashboardViewPager, "field 'vpDashboardViewPager'", NonSwipeableViewPager.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonUserFestivalHomepageActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpDashboardViewPager = null;
    target.navigation = null;
    target.container = null;
  }
}
