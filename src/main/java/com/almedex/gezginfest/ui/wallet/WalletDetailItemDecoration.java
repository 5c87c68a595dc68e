/*
 * Gives every wallet detail card the same fixed spacing, 40 pixels above, 20 on each side and 90
 * below, whatever its position in the list.
 */
package com.almedex.gezginfest.ui.wallet;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.network.model.response.WalletDetailResponse;

import java.util.List;

public class WalletDetailItemDecoration extends RecyclerView.ItemDecoration {
    List<WalletDetailResponse.WalletItem> items;

    public WalletDetailItemDecoration(List<WalletDetailResponse.WalletItem> items){
        this.items = items;
    }

    /**
     * The offsets are raw pixels, not density-scaled, so the visible gap changes with screen
     * density.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int pos = params.getViewAdapterPosition();

        outRect.top = 40;
        outRect.left = 20;
        outRect.right = 20;
        outRect.bottom = 90;
    }
}
