/*
 * Wires a month row's views to its holder. It finds the required month TextView, stores it on the
 * holder, routes its clicks to the holder's onClickMonth, and resolves two colors into the
 * holder's int fields. unbind reverses the view and click wiring and may run only once per
 * binding.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MonthSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthSelectionAdapter.ViewHolder target;

  private View tvItemMonthSelectionView;

  public MonthSelectionAdapter$ViewHolder_ViewBinding(final MonthSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails with this description if the row layout has no view with this id, so the item layout
    // must contain it.
    view = Utils.findRequiredView(source, R.id.tvItemMonthSelection, "field 'tvItemMonthSelection' and method 'onClickMonth'");
    target.tvItemMonthSelection = Utils.castView(view, R.id.tvItemMonthSelection, "field 'tvItemMonthSelection'", TextView.class);
    tvItemMonthSelectionView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so
    // onClickMonth fires once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMonth();
      }
    });

    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.colorPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryDark);
  }

  @Override
  public void unbind() {
    MonthSelectionAdapter.ViewHolder target = this.target;
    // A second call throws because the first call already cleared target. The color fields are
    // plain ints and are not reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMonthSelection = null;

    tvItemMonthSelectionView.setOnClickListener(null);
    tvItemMonthSelectionView = null;
  }
}
