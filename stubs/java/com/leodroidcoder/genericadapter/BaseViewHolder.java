// Stand-in for com.leodroidcoder.genericadapter.BaseViewHolder (the generic-adapter library is not
// served by the registry): only what the app uses. The holders attach the listener themselves.
package com.leodroidcoder.genericadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T, L> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView, L listener) {
        super(itemView);
    }

    public abstract void onBind(T item);
}
