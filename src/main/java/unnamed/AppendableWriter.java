/*
 * Adapts any Appendable to a Writer. Each write and append forwards characters straight to the
 * target. Flush and close are passed on only when the target also implements Flushable or
 * Closeable. After close, every write, append and flush throws IOException.
 */
package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.annotations.GwtIncompatible;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

@GwtIncompatible
public class AppendableWriter extends Writer {
    private final Appendable target;
    private boolean closed;

    public AppendableWriter(Appendable target) {
        // A null target fails here with NullPointerException rather than on the first write.
        this.target = Preconditions.checkNotNull(target);
    }

    public void write(char[] cbuf, int off, int len) throws IOException {
        this.checkNotClosed();
        this.target.append(new String(cbuf, off, len));
    }

    public void flush() throws IOException {
        this.checkNotClosed();
        if (this.target instanceof Flushable) {
            ((Flushable) this.target).flush();
        }

    }

    public void close() throws IOException {
        // The flag is set before delegating, so the writer counts as closed even if the target's
        // close throws; calling close again is allowed and closes the target again.
        this.closed = true;
        if (this.target instanceof Closeable) {
            ((Closeable) this.target).close();
        }

    }

    public void write(int c) throws IOException {
        this.checkNotClosed();
        this.target.append((char) c);
    }

    public Writer append(char c) throws IOException {
        this.checkNotClosed();
        this.target.append(c);
        return this;
    }

    public void write(String str) throws IOException {
        this.checkNotClosed();
        this.target.append(str);
    }

    public Writer append(CharSequence charSeq) throws IOException {
        this.checkNotClosed();
        this.target.append(charSeq);
        return this;
    }

    public void write(String str, int off, int len) throws IOException {
        this.checkNotClosed();
        // Writer takes an offset and a length but Appendable takes start and end, so off=1, len=4
        // becomes append(str, 1, 5).
        this.target.append(str, off, off + len);
    }

    public Writer append(CharSequence charSeq, int start, int end) throws IOException {
        this.checkNotClosed();
        this.target.append(charSeq, start, end);
        return this;
    }

    private void checkNotClosed() throws IOException {
        if (this.closed) {
            throw new IOException("Cannot write to a closed writer.");
        }
    }
}
