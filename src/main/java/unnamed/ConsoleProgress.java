/*
 * Draws a single-line text spinner on an OutputStream: start names the task, tick redraws the line
 * at most every 500 ms while cycling through four frames, and print ends the line with a message.
 * Each drawing begins with a carriage return so it overwrites the previous one. start must be
 * called before tick or print, since drawing reads the task name it sets. Once a write fails, all
 * later output is dropped.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class ConsoleProgress {
    private static final char[] SPINNER_FRAMES = { '-', '\\', '|', '/' };
    private static final long UPDATE_INTERVAL_MILLIS = 500L;

    private final OutputStream out;

    private boolean enabled;

    private String taskName;

    private int frameIndex;

    private long nextRedrawMillis;

    private boolean shown;

    public ConsoleProgress(OutputStream out) {
        this.out = out;
        this.enabled = true;
    }

    private void redrawLine(long nowMillis) {
        StringBuilder strBuf = new StringBuilder(16 + taskName.length());
        strBuf.append('\r')
                .append(taskName).append("... (")
                .append(SPINNER_FRAMES[frameIndex]).append(')');
        // Clear to end of line
        strBuf.append("  ");
        // Set before the write, so it records that a draw was attempted even if output is already
        // disabled; print relies on it to write only after a spinner line exists.
        shown = true;
        writeOut(strBuf.toString());
        nextRedrawMillis = nowMillis + UPDATE_INTERVAL_MILLIS;
    }

    private void writeOut(String str) {
        if (enabled) {
            try {
                out.write(str.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // Don't try and show progress in the future.
                enabled = false;
            }
        }
    }

    /**
     * With totalTasks of 2 and TimeUnit.SECONDS the first drawing is held until 2000 ms after
     * start; with 0 or a negative value the line is drawn at once with the first frame.
     */
    public void start(String task, long totalTasks, TimeUnit unit) {
        taskName = task;
        frameIndex = 0;
        shown = false;
        long ms = System.currentTimeMillis();
        if (totalTasks > 0)
            nextRedrawMillis = ms + unit.toMillis(totalTasks);
        else
            redrawLine(ms);
    }

    /**
     * Frames advance only when a redraw happens, so calling tick often does not spin faster: the
     * first frame drawn is '-', then '\\' at least 500 ms later, and so on, wrapping after '/'.
     */
    public void tick() {
        long ms = System.currentTimeMillis();
        if (ms >= nextRedrawMillis) {
            redrawLine(ms);
            frameIndex = (frameIndex + 1) % SPINNER_FRAMES.length;
        }
    }

    /**
     * Writes nothing if the spinner was never drawn, for example when start's delay has not yet
     * passed; the trailing newline leaves the final message on its own line.
     */
    public void print(String msg) {
        if (shown) {
            writeOut(new StringBuilder(taskName.length() + msg.length() + 7)
                    .append('\r')
                    .append(taskName).append("... ")
                    .append(msg).append('\n')
                    .toString());
        }
    }
}
