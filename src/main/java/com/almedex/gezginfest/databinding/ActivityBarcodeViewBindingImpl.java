/*
 * Finds the layout's views once, through ViewDataBinding.mapBindings and an id-to-slot table, and
 * passes them to ActivityBarcodeViewBinding. No variables or observed fields exist, so the dirty
 * flag only marks that a pass is due. The constructor's invalidateAll sets that flag and schedules
 * a rebind, and executeBindings just clears it.
 */
package com.almedex.gezginfest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.almedex.gezginfest.R;

public class ActivityBarcodeViewBindingImpl extends ActivityBarcodeViewBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the outer
     * LinearLayout, so ids start at 1, and the size 4 passed below must exceed the largest slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barcodeImageView, 1);
        sViewsWithIds.put(R.id.barcodeText, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    private final LinearLayout mboundView0;

    public ActivityBarcodeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityBarcodeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ProgressBar) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared once the view has been located; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Starts with every bit set, but the constructor's invalidateAll lowers it to 0x1 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
