/*
 * Runs a JGit upload-pack on a background thread in the same process and exposes it as a fetch
 * connection, with piped streams joining the two sides. The server thread reads from bufIn2 what
 * the client writes to bufOut2, and writes to bufOut1 what the client reads from bufIn1. The
 * thread starts before init and readAdvertisedRefs, because reading refs waits for the server's
 * advertisement. close shuts the client side and then waits for the thread to finish.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.transport.PackTransport;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public class PackUploadConnection<C> extends BasePackFetchConnection {
    private Thread fetchThread;

    public PackUploadConnection(
            PackTransport bundleSource,
            final UploadPackFactory<C> uploadPackFactory,
            final C req,
            final Repository repository
    ) throws TransportException {
        super(bundleSource);
        final PipedInputStream bufIn1;
        final PipedOutputStream bufOut1;
        final PipedInputStream bufIn2;
        final PipedOutputStream bufOut2;
        try {
            bufIn1 = new PipedInputStream();
            bufOut1 = new PipedOutputStream(bufIn1);
            bufIn2 = new PipedInputStream() {
                {
                    // Sets the pipe's internal buffer to 2952 bytes, so the client can write that
                    // many bytes to bufOut2 before it blocks waiting for the server thread to
                    // read.
                    buffer = new byte[2952];
                }
            };
            bufOut2 = new PipedOutputStream(bufIn2);
        } catch (IOException err) {
            // The repository is closed here because the thread that would otherwise close it is
            // never started.
            repository.close();
            throw new TransportException(uri, JGitText.get().cannotConnectPipes, err);
        }

        fetchThread = new Thread("JGit-Upload-Pack") {
            @Override
            public void run() {
                try {
                    uploadPackFactory.create(req, repository).upload(
                            bufIn2,
                            bufOut1,
                            null
                    );
                } catch (ServiceNotEnabledException e) {
                    // Ignored.
                } catch (ServiceNotAuthorizedException e) {
                    // Ignored.
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    // Whether the upload ends normally or with a caught error, closing these
                    // streams ends the exchange on both pipes. From then on the client's reads
                    // from bufIn1 reach end of stream. The thread owns the repository and closes
                    // it last.
                    try {
                        bufIn2.close();
                    } catch (IOException err) {
                        // Ignore close errors on the buffer.
                    }
                    try {
                        bufOut1.close();
                    } catch (IOException err) {
                        // Ignore close errors on the buffer.
                    }
                    repository.close();
                }
            }
        };
        fetchThread.start();
        init(bufIn1, bufOut2);
        readAdvertisedRefs();
    }

    @Override
    public void close() {
        super.close();

        try {
            if (fetchThread != null) {
                // Waits for the server thread to exit. An interrupt only stops the wait, and the
                // field is cleared either way, so a second close does not join again.
                fetchThread.join();
            }
        } catch (InterruptedException ignore) {
        } finally {
            fetchThread = null;
        }
    }
}
