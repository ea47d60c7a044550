/*
 * Adds size, position lookup and seeking, truncation and a mode value to a readable byte channel,
 * so reads can start at chosen offsets.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;

public interface SeekableReadChannel extends ReadableByteChannel {

    long size() throws IOException;

    long position() throws IOException;

    void position(long newPosition) throws IOException;

    void truncate(int size) throws IOException;

    int getMode();
}
