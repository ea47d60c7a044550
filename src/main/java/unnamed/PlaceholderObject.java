package unnamed;

import org.eclipse.jgit.lib.ObjectReader;
import java.io.IOException;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.lib.ObjectId;

/**
 * A {@code LineBuffer} that holds no data of its own: it reports the zero id
 * and a depth of zero, and ignores attempts to change it.
 */
public class PlaceholderObject extends LineBuffer {
    public PlaceholderObject() {
        super();
    }

    public PlaceholderObject(final LineBuffer wc) {
        super(wc);
        endOffset = startOffset;
    }

    public PlaceholderObject(final LineBuffer wc, final byte[] srcRawData, final int srcEmbeddedOffset) {
        super(wc, srcRawData, srcEmbeddedOffset);
        endOffset = srcEmbeddedOffset - 1;
    }

    @Override
    public byte[] getRawData() {
        return LineBuffer.SHARED_RAW_DATA;
    }

    @Override
    public boolean isShallow() {
        return false;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public void setFlags(final int newFlags) throws CorruptObjectException {
        // Ignore any attempt to update the state.
    }

    @Override
    public void parseBody() {
        // Nothing to parse.
    }

    @Override
    public void setSize(final int srcSize) throws CorruptObjectException {
        // ignore any attempt to change the size.
    }

    @Override
    public LineBuffer wrap(final ObjectReader or) throws IncorrectObjectTypeException, IOException {
        return new PlaceholderObject(this);
    }

    @Override
    public boolean isPlaceholder() {
        return true;
    }

    @Override
    public boolean isPartial() {
        return parent != null && parent.isPartial();
    }

    @Override
    public void clear() {
        if (parent != null) parent.clear();
    }

    @Override
    public ObjectId getId() {
        return ObjectId.zeroId();
    }

    @Override
    public int getDepth() {
        return 0;
    }
}
