/*
 * Shows a web page from the fragment's "Url" parameter inside a tab's WebView, with JavaScript,
 * script-opened windows and DOM storage turned on. makeContentViewConnections finds and configures
 * the WebView, and fetchFragmentData then loads the URL, so the view must be connected before data
 * is fetched. Links whose open_type query value contains "external" are handed to the external
 * browser, and all other links load in place.
 */
package net.caldalor.maksapp.fragment.front;

import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

import net.caldalor.maksapp.fragment.dedicated.front.TabFragment;

import unnamed.BrowserLauncher;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.ViewIds;

public class UnknownInternalFragment extends TabFragment {

    private WebView webView;



    @Override
    public void fetchFragmentData()
    {
        super.fetchFragmentData();
        this.loadUrl();

    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.frg_unknown_internal_detail;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        webView = getView().findViewById(ViewIds.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url2 = request.getUrl().toString();
                // getQueryParameter gives null when open_type is absent, so such links fall
                // through to return false and load inside the WebView. Because contains is used, a
                // value such as "external_app" also matches.
                String openType = request.getUrl().getQueryParameter("open_type");
                if (null != openType && openType.contains("external")){
                    Objects.toString(getActivity());
                    BrowserLauncher.openExternal(getActivity(), url2);
                    // Returning true stops the WebView from also loading the URL itself.
                    return true;
                }
                return false;
            }

        });

    }
    private void loadUrl() {
        String url = JsonUtils.getString("Url", this.getParameters());

        if ((null != url) && !url.isEmpty() && (URLUtil.isValidUrl(url)))
        {
            // Only http and https URLs are loaded; any other valid scheme is silently ignored.
            if((URLUtil.isHttpUrl(url)) || (URLUtil.isHttpsUrl(url)))
            {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String zone) {
        return false;
    }
}
