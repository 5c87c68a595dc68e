/*
 * Binds LoginActivity's back image, title, login button and two phone fields to views of its
 * layout. It wires debouncing click listeners from the back image to onBackPressedEmptyBackStack
 * and from the login button to onLoginButtonClicked. The views that carry listeners are held
 * privately so unbind(), which must run once after construction, can detach them after the
 * activity fields are cleared.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090133;

  private View view7f090067;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source, so one lookup serves both; its click
    // calls the back handler directly.
    view = Utils.findRequiredView(source, R.id.ivLoginActivityBack, "field 'ivLoginActivityBack' and method 'onBackPressedEmptyBackStack'");
    target.ivLoginActivityBack = Utils.castView(view, R.id.ivLoginActivityBack, "field 'ivLoginActivityBack'", ImageView.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
    target.tvLoginActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvLoginActivityTitle, "field 'tvLoginActivityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLoginActivityLogin, "field 'btnLoginActivityLogin' and method 'onLoginButtonClicked'");
    target.btnLoginActivityLogin = Utils.castView(view, R.id.btnLoginActivityLogin, "field 'btnLoginActivityLogin'", IfButton.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
    // The code and phone fields use ids named for account registration; binding fails here if the
    // login layout lacks either of them.
    target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is nulled first, so a second call throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginActivityBack = null;
    target.tvLoginActivityTitle = null;
    target.btnLoginActivityLogin = null;
    target.etAccountRegistrationActivityPhoneCode = null;
    target.etAccountRegistrationActivityPhone = null;

    // Listeners are detached through the held views, since the activity fields were just nulled.
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
