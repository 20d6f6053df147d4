package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obsalio.Obsalio;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * The host's part of ./start: runs the app in Robolectric from the manifest's launcher, taps each given text in turn
 * (or, for "hint=text", types the text into the field with that hint; "<back>" presses the back key),
 * and after each step prints the screen's visible texts and saves a PNG of it under target/screens/.
 * Also used by the tests to open screens the way a person does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp")
public class StartDriver {

    /** The step that presses the back key. */
    public static final String BACK = "<back>";

    public static void main(String[] args) {
        System.setProperty("start.taps", String.join("\u001f", args));
        org.junit.runner.Result result = JUnitCore.runClasses(StartDriver.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String taps = System.getProperty("start.taps", "");
        Deque<Activity> shown = new ArrayDeque<>();
        shown.push(launch());
        deliverPushes(new File(System.getProperty("start.data", "stubs/sample"), "pushes.json"));
        show(shown.peek(), 0, "start");
        int step = 1;
        for (String text : taps.isEmpty() ? new String[0] : taps.split("\u001f")) {
            Activity next = BACK.equals(text) ? pressBack(shown.peek())
                    : text.contains("=") ? type(shown.peek(), text) : tap(shown.peek(), text);
            if (next != shown.peek()) {
                shown.push(next);
            }
            closeFinished(shown);
            show(shown.peek(), step++, text);
        }
    }

    /** Presses the back key: a showing dialog takes it, else the activity. */
    private static Activity pressBack(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            activity.onBackPressed();
        }
        settle();
        return activity;
    }

    /** Hands the data folder's pushes to the push SDK, as the device does when they arrive (sent now). */
    private static void deliverPushes(File file) throws Exception {
        if (!file.exists()) {
            return;
        }
        JSONArray pushes = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < pushes.length(); i++) {
            JSONObject push = pushes.getJSONObject(i);
            Bundle data = new Bundle();
            for (Iterator<String> keys = push.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.putString(key, push.getString(key));
            }
            Obsalio.onPushReceived(ApplicationProvider.getApplicationContext(), data);
        }
        settle();
    }

    /** Closes the finished activities on top, handing each one's result to the one below, as the system does. */
    private static void closeFinished(Deque<Activity> shown) {
        while (shown.size() > 1 && shown.peek().isFinishing()) {
            Activity done = shown.pop();
            try {
                Shadows.shadowOf(shown.peek()).receiveResult(done.getIntent(),
                        Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
            } catch (NullPointerException startedWithoutAskingForAResult) {
                // Robolectric finds no request for this intent: there is no result to hand on.
            }
            settle();
            Activity next = follow(shown.peek());
            if (next != shown.peek()) {
                shown.push(next);
            }
        }
    }

    /** Starts the launcher activity that the manifest names. */
    public static Activity launch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the main looper and the network threads run until the screen is quiet. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            drawWindows();
            SystemClock.sleep(10);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws each window as the display would, so that scrolls and animations that advance while drawing go on. */
    private static void drawWindows() {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Picture picture = new Picture();
                root.draw(picture.beginRecording(root.getWidth(), root.getHeight()));
                picture.endRecording();
            }
        }
    }

    /** Taps the view showing the text (opening a drawer if it is there) and follows an activity it starts. */
    public static Activity tap(Activity activity, String text) throws Exception {
        View root = screen(activity);
        View target = find(root, text, true);
        if (target == null) {
            openDrawers(root);
            settle();
            root = screen(activity);
            target = find(root, text, true);
        }
        if (target == null) {
            target = bringOnScreen(root, text);
        }
        if (target == null) {
            target = scrollTo(root, text);
        }
        if (target == null) {
            throw new AssertionError("No view shows \"" + text + "\"");
        }
        if (target.getLabelFor() != View.NO_ID) {
            target = labelled(target);
        }
        Rect shown = new Rect();
        target.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        View window = target.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        settle();
        return follow(activity);
    }

    /** Types what follows "=" into the shown field whose hint is before it, as a person would. */
    public static Activity type(Activity activity, String step) {
        String hint = step.substring(0, step.indexOf('=')).trim();
        List<View> all = new ArrayList<>();
        collect(screen(activity), all, true);
        for (View v : all) {
            if (v instanceof EditText && ((EditText) v).getHint() != null
                    && ((EditText) v).getHint().toString().trim().equalsIgnoreCase(hint)) {
                v.requestFocus();
                ((EditText) v).setText(step.substring(step.indexOf('=') + 1));
                settle();
                return activity;
            }
        }
        throw new AssertionError("No field is hinted \"" + hint + "\"");
    }

    /** The control that a label names, in the nearest group that holds it: tapping a label works it. */
    private static View labelled(View label) {
        View group = label;
        View control = null;
        while (control == null && group.getParent() instanceof View) {
            group = (View) group.getParent();
            control = group.findViewById(label.getLabelFor());
        }
        return control != null ? control : label;
    }

    /** Scrolls the scroll views that hold a shown view with the text (a strip of tabs, say) until it is on screen. */
    private static View bringOnScreen(View root, String text) {
        View view = find(root, text, false);
        if (view == null || !view.isShown()) {
            return null;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        return find(root, text, true);
    }

    /** Scrolls each list on the screen, a screenful at a time, until a row shows the text, as a person would. */
    private static View scrollTo(View root, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists) {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int position = 0; position < count; position += Math.max(1, list.getChildCount() - 1)) {
                if (list.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    list.scrollToPosition(position);
                }
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                View found = find(list, text, true);
                if (found != null) {
                    list.scrollToPosition(list.getChildAdapterPosition(row(list, found)));
                    settle();
                    return find(list, text, true);
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView list, View view) {
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void lists(View view, List<RecyclerView> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                lists(group.getChildAt(i), out);
            }
        }
    }

    /** The activity a tap started, set up like the system would; else the same one. */
    public static Activity follow(Activity activity) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return activity;
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(cls, next).setup().get();
            settle();
            return started;
        } catch (ClassNotFoundException e) {
            return activity;
        }
    }

    /** The top window: a showing dialog, else the activity's decor. */
    public static View screen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    public static View find(View view, String text, boolean shownOnly) {
        List<View> all = new ArrayList<>();
        collect(view, all, shownOnly);
        String wanted = text.trim().toLowerCase();
        for (View v : all) {
            if (label(v).equalsIgnoreCase(wanted)) {
                return v;
            }
        }
        for (View v : all) {
            if (!label(v).isEmpty() && label(v).toLowerCase().contains(wanted)) {
                return v;
            }
        }
        return null;
    }

    /** What a person reads on the view: its text, else the description of an icon button. */
    private static String label(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString().trim();
        }
        return v.getContentDescription() == null ? "" : v.getContentDescription().toString().trim();
    }

    /** The texts a person sees, top to bottom. */
    public static List<String> texts(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all, true);
        List<String> out = new ArrayList<>();
        for (View v : all) {
            String s = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    private static void collect(View view, List<View> out, boolean shownOnly) {
        if (shownOnly && (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, shownOnly);
            }
        }
    }

    private static void openDrawers(View view) {
        if (view instanceof DrawerLayout) {
            ((DrawerLayout) view).openDrawer(GravityCompat.START, false);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                openDrawers(group.getChildAt(i));
            }
        }
    }

    private static void show(Activity activity, int step, String name) throws Exception {
        View root = screen(activity);
        System.out.println("=== " + step + ": " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String s : texts(root)) {
            System.out.println(s);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", step, name.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screen saved to " + file.getPath() + ")");
    }
}
