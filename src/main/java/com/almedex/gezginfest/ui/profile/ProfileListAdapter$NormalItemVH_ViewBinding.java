/*
 * Fills a NormalItemVH's text, divider and arrow fields from the row's root view, and reads the
 * primary colour into lipstickColor. It runs inside ButterKnife.bind in the holder's constructor,
 * so the colour and views are ready before that constructor tints logout rows.
 */
package com.almedex.gezginfest.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class ProfileListAdapter$NormalItemVH_ViewBinding implements Unbinder {
  private ProfileListAdapter.NormalItemVH target;

  public ProfileListAdapter$NormalItemVH_ViewBinding(ProfileListAdapter.NormalItemVH target,
      View source) {
    this.target = target;

    target.profileActionTextView = Utils.findRequiredViewAsType(source, R.id.profileActionTextView, "field 'profileActionTextView'", TextView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
    // The colour is resolved through the row view's context and stored as a plain int.
    target.lipstickColor = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    ProfileListAdapter.NormalItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; lipstickColor is an int and keeps its value.
    target.profileActionTextView = null;
    target.bottomLine = null;
    target.rightArrow = null;
  }
}
