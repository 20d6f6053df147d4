/*
 * Panorama rows flagged with needHeader start a new ranking headed by their type, and unflagged
 * rows continue the ranking above them.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import unnamed.BackendTest;

public class PanoramaFragmentTest extends BackendTest {

    @Test
    public void rowsFlaggedForAHeaderStartTheirRanking() throws Exception {
        serve("GetPanorama", "[{'needHeader':true,'type':'Gol Krallığı','order':1,'playerName':'Ali Yılmaz','count_text':'18 gol'},"
                + "{'needHeader':false,'type':'Gol Krallığı','order':2,'playerName':'Can Kaya','count_text':'15 gol'},"
                + "{'needHeader':true,'type':'Asist','order':1,'playerName':'Efe Ak','count_text':'9 asist'}]");
        Activity activity = tap(launch(), "Panorama");

        List<String> texts = texts(activity);
        // For these three rows this gives a header, then order, name and count; then only order,
        // name and count for the second row; then a new header with the third row, which is eleven
        // texts in sequence.
        assertEquals(List.of("Gol Krallığı", "1", "Ali Yılmaz", "18 gol", "2", "Can Kaya", "15 gol", "Asist", "1", "Efe Ak", "9 asist"),
                texts.subList(texts.indexOf("Gol Krallığı"), texts.indexOf("9 asist") + 1));
    }
}
