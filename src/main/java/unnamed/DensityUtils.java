/*
 * Converts between density-independent pixels and physical pixels using the system display density
 * read once when the class loads, keeping a density of 1 when no system resources are returned.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {

    private static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            density = displayMetrics.density;
        }
    }

    public static int dpToPx(float dp) {
        long start = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        int result = (int) (dp * density + 0.5f);
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548723220L) {
            System.out.println(consume + "ms)");
        }
        return result;
    }

    public static int pxToDp(float px) {
        long start = System.currentTimeMillis();
        // Same rounding in reverse: 28 px at density 2.75 gives about 10.18 + 0.5, which truncates
        // to 10.
        int result = (int) (px / density + 0.5f);
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548723220L) {
            System.out.println(consume + "ms)");
        }
        return result;
    }
}
