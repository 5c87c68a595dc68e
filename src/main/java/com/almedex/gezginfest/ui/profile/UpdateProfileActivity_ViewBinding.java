/*
 * Connects UpdateProfileActivity to its layout: looks up each bound view by id inside a root view,
 * assigns it to the matching activity field, and attaches debouncing click listeners that forward
 * taps to the activity's handlers. The clickable views are also kept here so unbind can detach
 * their listeners. unbind clears the activity's view fields and those listeners, and may run only
 * once.
 */
package com.almedex.gezginfest.ui.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
  private UpdateProfileActivity target;

  private View view7f0900ce;

  private View view7f0900d3;

  private View view7f0901ca;

  private View view7f09012f;

  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.etBirthday, "field 'birthdayTextView' and method 'onBirthdayClicked'");
    target.birthdayTextView = Utils.castView(view, R.id.etBirthday, "field 'birthdayTextView'", TextInputEditText.class);
    view7f0900ce = view;
    // Debouncing stops a quick double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClicked();
      }
    });
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
    target.etNameSurname = Utils.findRequiredViewAsType(source, R.id.etNameSurname, "field 'etNameSurname'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.etGender, "field 'etGender' and method 'onGenderClicked'");
    target.etGender = Utils.castView(view, R.id.etGender, "field 'etGender'", TextInputEditText.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveProfileButton, "field 'saveProfileButton' and method 'onSaveProfileButtonClicked'");
    target.saveProfileButton = Utils.castView(view, R.id.saveProfileButton, "field 'saveProfileButton'", IfButton.class);
    view7f0901ca = view;
    // Also debounced, so a double tap on save does not start two update calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveProfileButtonClicked();
      }
    });
    // Only a click handler is bound here; the back image has no activity field.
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
  public void unbind() {
    UpdateProfileActivity target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthdayTextView = null;
    target.etAccountRegistrationActivityPhone = null;
    target.etNameSurname = null;
    target.etEmail = null;
    target.etGender = null;
    target.saveProfileButton = null;

    // Listeners are removed because they hold the activity through target.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
  }
}
