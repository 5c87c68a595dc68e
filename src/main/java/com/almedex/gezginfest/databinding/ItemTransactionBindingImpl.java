/*
 * Concrete binding for a transaction row. A static id table tells mapBindings which array slot
 * each found view goes into, and the private constructor casts those slots into the parent's
 * fields. With no bound variables, the dirty flag only tracks whether a pass is pending, and
 * executeBindings clears it without touching any view.
 */
package com.almedex.gezginfest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.almedex.gezginfest.R;

public class ItemTransactionBindingImpl extends ItemTransactionBinding {

    /**
     * Id-to-slot table for the four named views. Slot 0 is reserved for the root, so mapBindings
     * is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.companyNameTextView, 1);
        sViewsWithIds.put(R.id.dateTextView, 2);
        sViewsWithIds.put(R.id.lineView, 3);
        sViewsWithIds.put(R.id.priceTextView, 4);
    }

    private final LinearLayout mboundView0;

    public ItemTransactionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The public constructor first collects the views into an array, then delegates to the
        // private constructor to spread them into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3],
                (TextView) bindings[4]);
        // The root is slot 0. Clearing its tag and calling setRootTag attaches this binding to the
        // root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass; requestRebind schedules the pass that will clear the flag.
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
        // Reports every variable id as accepted, though none is stored, because the layout defines
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the row's texts are set by callers through the public fields.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, then the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
