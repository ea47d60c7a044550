/*
 * An ObjectStream2 with no content: it has no key or entry, reports size 0, never advances, and
 * closing it does nothing.
 */
package unnamed;

import org.eclipse.jgit.lib.ReflogEntry;
import java.io.IOException;

public class EmptyResponseBody extends ObjectStream2 {

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void close() {

    }

    @Override
    public ReflogEntry getEntry() {
        return null;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public boolean advance() throws IOException {
        return false;
    }
}
