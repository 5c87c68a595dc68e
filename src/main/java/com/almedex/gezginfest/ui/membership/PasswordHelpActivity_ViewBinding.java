/*
 * Connects PasswordHelpActivity's four view fields to views looked up by id under a root view, the
 * activity's decor view by default. The back icon and the submit button are wired to the
 * activity's click methods through debouncing listeners. Those two views are kept so unbind can
 * detach the listeners. unbind also nulls the activity's fields and may run only once.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class PasswordHelpActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private PasswordHelpActivity target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View view2131296554;

  private View view2131296355;

  public PasswordHelpActivity_ViewBinding(PasswordHelpActivity target) {
    // The window's decor view is the root, so every id is looked up anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordHelpActivity_ViewBinding(final PasswordHelpActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has the wrong type, the description string names the field and
    // method in the error thrown.
    view = Utils.findRequiredView(source, R.id.ivAccountRegistrationActivityBack, "field 'ivAccountRegistrationActivityBack' and method 'onIvAccountRegistrationActivityBackClicked'");
    target.ivAccountRegistrationActivityBack = Utils.castView(view, R.id.ivAccountRegistrationActivityBack, "field 'ivAccountRegistrationActivityBack'", ImageView.class);
    view2131296554 = view;
    // The debouncing listener filters out rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAccountRegistrationActivityBackClicked();
      }
    });
    target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount' and method 'onBtnAccountRegistrationActivityCreateAccountClicked'");
    target.btnAccountRegistrationActivityCreateAccount = Utils.castView(view, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount'", IfButton.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAccountRegistrationActivityCreateAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordHelpActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAccountRegistrationActivityBack = null;
    target.etAccountRegistrationActivityPhoneCode = null;
    target.etAccountRegistrationActivityPhone = null;
    target.btnAccountRegistrationActivityCreateAccount = null;

    // Removing the listeners drops their reference to the activity, along with the nulled fields.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
