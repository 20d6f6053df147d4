package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NewsDetailActivityTest extends DetailScreenTest {

    @Test
    public void pagerUrlShowsTheNewsAndChainsItsPreviousNews() throws Exception {
        serve("GetNewsDetail/id=5", "[{'id':'5','cid':'c5','title':'Kupa finali','headline':'Zafer','prev_id':'4'}]");
        serve("GetNewsDetail/id=4", "[{'id':'4','cid':'c4','title':'Yarı final','headline':'Tur atlandı'}]");

        NewsDetailActivity news = (NewsDetailActivity) open("https://news.example/haber/SXNP5SXQ");
        assertTrue(texts(news).contains("Kupa finali"));
        assertEquals(2, news.viewPager.getAdapter().getCount());
    }
}
