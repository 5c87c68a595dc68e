/*
 * Connects NewSMSConfirmationActivity to its layout. The constructor fills the activity's view
 * fields and attaches debounced click listeners to the send button and the back icon, which call
 * the activity's matching handlers. unbind clears those fields and listeners, and it throws if it
 * runs a second time.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class NewSMSConfirmationActivity_ViewBinding implements Unbinder {
  private NewSMSConfirmationActivity target;

  private View view2131296360;

  private View view2131296567;

  public NewSMSConfirmationActivity_ViewBinding(NewSMSConfirmationActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewSMSConfirmationActivity_ViewBinding(final NewSMSConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    target.llSmsConfirmationPasswordContainer = Utils.findRequiredViewAsType(source, R.id.llSmsConfirmationPasswordContainer, "field 'llSmsConfirmationPasswordContainer'", LinearLayout.class);
    target.tvSmsConfirmationActivityInfo = Utils.findRequiredViewAsType(source, R.id.tvSmsConfirmationActivityInfo, "field 'tvSmsConfirmationActivityInfo'", TextView.class);
    target.sendAgainButtonTextView = Utils.findRequiredViewAsType(source, R.id.sendAgainButtonTextView, "field 'sendAgainButtonTextView'", TextView.class);
    target.timeCountDownTextView = Utils.findRequiredViewAsType(source, R.id.timeCountDownTextView, "field 'timeCountDownTextView'", TextView.class);
    // The send button is both a field and a click target, so it is looked up once as a plain View
    // and then cast to IfButton, which fails with an exception if the view has another type.
    view = Utils.findRequiredView(source, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend' and method 'onBtnSmsConfirmationActivitySendClicked'");
    target.btnSmsConfirmationActivitySend = Utils.castView(view, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend'", IfButton.class);
    view2131296360 = view;
    // The debounced listener calls onBtnSmsConfirmationActivitySendClicked, which only proceeds
    // when the button reports itself valid.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSmsConfirmationActivitySendClicked();
      }
    });
    target.smsCodeInput = Utils.findRequiredViewAsType(source, R.id.smsCodeInput, "field 'smsCodeInput'", PinEntryEditText.class);
    // The back icon is not stored on the activity; only this binding keeps it, so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.ivSmsConfirmationActivityBack, "method 'onIvSmsConfirmationActivityBackClicked'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSmsConfirmationActivityBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewSMSConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSmsConfirmationPasswordContainer = null;
    target.tvSmsConfirmationActivityInfo = null;
    target.sendAgainButtonTextView = null;
    target.timeCountDownTextView = null;
    target.btnSmsConfirmationActivitySend = null;
    target.smsCodeInput = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}
