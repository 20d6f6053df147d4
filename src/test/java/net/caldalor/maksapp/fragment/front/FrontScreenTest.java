package net.caldalor.maksapp.fragment.front;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.mframework.base.adapter.recycler.BaseJsonRecyclerAdapter;

import org.robolectric.Shadows;

import unnamed.BackendTest;
import unnamed.JsonUtils;
import unnamed.R;
import unnamed.StartDriver;

/** Front screens: their list, and the intent a tap on a row starts (left unstarted). */
public abstract class FrontScreenTest extends BackendTest {

    /** Opens the menu row with the title, scrolling the drawer's list to it as a person would. */
    protected Activity openMenu(String title) throws Exception {
        Activity activity = launch();
        RecyclerView menu = activity.findViewById(R.id.left_drawer).findViewById(R.id.recyclerView);
        BaseJsonRecyclerAdapter<?> rows = (BaseJsonRecyclerAdapter<?>) menu.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (title.equals(JsonUtils.getString("Title", rows.getItemData(i)))) {
                menu.scrollToPosition(i);
            }
        }
        StartDriver.settle();
        return tap(activity, title);
    }

    protected RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.content_frame).findViewById(R.id.recyclerView);
    }

    protected Intent opened(Activity activity, String text) {
        View target = StartDriver.find(StartDriver.screen(activity), text, true);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        StartDriver.settle();
        return Shadows.shadowOf((Application) context()).getNextStartedActivity();
    }
}
