/*
 * Serves one git protocol connection: it reads the first pkt-line from the socket, splits it into
 * a command and optional extra parameters, and hands the session to the service handler that the
 * config matches. The buffered streams are stored on the session so the handler reads and writes
 * through getInput and getOutput; the remote address is set separately and only stored.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public class GitSocketSession {
    private final ServerConfig config;

    private InputStream input;
    private OutputStream output;
    private InetAddress remoteAddress;

    public GitSocketSession(ServerConfig serverConfig) {
        this.config = serverConfig;
    }

    public void handle(Socket socket) throws IOException, ServiceNotEnabledException, ServiceNotAuthorizedException {
            input = new BufferedInputStream(socket.getInputStream());
            output = new BufferedOutputStream(socket.getOutputStream());

            // The configured timeout is in seconds; 0 or less leaves the socket's timeout
            // untouched.
            if (config.getTimeout() > 0)
                socket.setSoTimeout(config.getTimeout() * 1000);

            PacketLineIn packetLineIn = new PacketLineIn(input);
            String commandLine = packetLineIn.readString();

            List<String> requestParamList = null;
            // Extra parameters follow a double NUL: "git-upload-pack /r\0host=h\0\0version=2\0"
            // yields ["version=2"], since split drops the trailing empty string; without a double
            // NUL the list stays null.
            int index = commandLine.indexOf("\0\0");
            if (index != -1)
                requestParamList = Arrays.asList(commandLine.substring(index + 2).split("\0"));

            // Cutting at the first NUL leaves only "git-upload-pack /r" in the example above as
            // the command used for matching.
            index = commandLine.indexOf((char)0);
            if (index >= 0) {
                commandLine = commandLine.substring(0, index);
            }
            GitServiceHandler gitServiceHandler = getConfig().matchService(commandLine);
            // With no matching service the method returns without writing a reply.
            if (gitServiceHandler == null) return;

            // The read timeout covers only the request line; it is cleared before the service
            // runs.
            socket.setSoTimeout(0);

            gitServiceHandler.serve(this, commandLine, requestParamList);

    }

    public void setRemoteAddress(InetAddress remoteAddr) {
        this.remoteAddress = remoteAddr;
    }

    public InputStream getInput() {
        return this.input;
    }

    public ServerConfig getConfig() {
        return this.config;
    }

    public OutputStream getOutput() {
        return this.output;
    }

    public InetAddress getRemoteAddress() {
        return this.remoteAddress;
    }
}
