/*
 * Drives the whole app under Robolectric from the launcher activity on. It keeps its own stack of
 * activity controllers, so covered screens pause and stop, and a finished top screen is destroyed
 * while the one below resumes. Each step pumps the looper for a while and opens any activity the
 * top one started, then prints the visible texts and saves a PNG of the top window or of a showing
 * dialog. The run.clicks entries are applied in order, each followed by its own step.
 */
package com.prilania.newlvxing3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app as a new user would, with no device: the manifest's launcher activity, then each
 * activity that the app starts. -Drun.clicks=a,b,... clicks views by id name or shown text, in the
 * showing dialog first, else in the top activity. After each step it prints the texts that show
 * and writes target/screenshots/stepN.png. Not matched by the test run's includes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTest {

    /**
     * The front of the deque is the top screen, and push, peek and pop all work on the front.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /** The new screen covers the top one, which pauses and stops as on a device. */
    private void open(Intent intent) throws ClassNotFoundException {
        if (!screens.isEmpty()) {
            // Only the top screen needs pausing, since any screen below it was stopped when it was
            // covered.
            screens.peek().pause().stop();
        }
        // setup brings the new activity to resumed after the old one has paused, the order a
        // device uses.
        screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup());
    }

    private Activity top() {
        return screens.peek().get();
    }

    @Test
    public void run() throws Exception {
        // The launch intent names the manifest's launcher activity, and it is null if the package
        // has none.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        step(0);
        // Without the property, split gives one empty string, which the loop skips, so only step 0
        // runs. For example, -Drun.clicks=rb_two,,tv_add gives three entries and ignores the empty
        // middle one.
        String[] clicks = System.getProperty("run.clicks", "").split(",");
        for (int i = 0; i < clicks.length; i++) {
            if (clicks[i].isEmpty()) {
                continue;
            }
            // The latest dialog may already be closed, hence the isShowing check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), clicks[i]) : null;
            if (view == null) {
                // Falls back to the top activity when no dialog shows or the dialog has no match.
                view = find(top().getWindow().getDecorView(), clicks[i]);
            }
            if (view == null) {
                // A name with no match stops the run at once, before any later clicks.
                throw new AssertionError("nothing to click: " + clicks[i]);
            }
            System.out.println("== click " + clicks[i]);
            view.performClick();
            // Step numbers follow click positions, and skipped empty entries count, so screenshot
            // numbers can have gaps.
            step(i + 1);
        }
    }

    private void step(int n) throws Exception {
        // The loop runs for the full wait, 3000 ms unless run.wait says otherwise, even once the
        // screen has settled, which gives slow io work time to land.
        long end = System.currentTimeMillis() + Long.getLong("run.wait", 3000);
        while (System.currentTimeMillis() < end) {
            // An always-true condition idles the looper once and returns at once.
            idleUntil(() -> true);
            // Reading the next started intent removes it from the shadow's queue, so each start is
            // opened only once.
            Intent next = shadowOf(top()).getNextStartedActivity();
            // Intents with no component, such as an implicit one for the content picker, are not
            // opened.
            if (next != null && next.getComponent() != null) {
                open(next);
            }
            // Finishing screens below the top are dropped from the stack without lifecycle calls.
            screens.removeIf(screen -> screen != screens.peek() && screen.get().isFinishing());
            // The last screen is never popped, so top() keeps a screen even after the app finishes
            // its first activity.
            if (screens.size() > 1 && top().isFinishing()) {
                screens.pop().pause().stop().destroy();
                // The screen below returns through restart and resume, the calls a device makes
                // when the one above closes.
                screens.peek().restart().resume();
            }
            Thread.sleep(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is captured instead of the activity, and the printed header marks it
        // with (dialog).
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : top().getWindow().getDecorView();
        System.out.println("== step " + n + ": " + top().getClass().getSimpleName()
                + (root == top().getWindow().getDecorView() ? "" : " (dialog)"));
        print(root);
        // The root must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/step" + n + ".png");
        // The path is relative to the working directory, and mkdirs does nothing when the folder
        // already exists.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // Texts are printed depth-first in view order, and empty ones are skipped.
        if (shows(view) && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A text on screen: shown, and not on a page scrolled out of sight. */
    private static boolean shows(View view) {
        // getGlobalVisibleRect is false for a view wholly outside its parents' visible area, such
        // as a pager page that is off screen.
        return view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static View find(View root, String name) {
        // getIdentifier returns 0 for an unknown name, which falls back to matching text. The id
        // is tried first, so an id name wins over the same text.
        int id = root.getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        View byId = id == 0 ? null : root.findViewById(id);
        return byId != null ? byId : byText(root, name);
    }

    private static View byText(View view, String text) {
        // Matching is on the whole text, exact and case-sensitive, among shown views only, and the
        // first match in depth-first order wins.
        if (shows(view) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
