/*
 * RecyclerView adapter base that also requires replacing the whole item list and reading the item
 * at a position.
 */
package com.almedex.gezginfest.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<HolderType extends RecyclerView.ViewHolder, DataType> extends RecyclerView.Adapter<HolderType> {
    public abstract void setData(List<DataType> array);

    public abstract DataType getItemData(int position);
}
