/*
 * Binds CreateProfileActivity's name, password and continue-button fields to views of its layout.
 * Debouncing listeners route clicks on the continue button and the back image to the activity's
 * handlers. unbind() reverses this once, clearing the fields and the listeners; calling it again
 * throws IllegalStateException.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class CreateProfileActivity_ViewBinding implements Unbinder {
  private CreateProfileActivity target;

  /**
   * Kept so unbind() can detach the continue button's listener after the activity field is nulled.
   */
  private View view7f090066;

  /**
   * The back image has no activity field, so this is the only reference through which its listener
   * can be removed.
   */
  private View view7f09012f;

  @UiThread
  public CreateProfileActivity_ViewBinding(CreateProfileActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateProfileActivity_ViewBinding(final CreateProfileActivity target, View source) {
    this.target = target;

    View view;
    target.etCreateProfileActivityNameSurname = Utils.findRequiredViewAsType(source, R.id.etCreateProfileActivityNameSurname, "field 'etCreateProfileActivityNameSurname'", TextInputEditText.class);
    target.etCreateProfileActivityPassword = Utils.findRequiredViewAsType(source, R.id.etCreateProfileActivityPassword, "field 'etCreateProfileActivityPassword'", TextInputEditText.class);
    // One lookup yields the view that is stored in the field and also wired to
    // onBtnCreateProfileContinueClicked.
    view = Utils.findRequiredView(source, R.id.btnCreateProfileContinue, "field 'btnCreateProfileContinue' and method 'onBtnCreateProfileContinueClicked'");
    target.btnCreateProfileContinue = Utils.castView(view, R.id.btnCreateProfileContinue, "field 'btnCreateProfileContinue'", IfButton.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCreateProfileContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "method 'onIvCreateProfileActivityBackClicked'");
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCreateProfileActivityBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProfileActivity target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCreateProfileActivityNameSurname = null;
    target.etCreateProfileActivityPassword = null;
    target.btnCreateProfileContinue = null;

    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
  }
}
