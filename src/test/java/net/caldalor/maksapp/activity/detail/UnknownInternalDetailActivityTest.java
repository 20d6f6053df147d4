/*
 * Opens a link carrying open_type=internal, with no answer served, and checks that it lands on the
 * unknown-internal detail activity. That activity's WebView, read through its Robolectric shadow,
 * must have last loaded exactly that URL, query string included.
 */
package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;

import unnamed.ViewIds;

public class UnknownInternalDetailActivityTest extends DetailScreenTest {

    @Test
    public void internalLinkLoadsThePageInTheAppsWebView() throws Exception {
        String url = "https://news.example/kampanya?open_type=internal";
        Activity page = open(url);
        assertEquals(UnknownInternalDetailActivity.class, page.getClass());
        assertEquals(url, shadowOf((WebView) page.findViewById(ViewIds.webView)).getLastLoadedUrl());
    }
}
