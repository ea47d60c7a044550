/*
 * Keeps a lazily created singleton of three check items, looked up by parent id 0, 1 or 2 and
 * marked done through markChecked. check runs only when MainSdk.isDebuggable() is true. Its first
 * call stamps the time. A call more than 20 seconds later reads a stored flag; if the flag is
 * unset, it shows CheckStandardDialog with describeItems() text unless allChecked() is true, then
 * stores the flag. The item and timing state lives on the singleton, with no locking beyond its
 * creation.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardCheckManager {
    /**
     * SystemClock.elapsedRealtime() of the first debuggable check call; any value at or below 0,
     * including the initial -1, means no stamp yet.
     */
    private long lastCheckTime = -1;
    /**
     * Becomes true once the stored flag reads true or the dialog step has run; after that, check
     * returns at once for the rest of the process.
     */
    private boolean checked = false;

    /**
     * Kept in insertion order, and lookups by parent id stop at the first match, so only the first
     * item with a given parent id is ever read or marked.
     */
    private List<CheckItem> items = new ArrayList<>();

    /**
     * Creates items with ids 1, 2, 3 and parent ids 0, 1, 2, all starting not done; titles and
     * summaries come from StringDecoder.
     */
    private StandardCheckManager() {
        items.add(new CheckItem(1, 0,
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                false));

        items.add(new CheckItem(2, 1,
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                false));

        items.add(new CheckItem(3, 2,
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                false));
    }

    public static void check(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727361L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        
        if (StandardCheckManager.getInstance().checked) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727361L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        
        // The first call only stamps the time, so the dialog step needs a second call. Example:
        // with a stamp at 5000 ms, a call at 26000 ms gives 21000 > 20000 and proceeds, while a
        // call at 24000 ms gives 19000 and does nothing.
        if (StandardCheckManager.getInstance().lastCheckTime <= 0) {
            StandardCheckManager.getInstance().lastCheckTime = SystemClock.elapsedRealtime();
        } else if ((SystemClock.elapsedRealtime() - StandardCheckManager.getInstance().lastCheckTime) > (1000 * 20)) {
            PreferenceStore preferenceStore = new PreferenceStore(activity.getApplicationContext(), StringDecoder.decrypt(""));
            // If an earlier run stored true, checked becomes true here and the dialog step is
            // skipped.
            StandardCheckManager.getInstance().checked = preferenceStore.getFlag(StringDecoder.decrypt(""));
            if (!StandardCheckManager.getInstance().checked) {
                // Set before the dialog is shown, so any later check call in this process returns
                // early.
                StandardCheckManager.getInstance().checked = true;
                //如果检查都通过了就不展示窗口了
                if (!StandardCheckManager.getInstance().allChecked()) {
                    CheckStandardDialog checkStandardDialog = new CheckStandardDialog(activity);
                    checkStandardDialog.show(StandardCheckManager.describeItems());
                }
                // Stored even when no dialog was shown because every item was done, so later runs
                // skip the step as well.
                preferenceStore.putBoolean(StringDecoder.decrypt(""), true);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727361L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the done flag of the first item with this parent id; a parent id with no item, such
     * as 5, gives true.
     */
    public static boolean isEnabled(int parentId) {
        long startTime = System.currentTimeMillis();
        for (CheckItem item : StandardCheckManager.getInstance().items) {
            if (item.parentIdOf() == parentId) {
                boolean done = item.isDone();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727361L) {
                    System.out.println(elapsed + "");
                }
                return done;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727361L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Double-checked locking: the lock allows a single constructor run, and the volatile field
     * makes the finished manager visible to other threads.
     */
    public static StandardCheckManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StandardCheckManager.class) {
                if (instance == null) {
                    instance = new StandardCheckManager();
                }
            }
        }
        StandardCheckManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Puts a newline between item toString() values, none before the first or after the last, so
     * three items give two separators.
     */
    public static String describeItems() {
        long startTime = System.currentTimeMillis();
        int index = 0;
        StringBuffer buffer = new StringBuffer();
        for (CheckItem item : StandardCheckManager.getInstance().items) {
            if (index != 0) {
                buffer.append("\n");
            }
            index++;
            buffer.append(item.toString());
        }
        String result = buffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Marks only the first item with this parent id; an id with no item changes nothing.
     */
    public static void markChecked(int parentId) {
        long startTime = System.currentTimeMillis();
        for (CheckItem item : StandardCheckManager.getInstance().items) {
            if (item.parentIdOf() == parentId) {
                item.markDone();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727361L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads the singleton's items rather than this object's; it returns false at the first item
     * not done.
     */
    public boolean allChecked() {
        long startTime = System.currentTimeMillis();
        for (CheckItem item : StandardCheckManager.getInstance().items) {
            if (!item.isDone()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727361L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727361L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    private static volatile StandardCheckManager instance;

    /**
     * Integer state codes 0, 1 and 2; CheckItem records completion as a boolean instead.
     */
    public interface CheckState {
        int NONE = 0;
        int PENDING = 1;
        int DONE = 2;
    }

    public class CheckItem {
        private int id;
        private int parentId;
        private String title;
        private String summary;
        private boolean done;

        public CheckItem(int id, int parentId, String title, String summary, boolean done) {
            this.id = id;
            this.parentId = parentId;
            this.title = title;
            this.summary = summary;
            this.done = done;
        }

        public int parentIdOf() {
            long startTime = System.currentTimeMillis();
            int result = parentId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727361L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public boolean isDone() {
            long startTime = System.currentTimeMillis();
            boolean result = done;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727361L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * 检测项的序号、标题和完成状态，未完成时另起一行附加说明。
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuffer buffer = new StringBuffer();
            buffer.append(id);
            buffer.append(StringDecoder.decrypt(""));
            buffer.append(title);
            buffer.append(StringDecoder.decrypt(""));
            buffer.append((done
                    ? StringDecoder.decrypt("")
                    : StringDecoder.decrypt("")));
            // Only unfinished items get the summary, on a new line after a one-space indent.
            if (!done) {
                buffer.append("\n ");
                buffer.append(summary);
            }
            String result = buffer.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727361L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Nothing in this class sets done back to false, so a marked item stays done.
         */
        public void markDone() {
            long startTime = System.currentTimeMillis();
            done = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727361L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
