/*
 * Shows HTML text passed in under MORE_INFO_TAG in a TextView, rendered through Html.fromHtml so
 * tags become styled text; the cancel icon and back handling both end in superOnBackPressed.
 */
package com.almedex.gezginfest.ui.detail;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

public class MoreInfoActivity extends BaseActivity {

    @BindView(R.id.tvMoreInfoText)
    TextView tvMoreInfoText;
    /**
     * Intent extra key that callers use to hand in the HTML text read in onCreate.
     */
    public static final String MORE_INFO_TAG="more_info";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_info;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String moreInfoText = getIntent().getStringExtra(MORE_INFO_TAG);
        tvMoreInfoText.setText(Html.fromHtml(moreInfoText));
    }

    @OnClick(R.id.ivMoreInfoCancel)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }
}
