/*
 * Connects an ordinary event row to its holder. It finds the day-name text, the image, the name
 * and hour texts and the container layout by id with a type check, then resolves two color
 * resources through the row view's context into the holder's int fields. unbind clears the five
 * view fields but leaves the colors, since they are plain values rather than references into the
 * view hierarchy. Calling unbind twice throws.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class MusicEventsAdapter$NormalItemVH_ViewBinding implements Unbinder {
  private MusicEventsAdapter.NormalItemVH target;

  public MusicEventsAdapter$NormalItemVH_ViewBinding(MusicEventsAdapter.NormalItemVH target,
      View source) {
    this.target = target;

    target.tvCalendarNormalItemDayName = Utils.findRequiredViewAsType(source, R.id.tvCalendarNormalItemDayName, "field 'tvCalendarNormalItemDayName'", TextView.class);
    target.ivCalendarNormalEventImage = Utils.findRequiredViewAsType(source, R.id.ivCalendarNormalEventImage, "field 'ivCalendarNormalEventImage'", TImageView.class);
    target.tvCalenderNormalItemEventName = Utils.findRequiredViewAsType(source, R.id.tvCalenderNormalItemEventName, "field 'tvCalenderNormalItemEventName'", TextView.class);
    target.tvCalenderNormalItemEventHour = Utils.findRequiredViewAsType(source, R.id.tvCalenderNormalItemEventHour, "field 'tvCalenderNormalItemEventHour'", TextView.class);
    // The container field is typed LinearLayout, so the view with this id must be one or binding
    // fails.
    target.rlCalendarNormalCon = Utils.findRequiredViewAsType(source, R.id.rlCalendarNormalCon, "field 'rlCalendarNormalCon'", LinearLayout.class);

    // The colors are resolved with ContextCompat through the row view's own context.
    Context context = source.getContext();
    target.yellowColor = ContextCompat.getColor(context, R.color.sunflower_yellow);
    target.backColor = ContextCompat.getColor(context, R.color.background_);
  }

  @Override
  public void unbind() {
    MusicEventsAdapter.NormalItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalendarNormalItemDayName = null;
    target.ivCalendarNormalEventImage = null;
    target.tvCalenderNormalItemEventName = null;
    target.tvCalenderNormalItemEventHour = null;
    target.rlCalendarNormalCon = null;
  }
}
