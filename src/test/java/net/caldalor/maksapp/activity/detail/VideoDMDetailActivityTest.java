/*
 * Serves a video detail with a dailymotion_id and its related videos, opens the video link, and
 * checks that the title, headline and related title are shown. It also requires the first child of
 * the video container to be the Dailymotion SDK PlayerView, so a player view must be placed first
 * in that container.
 */
package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.dailymotion.player.android.sdk.PlayerView;

import org.junit.Test;

import java.util.List;

import unnamed.ViewIds;

public class VideoDMDetailActivityTest extends DetailScreenTest {

    @Test
    public void videoUrlShowsThePlayerTheVideoAndRelatedVideos() throws Exception {
        serve("GetVideoDetail/id=41", "[{'id':'41','cid':'v41','title':'Haftanın golleri','headline':'En iyi 5 gol','dailymotion_id':'x8a'}]");
        serve("GetRelatedVideos/vId=41", "[{'id':'42','title':'Maç özeti','url':'https://news.example/video/SXV42SXQ'}]");

        Activity video = open("https://news.example/video/SXV41SXQ");
        assertTrue(texts(video).containsAll(List.of("Haftanın golleri", "En iyi 5 gol", "Maç özeti")));
        assertTrue(((ViewGroup) video.findViewById(ViewIds.videoContainer)).getChildAt(0) instanceof PlayerView);
    }
}
