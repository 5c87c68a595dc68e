/*
 * Shows wallet tickets as rows, each holding the ticket type name and a QR code built from the
 * item's barcode. Data enters through setData into the favorites list, which getItemCount and
 * onBindViewHolder read. All rows share one view type and the wallet_ticket_item layout.
 */
package com.almedex.gezginfest.ui.wallet;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.response.WalletDetailResponse;

import java.util.ArrayList;
import java.util.List;

import net.glxn.qrgen.android.QRCode;

public class WalletDetailItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int NORMAL_ITEM = 0;
    /**
     * Public and read directly by the bind path. Any change made from outside needs a notify call
     * before it shows on screen.
     */
    public List<WalletDetailResponse.WalletItem> favorites = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_ticket_item, parent, false);
        return new WalletItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WalletDetailResponse.WalletItem itemData = getItemData(position);
        if (holder instanceof WalletItem) {
            WalletItem item = (WalletItem) holder;
            // Needs the nested ticket, ticket and ticketType objects to be non-null.
            item.walletItemTitle.setText(itemData.ticket.ticket.ticketType.name);
            // The 400 by 400 QR bitmap is built again on every bind, including when a recycled row
            // scrolls back into view.
            Bitmap myBitmap = QRCode.from(itemData.barcode).withSize(400, 400).bitmap();
            item.walletQrCode.setImageBitmap(myBitmap);
        }
    }

    /**
     * A null argument is ignored and leaves the current rows. Otherwise the given items replace
     * favorites, and the whole view is redrawn through notifyDataSetChanged.
     */
    public void setData(List<WalletDetailResponse.WalletItem> items) {
        if (items != null) {
            System.out.println("test test test item:"+items.size());
            favorites.clear();
            favorites.addAll(items);
            notifyDataSetChanged();
        }
    }

    private WalletDetailResponse.WalletItem getItemData(int position) {
        return favorites.get(position);
    }


    @Override
    public int getItemCount() {
        return favorites.size();
    }

    @Override
    public int getItemViewType(int position) {
        return NORMAL_ITEM;
    }


    public class WalletItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.walletItemTitle)
        TextView walletItemTitle;
        @BindView(R.id.walletQrCode)
        ImageView walletQrCode;

        /**
         * ButterKnife.bind fills the two annotated fields from itemView, so they can be used right
         * after construction.
         */
        public WalletItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }


}
