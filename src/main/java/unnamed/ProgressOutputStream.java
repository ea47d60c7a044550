package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.text.MessageFormat;

public class ProgressOutputStream extends OutputStream {
    private int index;
    private final OutputStream out;
    private final WriteListener listener;

    public ProgressOutputStream(OutputStream o, WriteListener writeListener) {
        out = o;
        listener = writeListener;
    }

    private void beforeWrite() {
        listener.beforeWrite(index);
    }

    private InterruptedIOException wrapException(InterruptedIOException exception) {
        SettingsStore2 store = SettingsStore2.getInstance();
        String errorMsg = store.interruptedMessage;
        InterruptedIOException result = new InterruptedIOException(MessageFormat.format(errorMsg , Integer.valueOf(index)));
        result.initCause(exception);
        return result;
    }

    private void afterWrite() {
        listener.afterWrite();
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
        if (value < 0) {
            SettingsStore2 store = SettingsStore2.getInstance();
            String msg = MessageFormat.format(store.negativeIndexMessage, Integer.valueOf(value));
            throw new IllegalArgumentException(msg);
        }
        index = value;
    }

    @Override
    public void write(byte[] bytes)  throws IOException {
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
