/*
 * The content list shows news in pages of 20 behind a leading banner row, and scrolling to the end
 * appends the rest. A tap yields a row's url, and a league list puts a tokens row above its news.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.view.holder.BitexenTokensRowHolder;

import org.junit.Test;

import unnamed.R;
import unnamed.StartDriver;

public class SimpleContentListFragmentTest extends FrontScreenTest {

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        // All 25 rows come in one answer, yet the screen still shows them 20 at a time.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            rows.append(i > 1 ? "," : "").append("{'id':'").append(i).append("','title':'Haber ").append(i)
                    .append("','url':'https://n.example/haber/SXN").append(i).append("SXQ'}");
        }
        serve("GetNewsByCategory", "{'data':[" + rows + "]}");
        Activity activity = openMenu("Tüm Haberler");
        RecyclerView list = list(activity);
        // the premium banner row and the first page of 20
        assertEquals(21, list.getAdapter().getItemCount());
        assertTrue(texts(activity).contains("Haber 1"));
        assertEquals("https://n.example/haber/SXN3SXQ", opened(activity, "Haber 3").getDataString());

        // A scroll far past the end reaches the last row and triggers the next page; settle lets
        // it land.
        list.scrollBy(0, 100000);
        StartDriver.settle();
        // One banner plus 25 rows gives 26, so the second page added the remaining 5.
        assertEquals(26, list.getAdapter().getItemCount());
        // A second scroll lays out the newly added last row so its text can be read.
        list.scrollBy(0, 100000);
        assertTrue(texts(activity).contains("Haber 25"));
    }

    @Test
    public void leagueListShowsTheLeaguesTokensAboveItsNews() throws Exception {
        serve("GetNewsByCategory/catId=1", "{'data':[{'id':'1','title':'Lig haberi'}]}");
        serve("GetLeagueBitexenTokens/catId=1", "{'tokens':[{'tokenImage':'https://n.example/t1.png'},{'tokenImage':'https://n.example/t2.png'}]}");
        Activity activity = openMenu("Süper Lig Haberleri");
        RecyclerView list = list(activity);

        assertTrue(texts(activity).contains("Lig haberi"));
        // Position 0 must be the tokens row above the news; its inner list holds one item per
        // served token, 2 here.
        BitexenTokensRowHolder tokens = (BitexenTokensRowHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(2, ((RecyclerView) tokens.itemView.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
