/*
 * Connects a WalletItem holder to the three views of its row and releases them again. The
 * constructor looks up each id in the row view and assigns the result, cast to the expected type,
 * to the holder's field, failing if a required view is absent. unbind clears those fields and the
 * stored target.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class WalletListAdapter$WalletItem_ViewBinding implements Unbinder {
  private WalletListAdapter.WalletItem target;

  @UiThread
  public WalletListAdapter$WalletItem_ViewBinding(WalletListAdapter.WalletItem target, View source) {
    this.target = target;

    target.favoriteItemName = Utils.findRequiredViewAsType(source, R.id.favoriteItemName, "field 'favoriteItemName'", TextView.class);
    target.favoriteItemDate = Utils.findRequiredViewAsType(source, R.id.favoriteItemDate, "field 'favoriteItemDate'", TextView.class);
    target.favoriteItemImage = Utils.findRequiredViewAsType(source, R.id.favoriteImage, "field 'favoriteItemImage'", TImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletListAdapter.WalletItem target = this.target;
    // A null target marks the bindings as already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteItemName = null;
    target.favoriteItemDate = null;
    target.favoriteItemImage = null;
  }
}
