// Stand-in for com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter (the generic-adapter
// library is not served by the registry): a RecyclerView adapter over a list of items, with the
// members the app uses.
package com.leodroidcoder.genericadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies given items into its own list, inflates rows without attaching them to the parent, and
 * binds each position by passing its item to the holder's onBind.
 */
public abstract class GenericRecyclerViewAdapter<T, L, VH extends BaseViewHolder<T, L>> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater layoutInflater;
    private final L listener;
    private final List<T> items = new ArrayList<>();

    protected GenericRecyclerViewAdapter(Context context, L listener) {
        this.layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    protected View inflate(@LayoutRes int layout, ViewGroup parent) {
        return layoutInflater.inflate(layout, parent, false);
    }

    protected L getListener() {
        return listener;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBind(getItem(position));
    }
}
