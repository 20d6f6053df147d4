/*
 * Opens a news link whose served item has isOtherNewsEnabled set to Y, and checks that the V2
 * detail activity is chosen and shows the title, headline, tag and served related item. Clicking
 * the floating action button then starts the comments screen, which is followed and checked for
 * the served comment.
 */
package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import unnamed.StartDriver;
import unnamed.ViewIds;

public class NewsDetailActivityV2Test extends DetailScreenTest {

    @Test
    public void newsUrlShowsDetailAndRelatedNewsAndOpensItsComments() throws Exception {
        serve("GetNewsDetail/id=7", "[{'id':'7','cid':'c7','title':'Derbi berabere','headline':'1-1 bitti','date':'2026-05-03 10:30:00',"
                + "'body':'<p>Maç</p>','url':'https://news.example/haber/SXN7SXQ','isOtherNewsEnabled':'Y','tags':[{'tag':'Derbi'}]}]");
        serve("GetRelatedNews/hId=7", "[{'id':'8','title':'Transferde son gün','url':'https://news.example/haber/SXN8SXQ'}]");
        serve("GetContentComments/cid=c7", "[{'id':'1','name':'Ali','text':'Güzel maç','like':'2','dislike':'0'}]");

        Activity news = open("https://news.example/haber/SXN7SXQ");
        assertEquals(NewsDetailActivityV2.class, news.getClass());
        assertTrue(texts(news).containsAll(List.of("Derbi berabere", "1-1 bitti", "Derbi", "Transferde son gün")));

        news.findViewById(ViewIds.floatingActionButton).performClick();
        // The start caused by the click is settled before it is followed into the comments
        // activity.
        StartDriver.settle();
        Activity comments = StartDriver.follow(news);
        assertTrue(texts(comments).contains("Güzel maç"));
    }
}
