/*
 * Connects MusicEventsFragment to its layout: the constructor finds the RecyclerView with id
 * recyclerView in the given root view and stores it in rvCalendarFragment. unbind then clears that
 * field.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MusicEventsFragment_ViewBinding implements Unbinder {
  private MusicEventsFragment target;

  public MusicEventsFragment_ViewBinding(MusicEventsFragment target, View source) {
    this.target = target;

    target.rvCalendarFragment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvCalendarFragment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicEventsFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCalendarFragment = null;
  }
}
