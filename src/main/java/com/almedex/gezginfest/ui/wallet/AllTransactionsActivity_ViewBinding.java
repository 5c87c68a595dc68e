/*
 * Fills AllTransactionsActivity's view fields from views looked up by id, sends back-icon clicks
 * to onBackPressedEmptyBackStack, and reverses both in unbind. The one-argument constructor uses
 * the window's decor view as the search root, while the other accepts any root. Each lookup throws
 * if an id is missing or the view has an unexpected type.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class AllTransactionsActivity_ViewBinding implements Unbinder {
  private AllTransactionsActivity target;

  private View ivCreateProfileActivityBackView;

  public AllTransactionsActivity_ViewBinding(AllTransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllTransactionsActivity_ViewBinding(final AllTransactionsActivity target, View source) {
    this.target = target;

    View view;
    target.transactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionsRecyclerView, "field 'transactionsRecyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "method 'onBackPressedEmptyBackStack'");
    ivCreateProfileActivityBackView = view;
    // DebouncingOnClickListener ignores a click that comes while a previous one is still pending,
    // so a fast double tap runs the back action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  public void unbind() {
    AllTransactionsActivity target = this.target;
    // A second unbind throws because target is already null. Nulling the fields and removing the
    // listener stops this object from keeping the activity's views referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionsRecyclerView = null;
    target.noDataLayout = null;
    target.progressBar = null;

    ivCreateProfileActivityBackView.setOnClickListener(null);
    ivCreateProfileActivityBackView = null;
  }
}
