// Stands in for play-services-ads' MobileAds: there is no ad SDK to link a WebView to.
package com.google.android.gms.ads;

import android.webkit.WebView;

public final class MobileAds {
    private MobileAds() {
    }

    public static void registerWebView(WebView webView) {
    }
}
