/*
 * Connects an AccountRegistrationActivity to the views of its layout and later undoes that link.
 * The constructor looks up each required view under the given root, casts it to the field's type
 * and stores it on the activity. Four of those views also get a debouncing click listener that
 * forwards to the matching activity method, and each of those views is kept in a private field.
 * unbind() then clears the activity's view fields and removes those listeners, so it must be
 * called once, after the constructor; a second call throws.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class AccountRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, which is how a repeated unbind
   * is detected.
   */
  private AccountRegistrationActivity target;

  /**
   * Views that carry click listeners are held here so unbind() can detach the listeners after the
   * activity's own fields have been cleared.
   */
  private View view7f0900ce;

  private View view7f0900d3;

  private View view7f090063;

  /**
   * The back image has no field on the activity, so this is its only reference.
   */
  private View view7f09012a;

  @UiThread
  public AccountRegistrationActivity_ViewBinding(AccountRegistrationActivity target) {
    // Uses the window's decor view as the search root, so every id is searched across the whole
    // window; the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRegistrationActivity_ViewBinding(final AccountRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time, not later, when an id is missing or has the wrong
    // type; the quoted text only names the field in that failure message.
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
    target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
    target.etAccountRegistrationActivityEmail = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityEmail, "field 'etAccountRegistrationActivityEmail'", TextInputEditText.class);
    target.nameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.nameTextInputEditText, "field 'nameTextInputEditText'", TextInputEditText.class);
    target.surnameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.surnameTextInputEditText, "field 'surnameTextInputEditText'", TextInputEditText.class);
    target.tilBirthday = Utils.findRequiredViewAsType(source, R.id.tilBirthday, "field 'tilBirthday'", TextInputLayout.class);
    target.tilGender = Utils.findRequiredViewAsType(source, R.id.tilGender, "field 'tilGender'", TextInputLayout.class);
    // One lookup serves both the field and the click listener, so the same view instance is cast,
    // stored and wired.
    view = Utils.findRequiredView(source, R.id.etBirthday, "field 'birthdayTextView' and method 'onBirthdayClicked'");
    target.birthdayTextView = Utils.castView(view, R.id.etBirthday, "field 'birthdayTextView'", TextInputEditText.class);
    view7f0900ce = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap calls onBirthdayClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.etGender, "field 'etGender' and method 'onGenderClicked'");
    target.etGender = Utils.castView(view, R.id.etGender, "field 'etGender'", TextInputEditText.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClicked();
      }
    });
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount' and method 'onCreateAccountClicked'");
    target.btnAccountRegistrationActivityCreateAccount = Utils.castView(view, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount'", IfButton.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountClicked();
      }
    });
    // Looked up only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ivAccountRegistrationActivityBack, "method 'onIvAccountRegistrationActivityBackClicked'");
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAccountRegistrationActivityBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRegistrationActivity target = this.target;
    // The target is read into a local and then nulled, so the rest of the method works on the
    // local copy and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountRegistrationActivityPhone = null;
    target.etAccountRegistrationActivityPhoneCode = null;
    target.etAccountRegistrationActivityEmail = null;
    target.nameTextInputEditText = null;
    target.surnameTextInputEditText = null;
    target.tilBirthday = null;
    target.tilGender = null;
    target.birthdayTextView = null;
    target.etGender = null;
    target.textView11 = null;
    target.btnAccountRegistrationActivityCreateAccount = null;

    // Listeners are removed through the held views, because the activity fields were nulled just
    // above.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
