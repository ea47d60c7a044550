/*
 * Performs GET, download-to-file and POST requests, and all three go through one private request
 * method. For HTTPS it lazily builds a shared SSL socket factory. It then sets timeouts and fixed
 * headers plus optional extra ones, writes the body for POST, and reads a 200 response into memory
 * or a file. A Tracker is started before sending and is told the outcome on both success and
 * failure. Each call returns a two-element array: the response code as a string, then the body
 * bytes or null.
 */
package app.security.probe;

import android.os.Build;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class HttpClient extends HttpBase {
    /**
     * Created on the first HTTPS request and then reused by later HTTPS calls on this instance.
     */
    private SSLSocketFactory sslSocketFactory;

    /**
     * withBody selects a POST that writes body. A non-null outputPath sends a 200 body to that
     * file instead of memory, so the returned bytes are then null.
     */
    private Object[] request(String url, byte[] body, String headerParam, String headerValue, String outputPath, boolean withBody) {
        HttpURLConnection httpURLConnection = null;
        DataOutputStream dataOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        PglEventHandler.Tracker tracker = new PglEventHandler.Tracker();
        // Stays -1 when no response code arrives, for example when the connection fails, and the
        // result then reports "-1".
        int responseCode = -1;
        try {
            byte[] result = null;
            try {
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                if (httpURLConnection instanceof HttpsURLConnection) {
                    // A failed TLS setup leaves the connection's default socket factory in place.
                    try {
                        if (this.sslSocketFactory == null) {
                            synchronized (HttpClient.class) {
                                if (this.sslSocketFactory == null) {
                                    // The protocol name given to SSLContext.getInstance depends on
                                    // whether SDK_INT is at least 20.
                                    SSLContext instance = SSLContext.getInstance((String) (Build.VERSION.SDK_INT >= 20
                                            ? pgla.a(16777217, 0, 0L, "", new byte[]{})
                                            : pgla.a(16777217, 0, 0L, "", new byte[]{})));
                                    // Passing null key managers, trust managers and random source
                                    // makes the context use the platform defaults.
                                    instance.init(null, null, null);
                                    this.sslSocketFactory = instance.getSocketFactory();
                                }
                            }
                        }
                        if (this.sslSocketFactory != null) {
                            // Before API 20 the sockets are wrapped to restrict their enabled protocols.
                            ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(Build.VERSION.SDK_INT < 20 ? new TlsSocketFactory(this.sslSocketFactory) : this.sslSocketFactory);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // A connect timeout of 10000 ms and a read timeout of 5000 ms; either timeout
                // throws and ends in the catch branch with a null body.
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(5000);
                httpURLConnection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}),
                        (String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
                httpURLConnection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}),
                        (String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
                httpURLConnection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}),
                        (String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
                httpURLConnection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}),
                        (String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
                // The header value is built by String.format with headerParam as its argument; a
                // null or blank headerParam adds no header.
                if (headerParam != null && headerParam.trim().length() > 0) {
                    httpURLConnection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}),
                            String.format((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), headerParam));
                }
                // headerValue is sent verbatim, and only when it is non-blank.
                if (headerValue != null && headerValue.trim().length() > 0) {
                    httpURLConnection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), headerValue);
                }
                // The tracker is started with the URL once the headers are set and before any body
                // is sent; reportFinished or reportElapsed later receives the outcome.
                tracker.start(url);
                if (withBody) {
                    httpURLConnection.setRequestMethod((String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
                    httpURLConnection.setDoOutput(true);
                    // The body has to be fully written before getResponseCode, which then waits
                    // for the server's reply.
                    dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                    dataOutputStream.write(body);
                    dataOutputStream.flush();
                }
                responseCode = httpURLConnection.getResponseCode();
                tracker.reportFinished(httpURLConnection.getHeaderField((String) pgla.a(16777217, 0, 0L, "",
                        new byte[]{})), responseCode);
                // Any code other than 200, including other 2xx codes, returns that code with a
                // null body.
                if (responseCode == 200) {
                    bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    // A download writes to the file at outputPath; otherwise the body collects in
                    // memory so it can be returned.
                    OutputStream outputStream = outputPath != null ? new FileOutputStream(outputPath) : new ByteArrayOutputStream();
                    byte[] buffer = new byte[256];
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                    // Only the in-memory case yields bytes, so a download returns the code and
                    // null.
                    if (outputStream instanceof ByteArrayOutputStream) {
                        result = ((ByteArrayOutputStream) outputStream).toByteArray();
                    }
                    outputStream.close();
                }
            } catch (Exception e) {
                pgla.a(16777217, 0, 0L, "", new byte[]{});
                // Any exception, including a timeout or a file error, is reported to the tracker
                // with whatever header is available, and the call returns the last known code (-1
                // if none arrived) with a null body.
                tracker.reportElapsed(httpURLConnection != null
                        ? httpURLConnection.getHeaderField((String) pgla.a(16777217, 0, 0L, "", new byte[]{}))
                        : null, responseCode);
                return new Object[]{String.valueOf(responseCode), null};
            }
            return new Object[]{String.valueOf(responseCode), result};
        } finally {
            // Streams and the connection are released on every path, after the return value has
            // been fixed.
            closeInput(bufferedInputStream);
            closeOutput(dataOutputStream);
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Exception e) {
                    pgla.a(16777217, 0, 0L, "", new byte[]{});
                }
            }
        }
    }

    @Override
    public final Object[] get(String url, String headerParam, String headerValue) {
        // Plain GET with optional extra headers and the response kept in memory.
        return request(url, null, headerParam, headerValue, null, false);
    }

    @Override
    public final Object[] download(String url, String outputPath, String headerValue) {
        // GET that streams a 200 body into outputPath; no headerParam is passed, so headerValue is
        // the only extra header.
        return request(url, null, null, headerValue, outputPath, false);
    }

    @Override
    public final Object[] post(String url, byte[] body, String headerParam, String headerValue) {
        pgla.a(16777217, 0, 0L, "", new byte[]{});
        // POST that writes body before reading the response.
        return request(url, body, headerParam, headerValue, null, true);
    }
}
