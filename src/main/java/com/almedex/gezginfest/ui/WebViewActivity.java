/*
 * Reads the title and address from the launching intent, sets the toolbar title, and loads the
 * address in a web view whose links stay inside it.
 */
package com.almedex.gezginfest.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.widget.MainToolbar;

// Shows a page (the agreements) with its title: extras "url" and "title".
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is looked up only after super.onCreate has run.
        MainToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        // The toolbar's back arrow takes the same path as the system back key.
        toolbar.setOnBackPressListener(v -> onBackPressed());

        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link taps inside this web view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        // Back here simply closes the screen; the web view's own history is not walked.
        superOnBackPressed();
    }
}
