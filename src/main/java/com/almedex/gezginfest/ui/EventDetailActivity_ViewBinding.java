/*
 * Binds the views of EventDetailActivity's layout to its fields and connects five views' clicks to
 * its handler methods; unbind later releases all of it. The constructor looks up each id under the
 * source view with Butter Knife's required-view lookups. Those lookups fail at bind time if an id
 * is missing or has the wrong type. Every view that gets a listener is also kept in its own field,
 * so that unbind can detach the listener. A binding is meant to be built once and unbound once; a
 * second unbind throws.
 */
package com.almedex.gezginfest.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.InfoView;
import com.almedex.gezginfest.widget.TImageView;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays set until unbind, where null marks the
   * binding as already cleared.
   */
  private EventDetailActivity target;

  /**
   * Each of the five click-target fields keeps the exact view that got a listener. This lets
   * unbind remove the listener without looking the view up again.
   */
  private View tvEventDetailDescriptionClickTarget;

  private View eventFavoriteButtonClickTarget;

  private View tvEventDetailMoreBtnClickTarget;

  private View orderContainerClickTarget;

  private View ivEventDetailBackClickTarget;

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // This constructor uses the window's decor view as the search root, so the activity's content
    // view must already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivEventBackground = Utils.findRequiredViewAsType(source, R.id.ivEventBackground, "field 'ivEventBackground'", TImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.infoViewDetailActivity = Utils.findRequiredViewAsType(source, R.id.infoViewDetailActivity, "field 'infoViewDetailActivity'", InfoView.class);
    target.tvEventDetailHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvEventDetailHeaderTitle, "field 'tvEventDetailHeaderTitle'", TextView.class);
    target.tvEventDetailDateInfo = Utils.findRequiredViewAsType(source, R.id.tvEventDetailDateInfo, "field 'tvEventDetailDateInfo'", TextView.class);
    target.tvEventDetailDoorsOpen = Utils.findRequiredViewAsType(source, R.id.tvEventDetailDoorsOpen, "field 'tvEventDetailDoorsOpen'", TextView.class);
    // The view is looked up untyped first so that the same View can be both cast into the field
    // and given a listener. The message names both the field and the method for the failure case.
    view = Utils.findRequiredView(source, R.id.tvEventDetailDescription, "field 'tvEventDetailDescription' and method 'onClickMoreInfo'");
    target.tvEventDetailDescription = Utils.castView(view, R.id.tvEventDetailDescription, "field 'tvEventDetailDescription'", TextView.class);
    tvEventDetailDescriptionClickTarget = view;
    // Butter Knife's debouncing listener filters out clicks that arrive in quick succession before
    // it calls doClick. Both this view and tvEventDetailMoreBtn end up calling onClickMoreInfo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreInfo();
      }
    });
    target.tvEventDetailType = Utils.findRequiredViewAsType(source, R.id.tvEventDetailType, "field 'tvEventDetailType'", TextView.class);
    target.tvEventDetailType2 = Utils.findRequiredViewAsType(source, R.id.tvEventDetailType2, "field 'tvEventDetailType2'", TextView.class);
    target.flEventDetailYoutube = Utils.findRequiredViewAsType(source, R.id.flEventDetailYoutube, "field 'flEventDetailYoutube'", FrameLayout.class);
    target.llTicketsContainer = Utils.findRequiredViewAsType(source, R.id.llTicketsContainer, "field 'llTicketsContainer'", LinearLayout.class);
    target.eventTypeContainer = Utils.findRequiredViewAsType(source, R.id.eventTypeContainer, "field 'eventTypeContainer'", LinearLayout.class);
    // The favorite button is both a field and a click target. Its clicks call favoriteAction.
    view = Utils.findRequiredView(source, R.id.eventFavoriteButton, "field 'eventFavoriteButton' and method 'favoriteAction'");
    target.eventFavoriteButton = Utils.castView(view, R.id.eventFavoriteButton, "field 'eventFavoriteButton'", ImageView.class);
    eventFavoriteButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favoriteAction();
      }
    });
    // This is the second view wired to onClickMoreInfo, so tapping the description or this button
    // has the same effect.
    view = Utils.findRequiredView(source, R.id.tvEventDetailMoreBtn, "field 'tvEventDetailMoreBtn' and method 'onClickMoreInfo'");
    target.tvEventDetailMoreBtn = Utils.castView(view, R.id.tvEventDetailMoreBtn, "field 'tvEventDetailMoreBtn'", TextView.class);
    tvEventDetailMoreBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreInfo();
      }
    });
    target.openHourTitle = Utils.findRequiredViewAsType(source, R.id.openHourTitle, "field 'openHourTitle'", TextView.class);
    target.ticketsTitle = Utils.findRequiredViewAsType(source, R.id.ticketsTitle, "field 'ticketsTitle'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", TextView.class);
    target.orderDataContainer = Utils.findRequiredViewAsType(source, R.id.orderDataContainer, "field 'orderDataContainer'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The order container becomes a field and a click target, and its clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.orderContainer, "field 'orderContainer' and method 'onViewClicked'");
    target.orderContainer = Utils.castView(view, R.id.orderContainer, "field 'orderContainer'", ConstraintLayout.class);
    orderContainerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ticketSellNotActiveContainer = Utils.findRequiredViewAsType(source, R.id.ticketSellNotActiveContainer, "field 'ticketSellNotActiveContainer'", ConstraintLayout.class);
    // The back view is bound only for its click. The target has no field for it, so unbind nulls
    // no field for it and only clears its listener.
    view = Utils.findRequiredView(source, R.id.ivEventDetailBack, "method 'onBackPressedEmptyBackStack'");
    ivEventDetailBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailActivity target = this.target;
    // Calling unbind twice fails here. this.target is cleared before the fields are nulled, so a
    // repeated call never reaches the field writes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the old view hierarchy. Any
    // later use of these fields by the activity will see null.
    target.ivEventBackground = null;
    target.toolbar = null;
    target.collapsing = null;
    target.appbar = null;
    target.infoViewDetailActivity = null;
    target.tvEventDetailHeaderTitle = null;
    target.tvEventDetailDateInfo = null;
    target.tvEventDetailDoorsOpen = null;
    target.tvEventDetailDescription = null;
    target.tvEventDetailType = null;
    target.tvEventDetailType2 = null;
    target.flEventDetailYoutube = null;
    target.llTicketsContainer = null;
    target.eventTypeContainer = null;
    target.eventFavoriteButton = null;
    target.tvEventDetailMoreBtn = null;
    target.openHourTitle = null;
    target.ticketsTitle = null;
    target.orderTotal = null;
    target.orderDataContainer = null;
    target.progressBar = null;
    target.orderContainer = null;
    target.ticketSellNotActiveContainer = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target. Each click-target field is then dropped as well.
    tvEventDetailDescriptionClickTarget.setOnClickListener(null);
    tvEventDetailDescriptionClickTarget = null;
    eventFavoriteButtonClickTarget.setOnClickListener(null);
    eventFavoriteButtonClickTarget = null;
    tvEventDetailMoreBtnClickTarget.setOnClickListener(null);
    tvEventDetailMoreBtnClickTarget = null;
    orderContainerClickTarget.setOnClickListener(null);
    orderContainerClickTarget = null;
    ivEventDetailBackClickTarget.setOnClickListener(null);
    ivEventDetailBackClickTarget = null;
  }
}
