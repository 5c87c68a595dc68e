/*
 * Finds the required month RecyclerView in the fragment's root view and assigns it to the fragment
 * field. unbind clears that field and throws if it is called a second time.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MonthSelectionFragment_ViewBinding implements Unbinder {
  private MonthSelectionFragment target;

  public MonthSelectionFragment_ViewBinding(MonthSelectionFragment target, View source) {
    this.target = target;

    target.rvMonthSelection = Utils.findRequiredViewAsType(source, R.id.rvMonthSelection, "field 'rvMonthSelection'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMonthSelection = null;
  }
}
