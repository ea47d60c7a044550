/*
 * Output stream that discards every byte written to it, exposed as one shared instance.
 */
package unnamed;

import java.io.OutputStream;

public class NullOutputStream extends OutputStream {
    public static final NullOutputStream INSTANCE = new NullOutputStream();

    /**
     * Private so INSTANCE stays the only object of this class.
     */
    private NullOutputStream() {
    }

    @Override
    public void write(int b) {
        // do nothing
    }

    @Override
    public void write(byte[] b) {
        // do nothing
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // do nothing
    }
}
