/*
 * Locates the six named views plus the root LinearLayout through mapBindings and hands them to
 * ActivityPaymentMethodsMainBinding in declaration order. Nothing is bound from data, so the dirty
 * flag only records that a pass is due. invalidateAll sets it and requests a rebind, and
 * executeBindings resets it to 0 so hasPendingBindings turns false.
 */
package com.almedex.gezginfest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

public class ActivityPaymentMethodsMainBindingImpl extends ActivityPaymentMethodsMainBinding {

    /**
     * The slot numbers here decide which array entry each cast reads. For example, R.id.loading
     * maps to 4, which becomes the ProgressBar argument.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addNewCardContainer, 1);
        sViewsWithIds.put(R.id.closeImageView, 2);
        sViewsWithIds.put(R.id.containerLayout, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.noCardViewContainer, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    private final LinearLayout mboundView0;

    public ActivityPaymentMethodsMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the table's six ids at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityPaymentMethodsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (ProgressBar) bindings[4],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules the pass; executeBindings runs later, or sooner through
        // executePendingBindings.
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
            // Nothing is bound from data, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
