/*
 * Connects AddCreditActivity's annotated fields and click handlers to the views in its layout, and
 * removes those connections on unbind. The constructor looks up each required view by id and casts
 * it to the field type. For clickable views it installs a DebouncingOnClickListener that calls
 * makePayment or one of the two onViewClicked overloads. unbind then nulls the fields and
 * listeners, and it can succeed only once.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class AddCreditActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. Setting it to null in unbind marks the binding
   * as cleared.
   */
  private AddCreditActivity target;

  /**
   * The clickable views are held separately so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View openScannerView;

  private View priceTierOtherView;

  private View priceTier3View;

  private View priceTier2View;

  private View priceTier1View;

  private View backButtonView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AddCreditActivity_ViewBinding(AddCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCreditActivity_ViewBinding(final AddCreditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found under source or the view has the
    // wrong type, and the quoted text names the field in that error.
    target.currentCredit = Utils.findRequiredViewAsType(source, R.id.balanceTextView, "field 'currentCredit'", TextView.class);
    target.latestDate = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'latestDate'", TextView.class);
    target.creditCardsList = Utils.findRequiredViewAsType(source, R.id.creditCardsList, "field 'creditCardsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.openScanner, "field 'openScanner' and method 'makePayment'");
    target.openScanner = Utils.castView(view, R.id.openScanner, "field 'openScanner'", ConstraintLayout.class);
    openScannerView = view;
    // The debouncing listener ignores a click that arrives right after another one, in addition to
    // the paying flag checked in makePayment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makePayment();
      }
    });
    target.addNewCardContainer = Utils.findRequiredViewAsType(source, R.id.addNewCardContainer, "field 'addNewCardContainer'", ConstraintLayout.class);
    target.creditCardsListContainer = Utils.findRequiredViewAsType(source, R.id.creditCardsListContainer, "field 'creditCardsListContainer'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.addCreditTextView = Utils.findRequiredViewAsType(source, R.id.addCreditTextView, "field 'addCreditTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.priceTierOther, "field 'priceTierOther' and method 'onViewClicked'");
    target.priceTierOther = Utils.castView(view, R.id.priceTierOther, "field 'priceTierOther'", Button.class);
    priceTierOtherView = view;
    // All four tier buttons pass the clicked view, so onViewClicked(View) can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier3, "field 'priceTier3' and method 'onViewClicked'");
    target.priceTier3 = Utils.castView(view, R.id.priceTier3, "field 'priceTier3'", Button.class);
    priceTier3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier2, "field 'priceTier2' and method 'onViewClicked'");
    target.priceTier2 = Utils.castView(view, R.id.priceTier2, "field 'priceTier2'", Button.class);
    priceTier2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier1, "field 'priceTier1' and method 'onViewClicked'");
    target.priceTier1 = Utils.castView(view, R.id.priceTier1, "field 'priceTier1'", Button.class);
    priceTier1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    // The back button is looked up but not stored on the activity, and it calls the no-argument
    // overload.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCreditActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCredit = null;
    target.latestDate = null;
    target.creditCardsList = null;
    target.openScanner = null;
    target.addNewCardContainer = null;
    target.creditCardsListContainer = null;
    target.progressBar = null;
    target.addCreditTextView = null;
    target.priceTierOther = null;
    target.priceTier3 = null;
    target.priceTier2 = null;
    target.priceTier1 = null;
    target.progressBar2 = null;

    // Removing the listeners drops their captured reference to the activity along with the views.
    openScannerView.setOnClickListener(null);
    openScannerView = null;
    priceTierOtherView.setOnClickListener(null);
    priceTierOtherView = null;
    priceTier3View.setOnClickListener(null);
    priceTier3View = null;
    priceTier2View.setOnClickListener(null);
    priceTier2View = null;
    priceTier1View.setOnClickListener(null);
    priceTier1View = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
