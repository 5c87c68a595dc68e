/*
 * Displays a web page named by the launching intent's "faqAddress" extra in a WebView with
 * JavaScript enabled and every load error swallowed. The base class gets its layout and windowed
 * mode from the two small overrides, and both the cancel icon and back handling end in
 * superOnBackPressed.
 */
package com.almedex.gezginfest.ui.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // webView is used right after super.onCreate, so it must already be bound by then;
        // settings and client are applied before loadUrl so the first load uses them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // load errors are ignored
            }
        });

        // getStringExtra gives null when the extra is missing, so callers must pass the address
        // under this exact key.
        String faqAddress = getIntent().getStringExtra("faqAddress");
        webView.loadUrl(faqAddress);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @OnClick(R.id.ivMoreInfoCancel)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }
}
