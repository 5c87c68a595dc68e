/*
 * ButterKnife binding for OrderResultActivity. The constructor finds each annotated view under the
 * source view and assigns it to the activity's fields, then wires the two buttons to the
 * activity's handlers through debouncing click listeners. The one-argument constructor binds
 * against the window's decor view. unbind reverses all of this and may run once; a second call
 * throws because target is already cleared.
 */
package com.almedex.gezginfest.ui.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View addToCalendarView;

  private View goToWalletView;

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.orderRowsContainer = Utils.findRequiredViewAsType(source, R.id.orderRowsContainer, "field 'orderRowsContainer'", LinearLayout.class);
    target.eventImageView = Utils.findRequiredViewAsType(source, R.id.eventImageView, "field 'eventImageView'", TImageView.class);
    target.eventTitleTextView = Utils.findRequiredViewAsType(source, R.id.eventTitleTextView, "field 'eventTitleTextView'", TextView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.eventName, "field 'eventName'", TextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branchName, "field 'branchName'", TextView.class);
    addToCalendarView = Utils.findRequiredView(source, R.id.addToCalendarButton, "method 'addToCalendarButton'");
    // Debouncing drops a click that follows too closely on an earlier one, so a double tap runs
    // the handler once.
    addToCalendarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCalendarButton();
      }
    });
    goToWalletView = Utils.findRequiredView(source, R.id.goToWallet, "method 'goToWallet'");
    goToWalletView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWallet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderResultActivity target = this.target;
    // Clearing target first marks this binding as spent, and the check turns a second unbind into
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRowsContainer = null;
    target.eventImageView = null;
    target.eventTitleTextView = null;
    target.eventName = null;
    target.branchName = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it.
    addToCalendarView.setOnClickListener(null);
    addToCalendarView = null;
    goToWalletView.setOnClickListener(null);
    goToWalletView = null;
  }
}
