/*
 * Connects SMSConfirmationActivity's three view fields to views found by id under a root view, the
 * activity's decor view by default. It wires the send button, back icon and resend text to the
 * activity's click methods through debouncing listeners. The back icon and resend text are looked
 * up only for their click wiring and get no field. unbind clears the fields and the three
 * listeners, and may run only once.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class SMSConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private SMSConfirmationActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View view2131296360;

  private View view2131296567;

  private View view2131296891;

  public SMSConfirmationActivity_ViewBinding(SMSConfirmationActivity target) {
    // The window's decor view is the root, so every id is looked up anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SMSConfirmationActivity_ViewBinding(final SMSConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.llSmsConfirmationPasswordContainer = Utils.findRequiredViewAsType(source, R.id.llSmsConfirmationPasswordContainer, "field 'llSmsConfirmationPasswordContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend' and method 'onBtnSmsConfirmationActivitySendClicked'");
    target.btnSmsConfirmationActivitySend = Utils.castView(view, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend'", IfButton.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSmsConfirmationActivitySendClicked();
      }
    });
    target.smsCodeInput = Utils.findRequiredViewAsType(source, R.id.smsCodeInput, "field 'smsCodeInput'", PinEntryEditText.class);
    // This view is needed only for its click method, so it is looked up but never cast or stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.ivSmsConfirmationActivityBack, "method 'onIvSmsConfirmationActivityBackClicked'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSmsConfirmationActivityBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmsConfirmationResendBtn, "method 'onTvSmsConfirmationResendBtnClicked'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSmsConfirmationResendBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SMSConfirmationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSmsConfirmationPasswordContainer = null;
    target.btnSmsConfirmationActivitySend = null;
    target.smsCodeInput = null;

    // Removing the listeners drops their reference to the activity, along with the nulled fields.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
