/*
 * Maps the layout's views into a nine-slot array and casts slots 1 to 8 to the types
 * FragmentWalletBinding declares, keeping slot 0, a NestedScrollView, as the root. No variables or
 * observables are bound, so the dirty flag only tracks whether a pass is pending, and the pass
 * itself just resets it.
 */
package com.almedex.gezginfest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding {

    /**
     * Each id's number is the array slot it fills. For example, R.id.noDataLayout goes to 7 and is
     * cast to LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allTransactionsTextView, 1);
        sViewsWithIds.put(R.id.balanceTextView, 2);
        sViewsWithIds.put(R.id.boxItemsRecyclerView, 3);
        sViewsWithIds.put(R.id.dateTextView, 4);
        sViewsWithIds.put(R.id.imageView15, 5);
        sViewsWithIds.put(R.id.nameSurname, 6);
        sViewsWithIds.put(R.id.noDataLayout, 7);
        sViewsWithIds.put(R.id.transactionsRecyclerView, 8);
    }

    /**
     * Unlike the other screen bindings here, the root is a NestedScrollView, so the cast on slot 0
     * must match the layout's outer view.
     */
    private final NestedScrollView mboundView0;

    public FragmentWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 9 covers the root at 0 and the table's highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (LinearLayout) bindings[7],
                (RecyclerView) bindings[8]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for the first pass once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
