/*
 * Shows a content detail's web address in a WebView that has JavaScript, script-opened windows and
 * DOM storage turned on, and loads the address each time the data fetch runs.
 */
package net.caldalor.maksapp.activity.detail;

import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;

import unnamed.LayoutRes;
import unnamed.ViewIds;

public class UnknownInternalDetailActivity extends DetailActivity {

    private WebView webView;

    @Override
    public int getContentViewResId() {
        return LayoutRes.act_unknown_internal_detail;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        webView = findViewById(ViewIds.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());

    }

    @Override
    public void fetchActivityData() {
        super.fetchActivityData();
        loadUrl();

    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String adZoneTag) {
        return false;
    }

    /**
     * Loads nothing when there is no content detail, or when its url is null, empty, invalid, or
     * not http or https. URLUtil.isValidUrl also accepts schemes such as file:, which the second
     * check rejects.
     */
    private void loadUrl() {
        if (getContentDetail() != null) {
            String url = getContentDetail().url;
            if (url != null && !url.isEmpty() && URLUtil.isValidUrl(url)) {
                if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                    this.webView.loadUrl(url);
                }
            }
        }

    }

}
