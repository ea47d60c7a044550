package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

public class StreamCopier extends Thread {
    private static final int BUFFER_SIZE = 1024;

    private final Object lock;
    private final InputStream input;
    private final OutputStream output;

    private volatile boolean stopRequested;

    /**
     * A thread that copies from the input stream to the output stream until
     * the input ends or stopAndJoin() is called.  Both streams are closed
     * when copying ends.
     * @param i = InputStream to read from
     * @param o = OutputStream to write to
     */
    public StreamCopier(InputStream i, OutputStream o) {
        setName(Thread.currentThread().getName() + "-StreamCopy");
        
        input = i;
        output = o;

        lock = new Object();
    }

    /**
     * Stops and waits for the stream copier to finish.
     * <p>
     * Repeatedly interrupts the thread.
     * @throws InterruptedException if wait was interrupted
     */
    public void stopAndJoin() throws InterruptedException {
        while (true) {
            join(250);
            if (!isAlive()) {
                return;
            }

            stopRequested = true;

            interrupt();
        }
    }

    /**
     * Runs the stream copier.
     */
    @Override
    public void run() {

        try {
            byte[] buffer = new byte[BUFFER_SIZE];

            boolean needToFlush = false;

            while (true) {
                if (needToFlush) {
                    synchronized (lock) {
                        // clear the interrupt flag during the flush and restore it afterwards
                        boolean interrupted = Thread.interrupted();

                        output.flush();

                        if (interrupted) {
                            interrupt();
                        }
                        needToFlush = false;
                    }
                }

                if (stopRequested) {
                    return;
                }

                int bytesRead;

                try {
                    bytesRead = input.read(buffer);
                }
                catch (InterruptedIOException e) {
                    needToFlush = true;
                    continue;
                }

                if (bytesRead < 0) {
                    return;
                }

                synchronized (lock) {
                    // clear the interrupt flag during the write and restore it afterwards
                    boolean interrupted = Thread.interrupted();

                    output.write(buffer, 0, bytesRead);

                    if (interrupted) {
                        interrupt();
                    }
                }
            }
        }
        catch (IOException e) {
        }
        finally {

            try {
                input.close();
            }
            catch (IOException e) {
            }

            try {
                output.close();
            }
            catch (IOException e) {
            }
        }
    }
}
