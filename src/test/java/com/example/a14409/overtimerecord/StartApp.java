/*
 * Drives the app from the command line. The one test sets up the device and opens the launcher
 * activity. It then takes the whitespace-separated steps from the "steps" system property and
 * performs each through step, which ends every step with settle. settle advances the main looper,
 * builds each activity started meanwhile through open, and pops finished activities from stack and
 * controllers, two lists that open and settle always change together at the same index. find and
 * row look on the showing dialog first, else on the top activity, and show finally prints and
 * draws whatever screen is left.
 */
package com.example.a14409.overtimerecord;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): mvn -q -B test -Dtest=StartApp -Dsteps="tap:BBox6 tap:bt_right"
 * It starts stubs/backend, launches the app's launcher activity (SplashActivity) with the app's own
 * manifest and Application on a device with an install time, an ANDROID_ID and external storage, walks
 * the steps (tap:ID, tap:ID/N, hold:ID, type:ID=TEXT, allow, back), prints the texts of the top activity
 * and of a dialog over it, and writes target/screen.png. Its name matches none of surefire's default
 * patterns, so a plain mvn test never runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * The Robolectric application built from the app's manifest, used here for resources, the
     * package manager and the queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activities opened and not yet dropped, from bottom to top; entry i belongs to controllers
     * entry i.
     */
    private final List<Activity> stack = new ArrayList<>();
    /**
     * Lifecycle drivers of the activities in stack; the last one drives the top, which is paused
     * when another opens and resumed when the one above it finishes.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * How many toasts have been printed so far; settle prints only from here up to
     * ShadowToast.shownToastCount(), so earlier toasts are not repeated.
     */
    private int toasts;

    /**
     * The device state is set before the launcher opens, because the first activity can read it
     * while it is created; e.g. -Dsteps="tap:BBox6 tap:bt_right" then runs two taps in that order
     * before show.
     */
    @Test
    public void start() throws Exception {
        System.out.println("== server stand-in: " + Backend.start());
        // Sets the first install time on the package info the package manager hands out, so code
        // that reads it sees an install made just now.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1e0c7a93b2f648");
        // Code that checks the storage state before writing files finds it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // getLaunchIntentForPackage resolves the manifest's launcher activity; open builds it up
        // to resumed.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Lets the first screen's delayed work and any activity it starts run before the first
        // step.
        settle();
        // An empty or missing property splits into one empty token, which the isEmpty check skips;
        // runs of spaces count as one separator.
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (!step.isEmpty()) {
                step(step);
            }
        }
        show();
    }

    /**
     * Performs one step on the dialog or top activity, throwing IllegalArgumentException for an
     * unknown step, a missing view or row, or a missing permission request, which ends the run.
     */
    private void step(String step) throws InterruptedException {
        System.out.println("> " + step);
        if (step.equals("back")) {
            // Back goes to the showing dialog when there is one, so the dialog's own back handling
            // runs and the activity under it sees nothing.
            Dialog d = dialog();
            // Down then up, as a real key press: Activity starts tracking back on the down event
            // and acts on the up event.
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent e = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                if (d != null) d.dispatchKeyEvent(e);
                else if (top() != null) top().dispatchKeyEvent(e);
            }
        } else if (step.startsWith("tap:") || step.startsWith("hold:")) {
            // "tap:list/3" gives at = {"list", "3"}; the limit of 2 splits at the first slash
            // only.
            String[] at = step.substring(step.indexOf(':') + 1).split("/", 2);
            // Rows count from 1 in a step and from 0 here: "/3" gives n = 2; with no row part n is
            // -1 and the view itself is the target.
            int n = at.length > 1 ? Integer.parseInt(at[1]) - 1 : -1;
            View v = find(at[0]), row = n < 0 ? v : row(v, n);
            // A tap on a row of an AbsListView goes through performItemClick, so the list's item
            // listener gets the position and the adapter's id; rows of other groups, RecyclerView
            // included, get a plain performClick.
            if (step.startsWith("hold:")) row.performLongClick();
            else if (n >= 0 && v instanceof AbsListView) ((AbsListView) v).performItemClick(row, n, ((AbsListView) v).getItemIdAtPosition(n));
            else row.performClick();
        } else if (step.equals("allow")) {
            // Answers the latest permission request of the top activity.
            ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
            if (r == null) throw new IllegalArgumentException("no permission request to allow");
            // Grants at the application level first, so later permission checks by the app also
            // come back granted.
            shadowOf(app).grantPermissions(r.requestedPermissions);
            // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so
            // every requested permission is reported as granted.
            top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        } else if (step.startsWith("type:") && step.contains("=")) {
            // substring(5) drops "type:"; splitting at the first '=' only means "type:et=a=b" sets
            // "a=b", and "type:et=" sets an empty text.
            String[] kv = step.substring(5).split("=", 2);
            ((TextView) find(kv[0])).setText(kv[1]);
        } else {
            // Also reached by "type:" without '='.
            throw new IllegalArgumentException("unknown step " + step + " (tap:ID, tap:ID/N, hold:ID, type:ID=TEXT, allow, back)");
        }
        settle();
    }

    /**
     * Runs what is due (for a second at least, so that server answers arrive), follows every activity started
     * meanwhile and drops the finished ones; one that finishes hands its result to the one below, which resumes.
     */
    private void settle() throws InterruptedException {
        // At most 30 rounds of 600 ms looper time plus 100 ms real sleep, which gives other
        // threads time to post their answers; from the eleventh round on, the first round with no
        // new activity stops the loop, so at least 11 rounds (1.1 s real) always run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) open(next);
            else if (i >= 10) break;
        }
        // Walks down from the top to index 1; the bottom activity has none below it to take a
        // result.
        for (int i = stack.size() - 1; i > 0; i--) {
            Activity a = stack.get(i);
            if (!a.isFinishing()) continue;
            try {
                // receiveResult throws when the activity below did not start this one for a
                // result; that case is caught and ignored.
                shadowOf(stack.get(i - 1)).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
            }
            // Only a finished top whose lower neighbour is still alive resumes that neighbour;
            // because removals shrink the list, stack.size() - 1 keeps naming the current top.
            if (i == stack.size() - 1 && !stack.get(i - 1).isFinishing()) controllers.get(i - 1).resume();
            stack.remove(i);
            controllers.remove(i);
        }
        // Runs what the delivered results and the resume queued before the second sweep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Removes whatever finished during that idle, the bottom activity included, which the
        // first loop never drops.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).isFinishing()) {
                stack.remove(i);
                controllers.remove(i);
            }
        }
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            CharSequence text = ShadowToast.getTextOfLatestToast();
            View own = ShadowToast.getLatestToast().getView(); // the app's toast helper shows its text in its own view
            // A toast with its own view gives no text through getTextOfLatestToast, so the text is
            // read from that view's android.R.id.message child.
            if (text == null && own != null) text = ((TextView) own.findViewById(android.R.id.message)).getText();
            System.out.println("toast: " + text);
        }
    }

    /**
     * Builds the activity an intent names with its whole start-up lifecycle and pushes it onto
     * both lists; intents it cannot build are only printed.
     */
    private void open(Intent intent) {
        // An intent with no component, such as one for another app, opens nothing here.
        if (intent.getComponent() == null) {
            System.out.println("(outside the app: " + intent + ")");
            return;
        }
        try {
            // Throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The current top is paused before the new one starts, in the order the platform uses.
            if (!controllers.isEmpty()) controllers.get(controllers.size() - 1).pause();
            // setup runs create, start, post-create, resume and makes the window visible.
            controllers.add(Robolectric.buildActivity(c, intent).setup());
            stack.add(controllers.get(controllers.size() - 1).get());
        } catch (ClassNotFoundException e) {
            System.out.println("(not in the build: " + intent.getComponent().getClassName() + ")");
        }
    }

    /**
     * Null until the first activity is open or after all have been dropped.
     */
    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Dismissed dialogs stay in getShownDialogs, so isShowing picks the newest one still on
     * screen, or null.
     */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /**
     * The view with that id (the app's, else android's, as a system dialog's button1), else of that class (simple
     * name), on the dialog, else on the top activity; of several, the last one drawn.
     */
    private View find(String name) {
        // getIdentifier returns 0 for an unknown name; then android's own ids are tried, so
        // "button1" finds an alert dialog's button.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        // If both lookups gave 0, last matches by class simple name instead, so "RecyclerView"
        // finds a list without an id.
        View v = dialog() == null ? null : last(dialog().getWindow().getDecorView(), id, name);
        if (v == null && top() != null) v = last(top().getWindow().getDecorView(), id, name);
        if (v == null) throw new IllegalArgumentException("no view '" + name + "' on the screen");
        return v;
    }

    /** Row n (from 0) of a list, grid or other view group, brought into view first where the list scrolls. */
    private View row(View list, int n) {
        // A RecyclerView keeps only laid-out rows as children, so the row is scrolled to before it
        // is looked up.
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(n);
        if (list instanceof AbsListView) ((AbsListView) list).setSelection(n);
        // Runs the layout pass the scroll or selection posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // AbsListView children count from the first visible position: with position 4 first on
        // screen, row 6 (n = 5) is child 1; other groups take n as the child index.
        View row = list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager().findViewByPosition(n)
                : ((ViewGroup) list).getChildAt(list instanceof AbsListView ? n - ((AbsListView) list).getFirstVisiblePosition() : n);
        // findViewByPosition and getChildAt both return null for a row that is not there.
        if (row == null) throw new IllegalArgumentException("no row " + (n + 1) + " in the list");
        return row;
    }

    /**
     * Depth-first in drawing order, and later matches replace earlier ones, so the last match
     * drawn wins; a view that is not VISIBLE hides its whole subtree.
     */
    private View last(View v, int id, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        View found = (id != 0 ? v.getId() == id : v.getClass().getSimpleName().equals(name)) ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = last(((ViewGroup) v).getChildAt(i), id, name);
                if (c != null) found = c;
            }
        }
        return found;
    }

    private void show() throws Exception {
        Activity top = top();
        Dialog d = dialog();
        // Back on the main screen moves the task to the back without finishing it, so this too
        // counts as leaving the screen.
        if (top == null || shadowOf(top).isTaskMovedToBack()) {
            System.out.println("== the app has left the screen");
            return;
        }
        System.out.println("== " + top.getClass().getSimpleName());
        print(top.getWindow().getDecorView());
        // 720 × 1280 px is the configured 360 × 640 dp at xhdpi, two pixels per dp.
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        top.getWindow().getDecorView().draw(canvas);
        if (d != null) {
            System.out.println("== dialog");
            View dv = d.getWindow().getDecorView();
            print(dv);
            // Dims the activity under the dialog with translucent black.
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 600 px wide dialog is shifted (720 − 600) / 2 = 60 px right.
            canvas.translate((720 - dv.getWidth()) / 2f, (1280 - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        // Relative to the working directory, the project directory under mvn.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    /**
     * Prints, depth-first, every visible TextView with text and every CompoundButton, each with
     * its resource id name when it has one.
     */
    private void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // Ids that are not resource entries, such as generated ones, make
                // getResourceEntryName throw; the view is then printed without an id.
                id = "[" + app.getResources().getResourceEntryName(v.getId()) + "] ";
            } catch (RuntimeException ignored) {
            }
        }
        // Checked before TextView because CompoundButton extends it; a box prints its state even
        // with no text.
        if (v instanceof CompoundButton) {
            System.out.println(id + (((CompoundButton) v).isChecked() ? "(x) " : "( ) ") + ((TextView) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(id + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
