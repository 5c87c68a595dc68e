/*
 * Connects the two view fields of a WalletItem holder to their views. The constructor looks up
 * each view by id and type, and unbind clears the fields. A missing or wrongly typed view makes
 * the constructor throw, and a second call to unbind throws IllegalStateException.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class WalletDetailItemsAdapter$WalletItem_ViewBinding implements Unbinder {
  private WalletDetailItemsAdapter.WalletItem target;

  public WalletDetailItemsAdapter$WalletItem_ViewBinding(WalletDetailItemsAdapter.WalletItem target,
      View source) {
    this.target = target;

    target.walletItemTitle = Utils.findRequiredViewAsType(source, R.id.walletItemTitle, "field 'walletItemTitle'", TextView.class);
    target.walletQrCode = Utils.findRequiredViewAsType(source, R.id.walletQrCode, "field 'walletQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    WalletDetailItemsAdapter.WalletItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so the null check above rejects a
    // second unbind call.
    this.target = null;

    target.walletItemTitle = null;
    target.walletQrCode = null;
  }
}
