/*
 * Finds a section header row's clock image and title text by id and stores them on the holder.
 * unbind clears both fields and throws if the bindings were already cleared. The holder attaches
 * its clock click listener only after this binding has filled clockImageView.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MusicEventsAdapter$SectionItemVH_ViewBinding implements Unbinder {
  private MusicEventsAdapter.SectionItemVH target;

  public MusicEventsAdapter$SectionItemVH_ViewBinding(MusicEventsAdapter.SectionItemVH target,
      View source) {
    this.target = target;

    target.clockImageView = Utils.findRequiredViewAsType(source, R.id.clockImageView, "field 'clockImageView'", ImageView.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.sectionTitle, "field 'sectionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicEventsAdapter.SectionItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockImageView = null;
    target.sectionTitle = null;
  }
}
