/*
 * Remote session that runs commands as processes with a timeout; getChannel defaults to null.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.transport.FtpChannel;

public interface RemoteSession {
    Process execute(final String commandName, final int timeout) throws IOException;

    void disconnect();

    default FtpChannel getChannel() {
        return null;
    }
}
