/*
 * Contract for the probe's HTTP client: subclasses perform GET, download and POST and answer a
 * two-element array. The close helpers drop exceptions thrown while closing.
 */
package app.security.probe;

import java.io.Closeable;

/** The probe's HTTP calls; each answers {response code as text, body bytes or null}. */
public abstract class HttpBase {
    public abstract Object[] get(String url, String headerParam, String headerValue);

    public abstract Object[] download(String url, String outputPath, String headerValue);

    public abstract Object[] post(String url, byte[] body, String headerParam, String headerValue);

    protected static void closeInput(Closeable in) {
        IoUtils.closeQuietly(in);
    }

    protected static void closeOutput(Closeable out) {
        IoUtils.closeQuietly(out);
    }
}
