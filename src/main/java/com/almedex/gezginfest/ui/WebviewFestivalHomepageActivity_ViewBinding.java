/*
 * Wires the activity's three view fields by looking up each id in a source view;
 * Utils.findRequiredViewAsType throws if a view is missing or of the wrong type. The one-argument
 * constructor uses the window's decor view as the source. unbind clears the fields and the stored
 * target, so calling it a second time throws IllegalStateException.
 */
package com.almedex.gezginfest.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

public class WebviewFestivalHomepageActivity_ViewBinding implements Unbinder {
  private WebviewFestivalHomepageActivity target;

  public WebviewFestivalHomepageActivity_ViewBinding(WebviewFestivalHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewFestivalHomepageActivity_ViewBinding(WebviewFestivalHomepageActivity target,
      View source) {
    this.target = target;

    target.vpDashboardViewPager = Utils.findRequiredViewAsType(source, R.id.vpDashboardViewPager, "field 'vpDashboardViewPager'", NonSwipeableViewPager.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WebviewFestivalHomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpDashboardViewPager = null;
    target.navigation = null;
    target.container = null;
  }
}
