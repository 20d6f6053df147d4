/*
 * Keeps a weak reference to the activity that is currently resumed, so static code can reach the
 * foreground activity without keeping it in memory. The lifecycle callbacks registered in onCreate
 * update the reference on each resume and pause. Only those two callbacks do any work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Root of the application chain; keeps track of the activity in front.
 */
public abstract class ActivityTrackingApplication extends Application {

    /**
     * Starts as an empty reference rather than null, so get() is always safe to call, even before
     * any activity resumes.
     */
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only when the paused activity is still the recorded one, so a pause that
                // arrives after another activity resumed does not wipe out the newer entry.
                if (resumedActivity.get() == activity) {
                    resumedActivity = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The activity in front, or null when none is resumed. */
    public static Activity getResumedActivity() {
        // Null before the first resume, after a pause, or once the activity has been
        // garbage-collected.
        return resumedActivity.get();
    }
}
