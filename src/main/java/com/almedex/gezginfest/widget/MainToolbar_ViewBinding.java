/*
 * Fills MainToolbar's title view, back button and centre icon fields by id from a source view and
 * nulls them on unbind. A missing or wrongly typed view makes the lookup fail with the field name
 * in the message. A repeated unbind throws IllegalStateException, since the first call clears
 * target.
 */
package com.almedex.gezginfest.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MainToolbar_ViewBinding implements Unbinder {

    private MainToolbar target;

    /**
     * Uses the toolbar as its own lookup root, because init inflates main_toolbar into it.
     */
    public MainToolbar_ViewBinding(MainToolbar target) {
        this(target, target);
    }

    public MainToolbar_ViewBinding(MainToolbar target, View source) {
        this.target = target;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ivToolbarBackBtn = Utils.findRequiredViewAsType(source, R.id.ivToolbarBackBtn, "field 'ivToolbarBackBtn'", ImageView.class);
        target.ivToolbarCenterIcon = Utils.findRequiredViewAsType(source, R.id.ivToolbarCenterIcon, "field 'ivToolbarCenterIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvToolbarTitle = null;
        target.ivToolbarBackBtn = null;
        target.ivToolbarCenterIcon = null;
    }
}
