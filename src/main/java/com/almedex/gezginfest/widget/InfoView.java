/*
 * Relative-layout widget that inflates view_info_view into itself and binds a name text view and a
 * date-and-hour text view, with setters for their text. The attribute set passed to the
 * constructors goes only to the superclass; no custom attributes are read.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;

public class InfoView extends RelativeLayout {

    @BindView(R.id.tvInfoViewName)
    AppCompatTextView tvInfoViewName;
    @BindView(R.id.tvInfoViewDateAndHour)
    AppCompatTextView tvInfoViewDateAndHour;

    public InfoView(Context context) {
        super(context);
        init();
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        View view = inflate(getContext(), R.layout.view_info_view, this);
        // Must follow the inflate so the bound text views exist before any setter runs.
        ButterKnife.bind(view);
    }

    public void setTvInfoViewName(String info) {
        tvInfoViewName.setText(info);
    }

    public void setTvInfoViewDateAndHour(String info) {
        tvInfoViewDateAndHour.setText(info);
    }

    /**
     * Returns the view itself, so callers can change more than its text, such as colour or
     * visibility.
     */
    public AppCompatTextView getTvInfoViewDateAndHour(){
        return tvInfoViewDateAndHour;
    }
}
