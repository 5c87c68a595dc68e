/*
 * ButterKnife binding for PlaceSelectionActivity. It assigns the five annotated views found under
 * the source view, then fills the three @BindString fields from that view's resources. unbind
 * clears only the view fields and leaves the strings set; a second call throws because target is
 * already null.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.MutedVideoView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class PlaceSelectionActivity_ViewBinding implements Unbinder {
  private PlaceSelectionActivity target;

  @UiThread
  public PlaceSelectionActivity_ViewBinding(PlaceSelectionActivity target) {
    // Binds against the decor view, so view ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceSelectionActivity_ViewBinding(PlaceSelectionActivity target, View source) {
    this.target = target;

    target.vvPlaceSelectionActivity = Utils.findRequiredViewAsType(source, R.id.vvPlaceSelectionActivity, "field 'vvPlaceSelectionActivity'", MutedVideoView.class);
    target.rvPlaceSelectionActivity = Utils.findRequiredViewAsType(source, R.id.rvPlaceSelectionActivity, "field 'rvPlaceSelectionActivity'", RecyclerView.class);
    target.tvSelectPlace = Utils.findRequiredViewAsType(source, R.id.tvSelectPlace, "field 'tvSelectPlace'", TextView.class);
    target.scrollPlaceSelection = Utils.findRequiredViewAsType(source, R.id.scrollPlaceSelection, "field 'scrollPlaceSelection'", NestedScrollView.class);
    target.slPlaceSelectionShimmer = Utils.findRequiredViewAsType(source, R.id.slPlaceSelectionShimmer, "field 'slPlaceSelectionShimmer'", ShimmerLayout.class);
    // Strings are read from the source view's context, so they follow its configuration, such as
    // locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.connectionError = res.getString(R.string.internet_connection_error);
    target.errorTitle = res.getString(R.string.error);
    target.okBtn = res.getString(R.string.btn_ok);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSelectionActivity target = this.target;
    // Clearing target first marks this binding as spent, and the check turns a second unbind into
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the bound strings hold no view and stay as they are.
    target.vvPlaceSelectionActivity = null;
    target.rvPlaceSelectionActivity = null;
    target.tvSelectPlace = null;
    target.scrollPlaceSelection = null;
    target.slPlaceSelectionShimmer = null;
  }
}
