/*
 * Drives the news detail screen with two served news items, the first naming the second as its
 * prev_id, and checks that the pager holds both as pages. It then presses the larger-font button
 * on each page and searches that page's view tree for its article WebView, whose text zoom must
 * have risen.
 */
package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;

import unnamed.ViewIds;

public class NewsDetailActivityTest extends DetailScreenTest {

    @Test
    public void pagerUrlShowsTheNewsAndChainsItsPreviousNews() throws Exception {
        // Item 5 carries prev_id 4, so item 4 must also be served for the pager to reach the count
        // of 2 asserted below.
        serve("GetNewsDetail/id=5", "[{'id':'5','cid':'c5','title':'Kupa finali','headline':'Zafer','body':'<p>Final</p>','prev_id':'4'}]");
        serve("GetNewsDetail/id=4", "[{'id':'4','cid':'c4','title':'Yarı final','headline':'Tur atlandı','body':'<p>Yarı</p>'}]");

        NewsDetailActivity news = (NewsDetailActivity) open("https://news.example/haber/SXNP5SXQ");
        assertTrue(texts(news).contains("Kupa finali"));
        assertEquals(2, news.viewPager.getAdapter().getCount());

        // Each page's larger-font button zooms the article of that page.
        for (int page = 0; page < 2; page++) {
            View pageView = news.viewPager.getChildAt(page);
            pageView.findViewById(ViewIds.fontSizeUp).performClick();
            // Expects 120 after a single press, which needs each page's WebView to start at the
            // WebSettings default of 100.
            assertEquals(120, webView(pageView).getSettings().getTextZoom());
        }
    }

    /**
     * Returns the first WebView of a depth-first, child-order search, or null if the subtree holds
     * none; a view that is not a ViewGroup ends the loop at once.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
