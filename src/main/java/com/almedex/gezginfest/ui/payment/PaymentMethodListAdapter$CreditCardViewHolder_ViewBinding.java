/*
 * Binds the credit card row holder's checkView from its item view when the holder is created, and
 * clears it on unbind. A second unbind throws because target is nulled on the first.
 */
package com.almedex.gezginfest.ui.payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class PaymentMethodListAdapter$CreditCardViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodListAdapter.CreditCardViewHolder target;

  @UiThread
  public PaymentMethodListAdapter$CreditCardViewHolder_ViewBinding(PaymentMethodListAdapter.CreditCardViewHolder target,
      View source) {
    this.target = target;

    // The credit card layout must contain R.id.checkView, or binding throws and the holder cannot
    // be created.
    target.checkView = Utils.findRequiredView(source, R.id.checkView, "field 'checkView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodListAdapter.CreditCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkView = null;
  }
}
