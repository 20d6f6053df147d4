/*
 * Builds and binds a list row that shows a premium banner in a WebView. onCreate inflates the
 * banner layout and registers the WebView with MobileAds. It enables JavaScript, automatic window
 * opening and DOM storage, and applies a force-dark setting when the FORCE_DARK flag is on. It
 * also takes over every link the page navigates to. onBindViewHolder then loads the item's "url",
 * or its inline "html" when the url is empty. PremiumBannerPlacement names the places a banner can
 * be shown.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.nio.charset.StandardCharsets;

import net.caldalor.mframework.helper.content.ContentHelper;

import unnamed.JsonUtils;
import unnamed.ViewIds;
import unnamed.BrowserLauncher;
import unnamed.LayoutRes;
import unnamed.FeatureFlags;
import unnamed.ForceDarkHelper;

public class PremiumBannerRowViewHolder extends RecyclerView.ViewHolder {
    public WebView webView;

    public PremiumBannerRowViewHolder(@NonNull View itemView, WebView webView) {
        super(itemView);

        this.webView = webView;
    }

    /**
     * The holder must be a PremiumBannerRowViewHolder or the cast throws. A non-empty "url" takes
     * priority over "html". When both are empty or missing nothing is loaded, so a recycled
     * WebView keeps showing its earlier page.
     */
    public static void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data) {
        PremiumBannerRowViewHolder rowViewHolder = (PremiumBannerRowViewHolder) holder;

        String url = JsonUtils.getString("url", data);

        if ((url != null) && (!url.isEmpty())) {
            rowViewHolder.webView.loadUrl(url);
        } else {
            String html = JsonUtils.getString("html", data);

            if ((html != null) && (!html.isEmpty())) {
                // The HTML is passed as base64, so "#" and "%" in it are kept as they are, with its
                // charset given inside the MIME type.
                rowViewHolder.webView.loadData(Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
            }
        }
    }

    /**
     * Sets up the WebView completely before returning, so onBindViewHolder can load content into
     * it right away. The activity is captured by the link handler and is used to start every link
     * it opens.
     */
    public static RecyclerView.ViewHolder onCreate(LayoutInflater inflater, ViewGroup parent, FragmentActivity activity, PremiumBannerPlacement placement) {
        RecyclerView.ViewHolder rowViewHolder;
        View itemView;
        WebView webViewBanner;

        itemView = inflater.inflate(LayoutRes.recycler_row_home_page_premium_banner, parent, false);
        webViewBanner = itemView.findViewById( ViewIds.webView) ;
        // Registration happens on the freshly inflated WebView, before its settings are changed
        // and before any page is loaded into it.
        MobileAds.registerWebView(webViewBanner);
        WebSettings webSettings = webViewBanner.getSettings();
        webViewBanner.getSettings().setJavaScriptEnabled(true);
        webViewBanner.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewBanner.getSettings().setDomStorageEnabled(true);

        if (FeatureFlags.isEnabled( "FORCE_DARK" )) {
            // The night bits of the activity's uiMode pick which of the two values goes to
            // ForceDarkHelper; with the flag off, the WebView's own default is left unchanged.
            boolean isDarkEnabled = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

            if (isDarkEnabled) {
                ForceDarkHelper.apply(webSettings, 2);
            } else {
                ForceDarkHelper.apply(webSettings, 0);
            }
        }

        webViewBanner.setWebChromeClient(new WebChromeClient());

        webViewBanner.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ContentHelper.ContentDetail contentDetail;
                // handled is set to true on every path, so the WebView never follows a tapped link
                // itself and the banner keeps its page.
                boolean handled = false;

                // Links the app cannot show itself open in an external browser
                contentDetail = ContentHelper.getInstance().getContentDetail(url);
                // A url that ContentHelper cannot resolve gives a null detail and is sent out as
                // an ACTION_VIEW intent, the same as content type 22.
                if ((contentDetail == null) || (contentDetail.contentType == 22)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    try {
                        // ActivityNotFoundException is caught so the tap is silently dropped
                        // instead of crashing; the link still counts as handled.
                        activity.startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link
                    }
                    handled = true;
                } else {
                    // Content that ContentHelper recognises is passed to BrowserLauncher.openUrl
                    // with the captured activity.
                    BrowserLauncher.openUrl(activity, url, false);
                    handled = true;
                }

                return handled;
            }
        });

        rowViewHolder = new PremiumBannerRowViewHolder(itemView, webViewBanner);

        return rowViewHolder;
    }


    /**
     * Taken by onCreate as the place where the banner is shown.
     */
    public enum PremiumBannerPlacement {
        HOMEPAGE,
        NEWS_DETAIL,
        WORLD_CUP,
        BET_BULLETIN,
        EURO_2024_SPECIAL,
        EURO2024_LATEST_NEWS,
    }
}
