/*
 * Fills AllStarTransactionsActivity's view fields from views found by id, sends back-icon clicks
 * to its onBackPressedEmptyBackStack, and undoes all of this in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one accepts any root view.
 * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
 * contain all four ids.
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

public class AllStarTransactionsActivity_ViewBinding implements Unbinder {
  private AllStarTransactionsActivity target;

  private View ivCreateProfileActivityBackView;

  public AllStarTransactionsActivity_ViewBinding(AllStarTransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllStarTransactionsActivity_ViewBinding(final AllStarTransactionsActivity target,
      View source) {
    this.target = target;

    View view;
    target.transactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionsRecyclerView, "field 'transactionsRecyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "method 'onBackPressedEmptyBackStack'");
    ivCreateProfileActivityBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap does not run the back action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  public void unbind() {
    AllStarTransactionsActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null. Nulling the
    // fields and the click listener stops this object from keeping the activity's views
    // referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionsRecyclerView = null;
    target.noDataLayout = null;
    target.progressBar = null;

    ivCreateProfileActivityBackView.setOnClickListener(null);
    ivCreateProfileActivityBackView = null;
  }
}
