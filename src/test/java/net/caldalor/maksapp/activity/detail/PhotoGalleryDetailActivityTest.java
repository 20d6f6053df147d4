/*
 * Checks the photo gallery detail screen against served galleries: one with an AI summary and two
 * images with headlines, and one whose only image has no headline_html. The first test finds the
 * first photo by its title, presses it without releasing, and runs the main looper past the
 * long-press timeout. It then expects the zoom dialog fragment to be found under its tag.
 */
package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.StartDriver;

public class PhotoGalleryDetailActivityTest extends DetailScreenTest {

    @Test
    public void galleryUrlShowsThePhotosAndALongPressZoomsOne() throws Exception {
        serve("GetPhotoGalleryDetail/id=31", "[{'id':'31','cid':'g31','title':'Derbiden kareler','aiSummary':'Derbinin anları',"
                + "'images':[{'order':'1/2','title':'Tribünler','headline_html':'<b>Coşku</b>','buyuk':'https://img.example/1.jpg'},"
                + "{'order':'2/2','title':'Gol sevinci','headline_html':'Gol','buyuk':'https://img.example/2.jpg'}]}]");

        Activity gallery = open("https://news.example/galeri/SXG31SXQ");
        assertTrue(texts(gallery).containsAll(List.of("Derbinin anları", "Tribünler", "Coşku", "1/2", "Gol sevinci")));

        View photo = StartDriver.find(StartDriver.screen(gallery), "Tribünler", true);
        int[] at = new int[2];
        photo.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, 5 pixels inside the view's top-left corner in window
        // coordinates, so the gesture stays a press rather than a tap.
        photo.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // The looper is advanced 50 ms past the system long-press timeout so that the pending
        // long-press callback fires.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        StartDriver.settle();
        assertNotNull(((FragmentActivity) gallery).getSupportFragmentManager().findFragmentByTag("PhotoGalleyDetailZoomDialogFragment"));
    }

    @Test
    public void aPhotoWithoutHeadlineIsShown() throws Exception {
        serve("GetPhotoGalleryDetail/id=32", "[{'id':'32','cid':'g32','title':'Kupa gecesi',"
                + "'images':[{'order':'1/1','title':'Kupa töreni','buyuk':'https://img.example/3.jpg'}]}]");

        assertTrue(texts(open("https://news.example/galeri/SXG32SXQ")).containsAll(List.of("Kupa töreni", "1/1")));
    }
}
