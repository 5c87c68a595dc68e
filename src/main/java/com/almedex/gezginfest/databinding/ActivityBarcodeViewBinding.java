/*
 * Exposes three views of one layout as public final fields: an image view, a text view and a
 * progress bar. ActivityBarcodeViewBindingImpl finds the views and hands them to the constructor,
 * which also passes the binding component, root view and observable-field count on to
 * ViewDataBinding.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBarcodeViewBinding extends ViewDataBinding {
    public final ImageView barcodeImageView;
    public final TextView barcodeText;
    public final ProgressBar progressBar;

    protected ActivityBarcodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView barcodeImageView,
            TextView barcodeText,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeImageView = barcodeImageView;
        this.barcodeText = barcodeText;
        this.progressBar = progressBar;
    }
}
