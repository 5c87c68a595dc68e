/*
 * Connects a banner row holder's image view and two text views to the inflated banner layout by
 * id, and releases them in unbind. Each view must exist in the layout with the declared type, or
 * the constructor throws.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class CalendarListAdapter$BannerItemVH_ViewBinding implements Unbinder {
  private CalendarListAdapter.BannerItemVH target;

  @UiThread
  public CalendarListAdapter$BannerItemVH_ViewBinding(CalendarListAdapter.BannerItemVH target, View source) {
    this.target = target;

    // The image view must be a TImageView in the layout, because the adapter calls loadImage on
    // this field.
    target.ivCalendarBannerItemImage = Utils.findRequiredViewAsType(source, R.id.ivCalendarBannerItemImage, "field 'ivCalendarBannerItemImage'", TImageView.class);
    target.tvCalendarBannerItemName = Utils.findRequiredViewAsType(source, R.id.tvCalendarBannerItemName, "field 'tvCalendarBannerItemName'", TextView.class);
    target.tvCalendarBannerItemDate = Utils.findRequiredViewAsType(source, R.id.tvCalendarBannerItemDate, "field 'tvCalendarBannerItemDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarListAdapter.BannerItemVH target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCalendarBannerItemImage = null;
    target.tvCalendarBannerItemName = null;
    target.tvCalendarBannerItemDate = null;
  }
}
