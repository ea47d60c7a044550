package unnamed;

/** Per-thread scratch buffer for escapers. */
public final class CharBuffers {
    private static final ThreadLocal<char[]> BUFFER = ThreadLocal.withInitial(() -> new char[1024]);

    private CharBuffers() {
    }

    public static char[] getBuffer() {
        return BUFFER.get();
    }
}
