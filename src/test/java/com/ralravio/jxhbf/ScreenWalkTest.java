/*
 * One test drives the whole walk. open builds each activity and records its controller in started,
 * so that every activity can be shut down in reverse order at the end. walk dumps and pictures a
 * screen, collects its controls and checks each with fault. While touches remain, it touches each
 * control and recurses into any activity Robolectric recorded as started, or any newly shown
 * dialog. fault relies on place, which turns window coordinates into coordinates within the root
 * being walked, and on reached, which imitates touch dispatch. Faults are gathered and reported by
 * one assertion, so a single run shows every problem.
 */
package com.ralravio.jxhbf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrerix.page_step.viewmodel.SignInViewmodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Walks the app by touch from its launcher on a 360 x 740 dp phone: each tab, each control on it, and each control of
 *  the screen or dialog that a touch opens, up to three touches from the start. Every control (a view the code
 *  listens to) that shows must have a size, lie on the screen (or in a scrolling view) and be the view that a touch
 *  on its centre reaches. Prints each screen's views with place and size and writes target/walk/N.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * Each entry is the touch path to a control followed by what is wrong with it.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Kept in opening order; the loop at the end destroys these from last to first.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Numbers the pictures across the whole walk, so the file names follow the visiting order.
     */
    private int screens;

    @Test
    public void everyControlWithinThreeTouchesOfTheStartHasASizeAPlaceAndTakesATouch() throws Exception {
        // the step tab's sign-in dialog parses a hidden colour (README's run-time note), so the walk starts signed in
        new SignInViewmodel().markSignedToday(RuntimeEnvironment.getApplication());
        // A null intent lets buildActivity create a default intent for MainActivity.
        MainActivity main = open(MainActivity.class, null);
        View root = main.getWindow().getDecorView();
        // The tab bar is taken to be the second child of the pager's parent, and each of its
        // children is treated as one tab and read as a TextView below, so the test depends on that
        // layout.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.getPager().getParent()).getChildAt(1);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // touch idles the looper after the tap, so the selected page's fragment exists before
            // it is looked up.
            touch(root, bar.getChildAt(i));
            // "f" followed by the position is the tag FragmentStateAdapter gives each page
            // fragment under default item ids, which is how the page of tab i is found.
            View page = main.getSupportFragmentManager().findFragmentByTag("f" + i).requireView();
            // Pages start with 2 touches left, so counting the tab touch itself, no control is
            // more than three touches from the start.
            walk(root, page, "tab " + ((TextView) bar.getChildAt(i)).getText(), 2);
        }
        // closes what it opened, so that the process-wide lifecycle that LauncherTest reads ends stopped
        for (int i = started.size() - 1; i >= 0; i--) {
            // The most recently opened screen is paused, stopped and destroyed first, as a back
            // stack would unwind.
            started.get(i).pause().stop().destroy();
        }
        // A second of looper time lets posted and delayed teardown work run, including the process
        // lifecycle's delayed stop, before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // On failure, the message lists every fault, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup leaves the activity resumed and visible; the controller is kept so that the
        // activity can be torn down at the end.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Checks the controls under {@code screen}; with touches left, touches each and walks what it opens. */
    private void walk(View root, View screen, String path, int touchesLeft) throws Exception {
        StringBuilder tree = new StringBuilder();
        LauncherTest.dump(screen, "", tree);
        // Pre-increment, so the first screen is picture 1.
        File png = new File("target/walk/" + ++screens + ".png");
        System.out.println("== " + png + ": " + path + "\n" + tree);
        // Creates target/walk if needed, because picture cannot write into a missing directory.
        png.getParentFile().mkdirs();
        // The whole window root is drawn, not just screen, so a tab page appears together with the
        // bar and the views around it.
        LauncherTest.picture(root, png);
        // Controls are collected once, before any touch; later touches can hide or replace some of
        // them, which the isShown check catches.
        for (View control : controls(screen, new ArrayList<>())) {
            String where = path + " > " + LauncherTest.describe(control);
            if (!control.isShown()) {
                continue; // an earlier touch changed the screen
            }
            String fault = fault(root, control);
            if (fault != null) {
                faults.add(where + fault);
            }
            // A faulty control is reported but not touched, since a touch at its centre would not
            // reach it; with no touches left, only the checks run.
            if (fault != null || touchesLeft == 0) {
                continue;
            }
            // The latest dialog before the touch is remembered, so that a dialog shown earlier is
            // not taken as one this touch opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            try {
                touch(root, control);
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is followed once.
                Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Intents with no component, such as implicit ones, are not followed.
                if (intent != null && intent.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity next = open(type, intent);
                    // For a new activity, the decor view is both root and screen, so its whole
                    // window is checked.
                    walk(next.getWindow().getDecorView(), next.getWindow().getDecorView(), where, touchesLeft - 1);
                }
                Dialog opened = ShadowDialog.getLatestDialog();
                if (opened != null && opened != dialog && opened.isShowing()) {
                    View window = opened.getWindow().getDecorView();
                    walk(window, window, where, touchesLeft - 1);
                    // The dialog is dismissed after its walk, so the next control is checked
                    // against the screen alone.
                    opened.dismiss();
                }
            } catch (Exception | LinkageError e) {
                System.out.println("   " + where + " stops: " + e);
            }
        }
    }

    /** What keeps a control that shows from a finger: no size, a place off its window (outside a scrolling view) or
     *  another view over its centre; null when nothing does. */
    private static String fault(View root, View control) {
        // Coordinates are relative to root, so for a dialog they start at its window's corner.
        int[] at = place(root, control);
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            return " is 0 px";
        }
        // The +1 lets a control overhang the right or bottom edge by one pixel: in a 360 px wide
        // root, a control at x 0 that is 361 px wide still passes, because 361 is not greater than
        // 361.
        if (at[0] < 0 || at[1] < 0 || at[0] + control.getWidth() > root.getWidth() + 1 || at[1] + control.getHeight() > root.getHeight() + 1) {
            // A control inside a scrolling container may lie outside the window; it is let through
            // and also skips the cover check.
            return scrolls(control) ? null : " lies off the screen at " + at[0] + "," + at[1];
        }
        // Integer halves: a control at 10,20 sized 101 x 41 is probed at 60,40.
        View reached = reached(root, root, at[0] + control.getWidth() / 2, at[1] + control.getHeight() / 2);
        // The control passes when the view that takes the touch is the control itself or any view
        // inside it, because walking up the parents from reached then meets the control.
        for (View v = reached; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) {
                return null;
            }
        }
        // reached is null when no clickable view lies under that point, not even the control
        // itself.
        return " is covered by " + (reached == null ? "a view that takes no touch" : LauncherTest.describe(reached));
    }

    /** The view a touch at (x, y) of the window goes to: the topmost clickable view there. */
    private static View reached(View root, View view, int x, int y) {
        int[] at = place(root, view);
        // Only VISIBLE views take part; the box is half-open, so a point on the right or bottom
        // edge falls outside the view.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Inserting each child at the front reverses drawing order, so among children of
                // equal Z the last drawn, which lies on top, is tried first.
                children.add(0, ((ViewGroup) view).getChildAt(i));
            }
            // List.sort is stable, so that reversed order survives for equal Z and only children
            // with a higher Z move ahead.
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ())); // as a ViewGroup hands on touches: top first
            for (View child : children) {
                View hit = reached(root, child, x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A view is returned only if none of its children took the point and it is clickable
        // itself; otherwise null lets its parent take the point if that parent is clickable.
        return view.isClickable() ? view : null;
    }

    /**
     * True when any ancestor is a scroll view, nested scroll view, recycler or list; the walk up
     * stops at the first parent that is not a View, such as the view root.
     */
    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView || p instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first, parents before children; a view that is not VISIBLE hides its whole subtree.
     * Only click listeners count, so views with only touch or long-click listeners are not
     * controls.
     */
    private static List<View> controls(View view, List<View> out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view.hasOnClickListeners()) {
                out.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    controls(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    private static int[] place(View root, View view) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        // Subtracting the root's position gives coordinates within the root: a view at 40,300 in
        // the window under a root at 20,200 gives 20,100.
        return new int[] {at[0] - origin[0], at[1] - origin[1]};
    }

    /** A finger down and up on the view's centre, dispatched to its window as a device does. */
    private static void touch(View root, View view) {
        int[] at = place(root, view);
        // The centre is kept as a float, so a 101 px wide view at x 10 is touched at 60.5.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share the down time; the up comes 60 ms later, well within the long-press
        // timeout, so the pair counts as a tap. The meta state is 0.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click on the finger's up, so idling the looper runs the click and what it
        // posts before the caller looks at the result.
        ShadowLooper.idleMainLooper();
    }
}
