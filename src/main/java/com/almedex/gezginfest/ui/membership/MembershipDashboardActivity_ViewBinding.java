/*
 * Connects MembershipDashboardActivity to its layout. The constructor looks up the video view,
 * cover image and logo into the activity's fields and attaches debounced click listeners to the
 * Facebook, email/phone and login buttons, which call the activity's handler methods. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.MutedVideoView;

public class MembershipDashboardActivity_ViewBinding implements Unbinder {
  private MembershipDashboardActivity target;

  private View view2131296510;

  private View view2131296509;

  private View view2131296885;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public MembershipDashboardActivity_ViewBinding(MembershipDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MembershipDashboardActivity_ViewBinding(final MembershipDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.vvMembershipDashboardActivity = Utils.findRequiredViewAsType(source, R.id.vvMembershipDashboardActivity, "field 'vvMembershipDashboardActivity'", MutedVideoView.class);
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
    target.ivMembershipDashboardActivityLogo = Utils.findRequiredViewAsType(source, R.id.ivMembershipDashboardActivityLogo, "field 'ivMembershipDashboardActivityLogo'", ImageView.class);
    // Each clickable view is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ibMembershipDashboardActivitySignUpFacebookBtn, "method 'onIbMembershipDashboardActivitySignUpFacebookBtnClicked'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbMembershipDashboardActivitySignUpFacebookBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn, "method 'onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMembershipDashboardActivityLoginBtn, "method 'onTvMembershipDashboardActivityLoginBtnClicked'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMembershipDashboardActivityLoginBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipDashboardActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvMembershipDashboardActivity = null;
    target.coverImageView = null;
    target.ivMembershipDashboardActivityLogo = null;

    // Detaching the listeners drops the references they hold to the activity.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
  }
}
