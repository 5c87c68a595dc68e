/*
 * Connects ProfileFragment's three view fields to views found by id under the given root view, and
 * clears them again in unbind. findRequiredViewAsType fails when an id is missing or the view has
 * the wrong type, so the layout must contain all three views with the declared types.
 */
package com.almedex.gezginfest.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.profileTitle = Utils.findRequiredViewAsType(source, R.id.profileTitle, "field 'profileTitle'", TextView.class);
    target.profileNameSurname = Utils.findRequiredViewAsType(source, R.id.profileNameSurname, "field 'profileNameSurname'", TextView.class);
    target.profileRecyclerView = Utils.findRequiredViewAsType(source, R.id.profileRecyclerView, "field 'profileRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Nulling target makes unbind single-use: a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileTitle = null;
    target.profileNameSurname = null;
    target.profileRecyclerView = null;
  }
}
