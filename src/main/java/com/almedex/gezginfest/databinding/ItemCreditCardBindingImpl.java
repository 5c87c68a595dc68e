/*
 * Binds three variables onto the item_credit_card views: cardName and cardNumber become the texts
 * at slots 1 and 2, and visible toggles checkIconImageView. Each setter stores its value, ORs in
 * its own bit, notifies listeners and requests a rebind. executeBindings takes and clears the
 * flags under the lock, then updates only the views whose bit, or the full-refresh bit 0x8, is
 * set.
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

public class ItemCreditCardBindingImpl extends ItemCreditCardBinding {

    /**
     * Only slots 4 to 6 are found by id. Slots 1 to 3, the views that receive bound values, are
     * filled by mapBindings without this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardTypeImageView, 4);
        sViewsWithIds.put(R.id.containerView, 5);
        sViewsWithIds.put(R.id.lineView, 6);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ItemCreditCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // checkIconImageView comes from slot 3 even though the base lists it second, so argument
        // order and slot numbers differ. The setTag(null) calls below cover slots 0 to 3: the root
        // and the views whose values are bound.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (LinearLayout) bindings[5],
                (View) bindings[6]);
        this.checkIconImageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone means a full refresh. Every test in executeBindings includes it, so
            // all three views are rewritten.
            mDirtyFlags = 0x8L;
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
        // Unknown ids return false with nothing changed. For visible, a null value throws on
        // unboxing.
        boolean variableSet = true;
        if (BR.cardName == variableId) {
            setCardName((String) variable);
        } else if (BR.cardNumber == variableId) {
            setCardNumber((String) variable);
        } else if (BR.visible == variableId) {
            setVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardName(String cardName) {
        this.mCardName = cardName;
        synchronized (this) {
            // Each setter sets its own bit, so several calls before the next frame merge into one
            // pass. For example, setting the name and then the number leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardName);
        super.requestRebind();
    }

    public void setCardNumber(String cardNumber) {
        this.mCardNumber = cardNumber;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardNumber);
        super.requestRebind();
    }

    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        String cardName = mCardName;
        String cardNumber = mCardNumber;
        boolean visible = mVisible;

        // Each mask pairs a variable's bit with 0x8: 0x9 is 0x1|0x8 for cardName, 0xa is 0x2|0x8
        // for cardNumber, and 0xc is 0x4|0x8 for visible. After setCardNumber alone the flags are
        // 0x2, so only the second test passes.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, cardName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, cardNumber);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // INVISIBLE, not GONE, so the icon keeps its space when visible is false.
            this.checkIconImageView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // flag 0 (0x1L): cardName, 1 (0x2L): cardNumber, 2 (0x4L): visible, 3 (0x8L): null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
