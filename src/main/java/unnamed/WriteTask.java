package unnamed;

import java.util.concurrent.Callable;

/** One write of an AsyncOutputStream, run on its writer thread. */
public final class WriteTask implements Callable<Void> {
    private final AsyncOutputStream stream;
    private final byte[] bytes;
    private final int offset;
    private final int length;

    public WriteTask(AsyncOutputStream stream, byte[] bytes, int offset, int length) {
        this.stream = stream;
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Void call() {
        return stream.callWrite(bytes, offset, length);
    }
}
