/*
 * Puts myBalance into myBalanceTV and shows or hides the ImageView at slot 2 according to visible.
 * The setters store the value, OR in their bit (0x1 or 0x2), notify and request a rebind.
 * executeBindings swaps the flags to 0 under the lock and applies only the changes whose bit, or
 * the full-refresh bit 0x4, is set.
 */
package com.almedex.gezginfest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.almedex.gezginfest.BR;
import com.almedex.gezginfest.R;

public class ItemMyBalanceBindingImpl extends ItemMyBalanceBinding {

    /**
     * Ids cover only slots 3 and 4. Slots 1 and 2, the views receiving bound values, are located
     * by mapBindings without the table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 3);
        sViewsWithIds.put(R.id.lineView, 4);
    }

    private final LinearLayout mboundView0;
    private final ImageView mboundView2;

    public ItemMyBalanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemMyBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: myBalanceTV comes from slot 1 though it is the
        // third argument.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[3],
                (View) bindings[4],
                (TextView) bindings[1]);
        this.myBalanceTV.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full refresh. Both masks below include it, so both views are set on the
            // first pass.
            mDirtyFlags = 0x4L;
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
        // Returns false for ids other than myBalance and visible; a null visible throws when
        // unboxed.
        boolean variableSet = true;
        if (BR.myBalance == variableId) {
            setMyBalance((String) variable);
        } else if (BR.visible == variableId) {
            setVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMyBalance(String myBalance) {
        this.mMyBalance = myBalance;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myBalance);
        super.requestRebind();
    }

    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            // A second call before the pass runs just re-sets the same bit, so only the latest
            // value is bound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String myBalance = mMyBalance;
        boolean visible = mVisible;

        // 0x5 is myBalance's bit 0x1 plus 0x4, and 0x6 is visible's 0x2 plus 0x4. After setVisible
        // alone the flags are 0x2, so 0x2 & 0x5 is 0 and the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.myBalanceTV, myBalance);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // INVISIBLE keeps the image's layout space when visible is false.
            this.mboundView2.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // flag 0 (0x1L): myBalance, 1 (0x2L): visible, 2 (0x4L): null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
