package com.almedex.gezginfest.ui.webviewfestival;

import com.almedex.gezginfest.ui.cafe.CafeDiscoverWebViewFragment;

// The festival's discover page works as the café's: a web view of the client's page.
public class WebViewFestivalDiscoverWebViewFragment extends CafeDiscoverWebViewFragment {

    public static WebViewFestivalDiscoverWebViewFragment newInstance() {
        return new WebViewFestivalDiscoverWebViewFragment();
    }
}
