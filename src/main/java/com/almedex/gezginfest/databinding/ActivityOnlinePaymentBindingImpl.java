/*
 * Builds ActivityOnlinePaymentBinding by mapping the inflated layout's views into a nine-slot
 * array and casting each slot to the type the base class expects. The layout binds no variables,
 * so the rebind cycle carries no data. invalidateAll marks one dirty bit and schedules a pass,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.almedex.gezginfest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

public class ActivityOnlinePaymentBindingImpl extends ActivityOnlinePaymentBinding {

    /**
     * Id-to-slot table read by mapBindings. For example, R.id.payButton lands in slot 5, which the
     * private constructor casts to Button.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.creditCardsList, 1);
        sViewsWithIds.put(R.id.creditCardsListContainer, 2);
        sViewsWithIds.put(R.id.ivCreateProfileActivityBack, 3);
        sViewsWithIds.put(R.id.merchantNameTextView, 4);
        sViewsWithIds.put(R.id.payButton, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.totalAmountTV, 7);
        sViewsWithIds.put(R.id.transactionProductsRV, 8);
    }

    private final LinearLayout mboundView0;

    public ActivityOnlinePaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the root LinearLayout plus one for each of the eight ids in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityOnlinePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (LinearLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (Button) bindings[5],
                (ProgressBar) bindings[6],
                (TextView) bindings[7],
                (RecyclerView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been assigned.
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
