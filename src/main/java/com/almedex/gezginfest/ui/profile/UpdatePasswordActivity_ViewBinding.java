/*
 * Wires UpdatePasswordActivity's five view fields to views found by id, and attaches click
 * handlers: the back arrow calls onIvCreateProfileActivityBackClicked and the save button calls
 * savePassword. The binding keeps its own references to the two clickable views. This lets unbind
 * detach their listeners after the activity's fields have been set to null.
 */
package com.almedex.gezginfest.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View ivCreateProfileActivityBackView;

  private View savePasswordButtonView;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window. The
    // content view must already be set, or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns an untyped view, which is kept for the click listener, and castView
    // then checks its type before it is stored in the typed field.
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "field 'ivCreateProfileActivityBack' and method 'onIvCreateProfileActivityBackClicked'");
    target.ivCreateProfileActivityBack = Utils.castView(view, R.id.ivCreateProfileActivityBack, "field 'ivCreateProfileActivityBack'", ImageView.class);
    ivCreateProfileActivityBackView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled. This guards both the back arrow and the save request against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIvCreateProfileActivityBackClicked();
      }
    });
    target.tvCreateProfileActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvCreateProfileActivityTitle, "field 'tvCreateProfileActivityTitle'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", TextInputEditText.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.savePasswordButton, "field 'savePasswordButton' and method 'savePassword'");
    target.savePasswordButton = Utils.castView(view, R.id.savePasswordButton, "field 'savePasswordButton'", IfButton.class);
    savePasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.savePassword();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Like the fragment binding, unbind is single-use and throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateProfileActivityBack = null;
    target.tvCreateProfileActivityTitle = null;
    target.etNewPassword = null;
    target.etCurrentPassword = null;
    target.savePasswordButton = null;

    // The listeners are removed so the views no longer hold references to the activity once it is
    // unbound.
    ivCreateProfileActivityBackView.setOnClickListener(null);
    ivCreateProfileActivityBackView = null;
    savePasswordButtonView.setOnClickListener(null);
    savePasswordButtonView = null;
  }
}
