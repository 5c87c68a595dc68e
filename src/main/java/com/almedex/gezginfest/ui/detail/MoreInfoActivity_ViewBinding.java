/*
 * Binds MoreInfoActivity's TextView field and the cancel icon's click from a root view, failing
 * fast if a required id is absent, and clears both in unbind. The stored target doubles as a
 * guard: unbind nulls it first, so a second unbind throws instead of touching cleared views.
 */
package com.almedex.gezginfest.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MoreInfoActivity_ViewBinding implements Unbinder {
  private MoreInfoActivity target;

  private View view7f090135;

  @UiThread
  public MoreInfoActivity_ViewBinding(MoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreInfoActivity_ViewBinding(final MoreInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoreInfoText = Utils.findRequiredViewAsType(source, R.id.tvMoreInfoText, "field 'tvMoreInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMoreInfoCancel, "method 'onBackPressedEmptyBackStack'");
    view7f090135 = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
    // double tap runs the close handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreInfoText = null;

    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}
