/*
 * Binds wallet box entries to grid-style tiles that show a type icon, a name, a background
 * drawable taken from the model, and a count badge. The holder is an inner class, so it reads the
 * adapter's context field for colors and badge sizing.
 */
package com.almedex.gezginfest.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.WalletBoxItemModel;
import com.almedex.gezginfest.util.DisplayUtils;

public class WalletBoxItemAdapter extends GenericRecyclerViewAdapter<WalletBoxItemModel, OnRecyclerItemClickListener, WalletBoxItemAdapter.WalletBoxItemHolder> {

    Context context;

    public WalletBoxItemAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
        this.context = context;
    }

    @Override
    public WalletBoxItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletBoxItemHolder(this.inflate(R.layout.item_wallet_box, parent), getListener());
    }

    /**
     * Non-static, so every holder reads the enclosing adapter's context, which must be non-null
     * before binding.
     */
    public class WalletBoxItemHolder extends BaseViewHolder<WalletBoxItemModel, OnRecyclerItemClickListener> {
        private TextView typeNameTextView, itemCountTV;
        private ImageView typeImageView;
        private ConstraintLayout backgroundView;


        public WalletBoxItemHolder(View itemView, OnRecyclerItemClickListener listener) {
            super(itemView, listener);

            typeNameTextView = itemView.findViewById(R.id.typeNameTextView);
            itemCountTV = itemView.findViewById(R.id.itemCountTV);
            typeImageView = itemView.findViewById(R.id.typeImageView);
            backgroundView = itemView.findViewById(R.id.backgroundView);

            if (listener != null) {
                itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            }
        }

        @Override
        public void onBind(WalletBoxItemModel object) {

            typeImageView.setImageResource(object.typeIconId);
            typeNameTextView.setText(object.typeName);
            backgroundView.setBackground(object.backgroundDrawable);

            // id 0 gets white text, id 1 orange-yellow, and any other id black.
            if (object.id == 0) {
                typeNameTextView.setTextColor(context.getResources().getColor(R.color.white));
            } else if (object.id == 1) {
                typeNameTextView.setTextColor(context.getResources().getColor(R.color.orange_yellow));
            } else {
                typeNameTextView.setTextColor(context.getResources().getColor(R.color.black));
            }

            // A total of 3 shows "3" on a rounded tan badge. A total of zero or less clears both
            // the text and the background, so a recycled tile does not keep a stale badge.
            if(object.getTotal() > 0){
                itemCountTV.setText(""+object.getTotal());
                itemCountTV.setBackground(getRoundedBackground(R.color.light_tan_20, 15));
                itemCountTV.setTextColor(context.getResources().getColor(R.color.yellow_orange));
            } else {
                itemCountTV.setText("");
                itemCountTV.setBackground(null);
            }
        }

        /**
         * radius is given in dp and converted to pixels with the adapter's context; the badge uses
         * 15 dp.
         */
        public GradientDrawable getRoundedBackground(int colorId, int radius) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(DisplayUtils.convertDpToPixel(radius, context));
            shape.setColor(ContextCompat.getColor(context, colorId));
            return shape;
        }
    }
}
