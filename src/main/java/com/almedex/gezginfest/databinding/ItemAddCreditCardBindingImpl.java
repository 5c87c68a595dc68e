/*
 * Binds a layout whose only mapped view is its root TextView, so no id table is needed. The usual
 * dirty-flag cycle still runs: invalidateAll marks one bit and requests a rebind, and
 * executeBindings clears it without changing the view.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemAddCreditCardBindingImpl extends ItemAddCreditCardBinding {

    private final TextView mboundView0;

    public ItemAddCreditCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot for the root. No includes and no id table are passed, since no other view is
        // referenced.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemAddCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's outer view to be a TextView.
        this.mboundView0 = (TextView) bindings[0];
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
