/*
 * Base binding for a layout with no named views or variables; the constructor only forwards its
 * arguments to ViewDataBinding.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAddCreditCardBinding extends ViewDataBinding {
    protected ItemAddCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
