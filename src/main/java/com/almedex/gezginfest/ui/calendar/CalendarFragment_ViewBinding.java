/*
 * Connects CalendarFragment's annotated fields to its root view. The constructor looks up the
 * frame and the three tab containers by id, then loads the drawable and three strings from
 * resources. unbind clears the four view references and drops the target, and it may be called
 * only once.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
    // another type. The fragment layout must therefore contain all four views with these types.
    target.fragmentFrame = Utils.findRequiredViewAsType(source, R.id.fragment_frame, "field 'fragmentFrame'", FrameLayout.class);
    target.musicContainer = Utils.findRequiredViewAsType(source, R.id.musicContainer, "field 'musicContainer'", ConstraintLayout.class);
    target.foodContainer = Utils.findRequiredViewAsType(source, R.id.foodContainer, "field 'foodContainer'", ConstraintLayout.class);
    target.cultureContainer = Utils.findRequiredViewAsType(source, R.id.cultureContainer, "field 'cultureContainer'", ConstraintLayout.class);
    // Resources come from the view's own context, so the strings and drawable follow that
    // context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.down = ContextCompat.getDrawable(context, R.drawable.down);
    target.connectionError = res.getString(R.string.internet_connection_error);
    target.errorTitle = res.getString(R.string.error);
    target.okBtn = res.getString(R.string.btn_ok);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind throws rather than passing silently, because the target reference was
    // dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared here; the strings and drawable stay set on the fragment.
    target.fragmentFrame = null;
    target.musicContainer = null;
    target.foodContainer = null;
    target.cultureContainer = null;
  }
}
