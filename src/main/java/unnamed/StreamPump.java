/*
 * Holds an input and output stream for subclasses; each subclass implements transferChunk, which
 * returns an int.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamPump {
    public InputStream input;
    public OutputStream output;

    public StreamPump(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    public abstract int transferChunk() throws IOException;

}
