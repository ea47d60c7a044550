/*
 * Base for object inserters. Subclasses store content through insertStream, and every byte-array
 * insert reaches it through insertBytes and then insertRange, which wraps the range in a stream.
 * Ids are computed without storing anything by hashing a header followed by the content; the
 * header is the encoded type name, a space, the decimal ASCII length and a zero byte. Two nested
 * variants are provided: one refuses storage, reading and pack parsing but still hashes, and the
 * other forwards its operations to whatever getDelegate returns.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectReader;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PackParser;

public abstract class ObjectInserterBase implements AutoCloseable {
    /**
     * Created once per inserter and handed out by getDigest; hashObject and hashStream build their
     * own digests and never touch this one.
     */
    private final ObjectDigest digest = ObjectDigest.newInstance();

    /** Temporary buffer large enough for at least one raw object id. */
    private byte[] buffer;

    /** @return temporary byte array for use by callers. */
    public byte[] getBuffer() {
        // Allocated lazily at 8192 bytes and reused afterwards, so every caller gets the same
        // array, and its contents last only until the next user, such as hashStream, writes into
        // it.
        byte[] b = buffer;
        if (b == null) {
            b = buffer = new byte[8192];
        }
        return b;
    }

    /**
     * Insert an object whose content is a range of a byte array.
     *
     * @param type
     *            type of the object to be inserted.
     * @param buf
     *            array holding the content.
     * @param off
     *            position of the first content byte in {@code buf}.
     * @param len
     *            number of content bytes.
     * @return the id of the inserted object.
     * @throws IOException
     *             the object cannot be stored.
     */
    public ObjectId insertRange(
            int type, byte[] buf, int off, int len)
            throws IOException {
        // Passing len as the declared size lets a subclass implement only insertStream; for off 2
        // and len 5 the stream yields bytes 2 through 6 of buf.
        return insertStream(type, len, new ByteArrayInputStream(buf, off, len));
    }

    public final ObjectId insertBlob(CommitBuilder byteArray) throws IOException {
        // Serializes the builder and stores it as type code 1, and insertTree does the same with
        // code 4; both are final, so in a delegating inserter they still reach the delegate
        // through the overridden insertBytes.
        return insertBytes(1, byteArray.toByteArray());
    }

    public final ObjectId insertTree(TreeBuilder astTree) throws IOException {
        return insertBytes(4, astTree.toByteArray());
    }

    public ObjectId insertBytes(int type, byte[] byteArray) throws IOException {
        return insertRange(type, byteArray, 0, byteArray.length);
    }

    public final ObjectId insertWith(ObjectFormatter visitor) throws IOException {
        // Lets the formatter drive the insertion, passing this inserter in as the target.
        return visitor.insertTo(this);
    }

    /**
     * Compute the id of an object from a range of a byte array, without
     * inserting it.
     *
     * @param type
     *            type of the object.
     * @param binaryData
     *            array holding the content.
     * @param offset
     *            position of the first content byte in {@code binaryData}.
     * @param length
     *            number of content bytes.
     * @return the would-be id of the object.
     */
    public ObjectId hashObject(
            int type, byte[] binaryData,int offset, int length) {
        ObjectDigest md = ObjectDigest.newInstance();
        // For a length of 12, the length part of the header is the two ASCII bytes '1' and '2';
        // only length bytes starting at offset are hashed, so the header and the content agree.
        md.updateBytes(Constants.encodedTypeString(type));
        md.updateByte((byte) ' ');
        md.updateBytes(Constants.encodeASCII(length));
        md.updateByte((byte) 0);
        md.updateRange(binaryData, offset, length);
        return md.toObjectId();
    }

    public ObjectDigest getDigest() {
        // Resets the single digest held in the field and returns what reset yields, so every call
        // shares and clears the same instance.
        return digest.reset();
    }

    public ObjectId hashStream(int type, long stream, InputStream inputLength) throws IOException {
        ObjectDigest md = ObjectDigest.newInstance();
        md.updateBytes(Constants.encodedTypeString(type));
        md.updateByte((byte) ' ');
        // Here stream is the count of bytes still expected and inputLength is the source; the
        // declared count goes into the header before any content is read.
        md.updateBytes(Constants.encodeASCII(stream));
        md.updateByte((byte) 0);
        byte[] buf = getBuffer();
        // Reads in chunks no larger than the shared buffer: with stream 10000 the first read asks
        // for up to 8192 bytes, and if it gets them all the next asks for up to 1808. A read may
        // return fewer bytes than asked for, so the loop ends only when the count reaches zero.
        while (stream > 0) {
            int n = inputLength.read(buf, 0, (int) Math.min(stream, buf.length));
            if (n < 0) {
                // A source that ends before the declared length is reached raises EOFException
                // instead of producing an id for a short object.
                throw new EOFException(JGitText.get().unexpectedEndOfInput);
            }
            md.updateRange(buf, 0, n);
            stream -= n;
        }
        return md.toObjectId();
    }

    public abstract ObjectId insertStream(int type, long stream,
               InputStream in) throws IOException;

    public ObjectId hashBytes(int type, byte[] byteArray) {
        return hashObject(type, byteArray, 0, byteArray.length);
    }

    public ObjectId insertUsing(ObjectFormatter astNode) {
        // Hands this inserter to the formatter's computeId and returns whatever id that yields.
        return astNode.computeId(this);
    }

    public abstract ObjectReader newReader();

    public abstract PackParser newPackParser(
            InputStream in) throws IOException;

    @Override
    public abstract void close();

    public abstract void flush() throws IOException;

    /**
     * Can still compute ids with the inherited hashing methods but rejects storing and reading,
     * including insertBytes and insertRange, because both end in insertStream; close and flush do
     * nothing.
     */
    public static class UnsupportedInserter extends ObjectInserterBase {
        @Override
        public ObjectId insertStream(int type, long stream, InputStream inputLength)
                throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public ObjectReader newReader() {
            throw new UnsupportedOperationException();
        }

        @Override
        public PackParser newPackParser(InputStream in) throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public void close() {
        }

        @Override
        public void flush() throws IOException {
        }
    }

    /**
     * Each overridden method calls getDelegate() again on every invocation. getDigest is not
     * overridden, so it resets this wrapper's own digest, not the delegate's.
     */
    public static abstract class DelegatingInserter extends ObjectInserterBase {
        public abstract ObjectInserterBase getDelegate();

        @Override
        public byte[] getBuffer() {
            return getDelegate().getBuffer();
        }

        @Override
        public ObjectId insertStream(int type, long stream, InputStream inputLength)
                throws IOException {
            return getDelegate().insertStream(type, stream, inputLength);
        }

        @Override
        public ObjectId insertBytes(int type, byte[] astNode) throws IOException {
            return getDelegate().insertBytes(type, astNode);
        }

        @Override
        public ObjectId insertRange(int type, byte[] buf, int off, int len)
                throws IOException {
            return getDelegate().insertRange(type, buf, off, len);
        }

        @Override
        public ObjectId hashObject(int type, byte[] buf, int offset, int length) {
            return getDelegate().hashObject(type, buf,offset, length);
        }

        @Override
        public ObjectId hashBytes(int type, byte[] byteArray) {
            return getDelegate().hashBytes(type, byteArray);
        }

        @Override
        public ObjectId insertUsing(ObjectFormatter astNode) {
            return getDelegate().insertUsing(astNode);
        }

        @Override
        public ObjectId hashStream(int type, long stream, InputStream input)
                throws IOException {
            return getDelegate().hashStream(type, stream, input);
        }

        @Override
        public ObjectReader newReader() {
            // The delegate's reader is wrapped so that getCreatedFromInserter reports this
            // delegating inserter rather than the delegate, while reads still go to the delegate's
            // reader.
            ObjectReader reader = getDelegate().newReader();
            return new ObjectReader.Wrapper() {
                @Override
                public ObjectReader delegate() {
                    return reader;
                }

                @Override
                public ObjectInserterBase getCreatedFromInserter() {
                    return DelegatingInserter.this;
                }
            };
        }

        @Override
        public PackParser newPackParser(InputStream in) throws IOException {
            return getDelegate().newPackParser(in);
        }

        @Override
        public void flush() throws IOException {
            getDelegate().flush();
        }

        @Override
        public void close() {
            // Closing this wrapper also closes the delegate.
            getDelegate().close();
        }
    }
}
