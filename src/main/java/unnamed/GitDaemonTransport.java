package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.transport.PackTransport;
import org.eclipse.jgit.lib.Repository;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.TransportProtocol;
import org.eclipse.jgit.transport.URIish;

/**
 * 源代码控制协议的传输客户端。
 *
 */
public class GitDaemonTransport extends AbstractUriTransport implements PackTransport {
   public static final TransportProtocol PROTOCOL = new TransportProtocol() {
      @Override
      public String getName() {
         return  JGitText.get().transportProtoGitAnon;
      }

      @Override
      public Set<String> getSchemes() {
         return Collections.singleton("git");
      }

      @Override
      public int getDefaultPort() {
         return 9418;
      }

      @Override
      public Transport open(URIish uri) throws NotSupportedException, TransportException {
         return new GitDaemonTransport(uri);
      }

      @Override
      public Transport open(URIish uri, Repository repository, String remoteName) throws NotSupportedException {
         return new GitDaemonTransport(repository, uri);
      }

      @Override
      public Set<URIishField> getRequiredFields() {
         return Collections.unmodifiableSet(EnumSet.of(URIishField.HOST, URIishField.PATH));
      }

      @Override
      public Set<URIishField> getOptionalFields() {
         return Collections.unmodifiableSet(EnumSet.of(URIishField.PORT));
      }
   };
   public static final int DEFAULT_PORT = 9418;

   public GitDaemonTransport(Repository repository, URIish uri) {
      super(repository, uri);
   }

   public GitDaemonTransport(URIish uri) {
      super(uri);
   }

   @Override
   public PushTransport openPush() throws TransportException {
      return new GitPushConnection();
   }

   @Override
   public RefPushWriter openFetch() throws TransportException {
      return new GitFetchConnection();
   }

   @Override
   public void close() {
   }

   public void sendServiceRequest(String service, PktLineWriter out) throws IOException {
      String path = this.uri.getPath();
      out.writeString((new StringBuilder()).append(service).append(' ').append(path).append('\u0000').append("host=").append(this.uri.getHost()).append(this.uri.getPort() > 0 && this.uri.getPort() != 9418 ? (new StringBuilder()).append(":").append(this.uri.getPort()).toString() : "").append('\u0000').toString());
      out.flush();
   }

   public Socket openSocket() throws TransportException {
      int timeout = this.getTimeout() > 0 ? this.getTimeout() * 1000 : 0;
      int port = this.uri.getPort() > 0 ? this.uri.getPort() : 9418;
      Socket socket = new Socket();

      try {
         InetAddress addr = InetAddress.getByName(uri.getHost());
         socket.bind(null);
         socket.connect(new InetSocketAddress(addr, port), timeout);
         return socket;
      } catch (IOException error) {
         try {
            socket.close();
         } catch (IOException closeError) {
            // ignored, the original error is reported below
         }

         if (error instanceof UnknownHostException) {
            throw new TransportException(uri, JGitText.get().unknownHost);
         } else if (error instanceof ConnectException) {
            throw new TransportException(uri, error.getMessage());
         } else {
            throw new TransportException(uri, error.getMessage(), error);
         }
      }
   }

   public class GitPushConnection extends PushConnectionBase {
      private Socket socket;

      public GitPushConnection() throws TransportException {
         super(GitDaemonTransport.this);
         this.socket = GitDaemonTransport.this.openSocket();

         try {
            InputStream in = this.socket.getInputStream();
            OutputStream out = this.socket.getOutputStream();
            this.init(new BufferedInputStream(in), new BufferedOutputStream(out));
            GitDaemonTransport.this.sendServiceRequest("git-receive-pack", this.pckOut);
         } catch (IOException error) {
            this.close();
            throw new TransportException(uri, JGitText.get().connectionFailed, error);
         }

         this.readAdvertisedRefs();
      }

      @Override
      public void close() {
         super.close();
         if (this.socket != null) {
            try {
               this.socket.close();
            } catch (IOException ignored) {
            } finally {
               this.socket = null;
            }
         }

      }
   }

   public class GitFetchConnection extends BasePackFetchConnection {
      private Socket socket;

      public GitFetchConnection() throws TransportException {
         super(GitDaemonTransport.this);
         this.socket = GitDaemonTransport.this.openSocket();

         try {
            InputStream in = this.socket.getInputStream();
            OutputStream out = this.socket.getOutputStream();
            this.init(new BufferedInputStream(in), new BufferedOutputStream(out));
            GitDaemonTransport.this.sendServiceRequest("git-upload-pack", this.pckOut);
         } catch (IOException error) {
            this.close();
            throw new TransportException(uri, JGitText.get().connectionFailed, error);
         }

         this.readAdvertisedRefs();
      }

      @Override
      public void close() {
         super.close();
         if (this.socket != null) {
            try {
               this.socket.close();
            } catch (IOException ignored) {
            } finally {
               this.socket = null;
            }
         }

      }
   }
}
