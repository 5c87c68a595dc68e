/*
 * Connects AddCreditCardActivity's view fields and click handlers to the views under a root view,
 * and later releases them. Every lookup is a required one, so a missing id or a view of the wrong
 * type throws during construction. Clicks on the save and close views pass through
 * DebouncingOnClickListener to addCreditCard and onBackPressedEmptyBackStack. unbind nulls every
 * field and detaches both listeners, and throws if it is called a second time.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class AddCreditCardActivity_ViewBinding implements Unbinder {
  private AddCreditCardActivity target;

  /**
   * Keep the save and close views so unbind can remove the click listeners set on them.
   */
  private View view7f0a0180;

  private View view7f0a0081;

  /**
   * Uses the activity window's decor view as the root, so every id must exist somewhere in the
   * activity's content.
   */
  public AddCreditCardActivity_ViewBinding(AddCreditCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity target, View source) {
    this.target = target;

    View view;
    target.creditCardEditText = Utils.findRequiredViewAsType(source, R.id.creditCardEditText, "field 'creditCardEditText'", EditText.class);
    target.nameSurnameEditText = Utils.findRequiredViewAsType(source, R.id.nameSurnameEditText, "field 'nameSurnameEditText'", EditText.class);
    target.dateEditText = Utils.findRequiredViewAsType(source, R.id.dateEditText, "field 'dateEditText'", EditText.class);
    target.cvvEditText = Utils.findRequiredViewAsType(source, R.id.cvvEditText, "field 'cvvEditText'", EditText.class);
    target.cardNameEditText = Utils.findRequiredViewAsType(source, R.id.cardNameEditText, "field 'cardNameEditText'", EditText.class);
    // The save view is looked up once and used both as the field value and as the click target;
    // the description string names both uses for the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.saveCreditCardButtonInner, "field 'saveCreditCardButtonInner' and method 'addCreditCard'");
    target.saveCreditCardButtonInner = Utils.castView(view, R.id.saveCreditCardButtonInner, "field 'saveCreditCardButtonInner'", IfButton.class);
    view7f0a0180 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCreditCard();
      }
    });
    target.cardFrontContainer = Utils.findRequiredViewAsType(source, R.id.cardFrontContainer, "field 'cardFrontContainer'", ConstraintLayout.class);
    target.cardBackContainer = Utils.findRequiredViewAsType(source, R.id.cardBackContainer, "field 'cardBackContainer'", ConstraintLayout.class);
    target.cardLogoImageView = Utils.findRequiredViewAsType(source, R.id.cardLogoImageView, "field 'cardLogoImageView'", ImageView.class);
    target.cardNameSurname = Utils.findRequiredViewAsType(source, R.id.cardNameSurname, "field 'cardNameSurname'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.cvvField = Utils.findRequiredViewAsType(source, R.id.cvvField, "field 'cvvField'", TextView.class);
    target.expireDate = Utils.findRequiredViewAsType(source, R.id.expireDate, "field 'expireDate'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onBackPressedEmptyBackStack'");
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  public void unbind() {
    AddCreditCardActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditCardEditText = null;
    target.nameSurnameEditText = null;
    target.dateEditText = null;
    target.cvvEditText = null;
    target.cardNameEditText = null;
    target.saveCreditCardButtonInner = null;
    target.cardFrontContainer = null;
    target.cardBackContainer = null;
    target.cardLogoImageView = null;
    target.cardNameSurname = null;
    target.cardNumber = null;
    target.cvvField = null;
    target.expireDate = null;
    target.checkBox = null;

    // Detaching the listeners keeps the views from holding references back to the activity once
    // the bindings are cleared.
    view7f0a0180.setOnClickListener(null);
    view7f0a0180 = null;
    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
  }
}
