/*
 * Loads the client's configured address in a JavaScript-enabled web view, appending the stored web
 * token as a token query parameter when there is one. Each time its page becomes visible, the
 * fragment registers itself as the host activity's back listener. Back then steps through the
 * page's history and finishes the activity once nothing is left to go back to.
 */
package com.almedex.gezginfest.ui.cafe;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.util.ClientSettings;

// The client's discover page; a signed-in user's web token goes to the page in the address.
public class CafeDiscoverWebViewFragment extends BaseFragment {

    /**
     * Kept in a field because onBackPressed needs the same view to check and walk its history.
     */
    private WebView webView;

    public static CafeDiscoverWebViewFragment newInstance() {
        return new CafeDiscoverWebViewFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // Uri.Builder keeps any query already present in the configured address and encodes the
        // appended token.
        Uri.Builder url = Uri.parse(ClientSettings.getInstance().getClient().webViewUrl).buildUpon();
        String webToken = UserDefault.getInstance().getWebToken();
        // With no web token stored, the page loads without the parameter.
        if (webToken != null) {
            url.appendQueryParameter("token", webToken);
        }
        webView.loadUrl(url.toString());
    }

    // Takes Back again when its tab comes back (another tab, e.g. the profile, may have taken it).
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded keeps this from running before the fragment is attached to an activity, since
        // the pager can report visibility early.
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setOnBackPressedListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the web view's own history first; only at its start does Back close
        // the host activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getBaseActivity().finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_web_view;
    }

    @Override
    protected void initViewProp() {
    }

    @Override
    protected boolean isListenBackPressed() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        // The class name serves as the tag, so every instance of this fragment shares the same
        // tag.
        return getClass().getName();
    }
}
