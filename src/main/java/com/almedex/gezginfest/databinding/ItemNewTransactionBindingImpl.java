/*
 * Fills a sixteen-slot array from the inflated layout by id and casts slots 1 to 15 to the view
 * types ItemNewTransactionBinding declares, keeping slot 0 as the root LinearLayout. No data is
 * bound, so the dirty-flag cycle is minimal. invalidateAll sets bit 0x1 and schedules a pass, and
 * executeBindings resets the flags so hasPendingBindings returns false.
 */
package com.almedex.gezginfest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

public class ItemNewTransactionBindingImpl extends ItemNewTransactionBinding {

    /**
     * Slots follow the ids in alphabetical order from 1. For example, R.id.recyclerView is slot
     * 10, which the constructor casts to RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.additionalDescriptionTextView, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.dateTextView, 3);
        sViewsWithIds.put(R.id.extraInformationCL, 4);
        sViewsWithIds.put(R.id.genericDescriptionTextView, 5);
        sViewsWithIds.put(R.id.imageView17, 6);
        sViewsWithIds.put(R.id.priceContainerCL, 7);
        sViewsWithIds.put(R.id.priceTextView, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.starImageView, 11);
        sViewsWithIds.put(R.id.titleTextView, 12);
        sViewsWithIds.put(R.id.transactionDescriptionNameTextView, 13);
        sViewsWithIds.put(R.id.transactionTypeImageView, 14);
        sViewsWithIds.put(R.id.transactionTypeNameTextView, 15);
    }

    private final LinearLayout mboundView0;

    public ItemNewTransactionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root at 0 plus the fifteen ids, the highest at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ItemNewTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[8],
                (ProgressBar) bindings[9],
                (RecyclerView) bindings[10],
                (ImageView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (ImageView) bindings[14],
                (TextView) bindings[15]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the fifteen id-mapped views keep whatever tags they
        // have.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass sees a complete binding.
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
        // No variable exists to store, so the value is dropped, and the method still returns true
        // for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 passed as the local field count, no observable is registered here, so there is no
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views take bound values, so resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first, then lowered to 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
