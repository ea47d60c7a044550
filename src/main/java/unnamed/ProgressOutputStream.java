/*
 * OutputStream wrapper that hands its index value to an InterruptTimer before every delegated
 * write, flush or close and clears the timer's deadline afterwards. An InterruptedIOException from
 * the underlying stream is rethrown as a new one whose message is JGit's write-timeout text
 * formatted with the index, with the original as its cause. The index starts at 0 and changes only
 * through setIndex, which rejects negatives.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.text.MessageFormat;

public class ProgressOutputStream extends OutputStream {
    private int index;
    private final OutputStream out;
    private final InterruptTimer listener;

    public ProgressOutputStream(OutputStream o, InterruptTimer writeListener) {
        out = o;
        listener = writeListener;
    }

    /**
     * Reads the index on every call, so a setIndex change applies from the next operation.
     */
    private void beforeWrite() {
        listener.interruptAfter(index);
    }

    private InterruptedIOException wrapException(InterruptedIOException exception) {
        JGitText store = JGitText.get();
        String errorMsg = store.writeTimedOut;
        // For example, an index of 5 formats writeTimedOut with 5; initCause keeps the original
        // trace.
        InterruptedIOException result = new InterruptedIOException(MessageFormat.format(errorMsg , Integer.valueOf(index)));
        result.initCause(exception);
        return result;
    }

    /**
     * Called from finally, so the deadline is cleared whether the call succeeds, times out or
     * fails another way.
     */
    private void afterWrite() {
        listener.clearDeadline();
    }

    @Override
    public void close()  throws IOException {
        try {
            beforeWrite();
            out.close();
        } catch (InterruptedIOException exception) {
            throw wrapException(exception);
        } finally {
            afterWrite();
        }
    }

    @Override
    public void flush()  throws IOException {
        try {
            beforeWrite();
            out.flush();
        } catch (InterruptedIOException exception) {
            throw wrapException(exception);
        } finally {
            afterWrite();
        }
    }

    @Override
    public void write(int b)  throws IOException {
        try {
            beforeWrite();
            out.write(b);
        } catch (InterruptedIOException exception) {
            throw wrapException(exception);
        } finally {
            afterWrite();
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        // Zero is accepted; any negative value throws IllegalArgumentException carrying the
        // invalidTimeout message.
        if (value < 0) {
            JGitText store = JGitText.get();
            String msg = MessageFormat.format(store.invalidTimeout, Integer.valueOf(value));
            throw new IllegalArgumentException(msg);
        }
        index = value;
    }

    @Override
    public void write(byte[] bytes)  throws IOException {
        // Routes through the three-argument write, so the whole array goes in one timed call
        // instead of byte by byte.
        write(bytes, 0, bytes.length);
    }

    @Override
    public void write(byte[] bytes,int offset, int length)  throws IOException {
        try
        {
            beforeWrite();
            out.write(bytes, offset, length);
        }
        catch (InterruptedIOException interruptedioexception)
        {
            throw wrapException(interruptedioexception);
        }
        finally
        {
            afterWrite();
        }
    }
}
