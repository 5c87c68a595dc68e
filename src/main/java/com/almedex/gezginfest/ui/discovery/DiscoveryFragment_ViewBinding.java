/*
 * Wires DiscoveryFragment's Butter Knife fields. The constructor looks up the progress bar, list
 * and empty view by id inside the inflated view, assigns them to the fragment, and fails if any
 * view is missing or of another type. unbind nulls those fields and may run only once.
 */
package com.almedex.gezginfest.ui.discovery;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
    this.target = target;

    target.pbCalendarProgress = Utils.findRequiredViewAsType(source, R.id.pbCalendarProgress, "field 'pbCalendarProgress'", ProgressBar.class);
    target.rvCalendarFragment = Utils.findRequiredViewAsType(source, R.id.rvCalendarFragment, "field 'rvCalendarFragment'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DiscoveryFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbCalendarProgress = null;
    target.rvCalendarFragment = null;
    target.emptyView = null;
  }
}
