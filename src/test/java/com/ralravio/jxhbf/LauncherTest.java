/*
 * Starts MainActivity through Robolectric's full setup, then records the decor view tree as text
 * and as a PNG through two static helpers that ScreenWalkTest also calls. dump walks the tree
 * depth-first and writes one line per view: describe's label plus the view's window position and
 * size. picture draws a view into a bitmap of that view's own size. The assertions then check the
 * application class, the tab count, a "Steps" text and the process lifecycle state.
 */
package com.ralravio.jxhbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app through its launcher, prints what the first screen shows and writes it to target/launcher.png.
 *  Its graphics mode gives it a sandbox shared only with ScreenWalkTest, which closes the screens it opens, so the
 *  process-wide lifecycle counts this launcher alone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void appStartsOnItsTabHost() throws Exception {
        // setup runs create, start, postCreate, resume and visible, so the decor view is laid out
        // and has a size before it is drawn.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This holds for App or any subclass of it, such as TestApp.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, "", tree);
        System.out.println(tree);
        // The path is relative to the test's working directory; the target directory must already
        // exist, or FileOutputStream throws.
        File png = new File("target/launcher.png");
        picture(root, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
        assertEquals(5, activity.getPager().getAdapter().getItemCount());
        // dump writes every TextView's text inside double quotes, so this looks for a TextView
        // whose whole text is Steps.
        assertTrue(tree.toString().contains("\"Steps\""));
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
    }

    /** Writes what the view draws to a PNG file. */
    static void picture(View view, File png) throws Exception {
        // createBitmap throws IllegalArgumentException for a width or height of 0, so the view
        // must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The view's class, id name and text. */
    static String describe(View view) {
        StringBuilder out = new StringBuilder(view.getClass().getSimpleName());
        // Views with no id get no name. A positive id that the resources do not know, such as one
        // from View.generateViewId, makes getResourceEntryName throw Resources.NotFoundException,
        // a RuntimeException that is swallowed, so such a view also gets no name.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                String name = view.getResources().getResourceEntryName(view.getId());
                out.append(" #").append(name);
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView) {
            // Example: a TextView with the id title showing Hi is described as TextView #title
            // "Hi".
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        return out.toString();
    }

    /** The view tree, one view a line: what it is, where it lies in its window and its size. */
    static void dump(View view, String indent, StringBuilder out) {
        int[] at = new int[2];
        // getLocationInWindow gives the top-left corner relative to the window, so nested views
        // show absolute coordinates rather than offsets from their parent.
        view.getLocationInWindow(at);
        out.append(indent).append(describe(view)).append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        // Any visibility other than VISIBLE, INVISIBLE or GONE, is marked hidden, yet that view's
        // children are still walked.
        out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces of indent, so a child's line sits under its parent's.
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
