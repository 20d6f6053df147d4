/*
 * Helpers for the front-screen tests. openMenu taps a menu row by title on the launched screen.
 * list finds the recycler view inside the content frame. opened taps a row with real touch events
 * and reads back the intent that tap would start.
 */
package net.caldalor.maksapp.fragment.front;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Shadows;

import unnamed.BackendTest;
import unnamed.R;
import unnamed.StartDriver;

/** Front screens: their list, and the intent a tap on a row starts (left unstarted). */
public abstract class FrontScreenTest extends BackendTest {

    /** Opens the menu row with the title from the launcher screen. */
    protected Activity openMenu(String title) throws Exception {
        return tap(launch(), title);
    }

    protected RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.content_frame).findViewById(R.id.recyclerView);
    }

    protected Intent opened(Activity activity, String text) {
        View target = StartDriver.find(StartDriver.screen(activity), text, true);
        Rect shown = new Rect();
        target.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        // Down and up go to the root view at the row's on-screen centre, so hit testing and click
        // handling run as on a device; the 40 ms gap stays well below the long-press timeout.
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        StartDriver.settle();
        // Robolectric records the start without running it; this call takes the intent off its
        // queue and gives null when the tap started nothing.
        return Shadows.shadowOf((Application) context()).getNextStartedActivity();
    }
}
