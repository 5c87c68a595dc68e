/*
 * Fills InfoView's two text view fields by id from a source view and nulls them on unbind. A
 * missing or wrongly typed view makes the lookup fail with the field name in the message. A second
 * unbind throws IllegalStateException, because the first sets target to null.
 */
package com.almedex.gezginfest.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class InfoView_ViewBinding implements Unbinder {

    private InfoView target;

    public InfoView_ViewBinding(InfoView target) {
        this(target, target);
    }

    public InfoView_ViewBinding(InfoView target, View source) {
        this.target = target;
        target.tvInfoViewName = Utils.findRequiredViewAsType(source, R.id.tvInfoViewName, "field 'tvInfoViewName'", AppCompatTextView.class);
        target.tvInfoViewDateAndHour = Utils.findRequiredViewAsType(source, R.id.tvInfoViewDateAndHour, "field 'tvInfoViewDateAndHour'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        InfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvInfoViewName = null;
        target.tvInfoViewDateAndHour = null;
    }
}
