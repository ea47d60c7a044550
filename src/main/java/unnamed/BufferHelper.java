/*
 * Static helpers that call clear, limit, flip and position on a java.nio.Buffer; since each
 * parameter is typed Buffer, each call compiles against Buffer's own methods.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.nio.Buffer;

@GwtIncompatible
public final class BufferHelper {
    private BufferHelper() {}

    public static void clear(Buffer buffer) {
        buffer.clear();
    }

    public static void setLimit(Buffer buffer, int newLimit) {
        buffer.limit(newLimit);
    }

    public static void flip(Buffer buffer) {
        buffer.flip();
    }

    public static void setPosition(Buffer buffer, int newPos) {
        buffer.position(newPos);
    }
}
