/*
 * Hashes one input through several HashFunctions at once and leaves it to a subclass to merge
 * their results. Each newHasher call builds one child Hasher per function, in array order, and
 * wraps them in a single Hasher whose put methods forward every value to each child. Calling
 * hash() on that wrapper hands the children to combine. The function array, fixed at construction,
 * is the only state the wrapper and the factory methods share.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.Immutable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@Immutable
public abstract class CompositeHashFunction extends AbstractHashFunction
{
    private static final long test3 = 0L;

    /**
     * Kept as the very array passed to the constructor; its length decides how many child hashers
     * each newHasher call builds, and its order is the order in which children receive input and
     * reach combine.
     */
    public final HashFunction[] hashFunctions;

    /**
     * A null element fails with a NullPointerException before anything is stored, and a null array
     * fails in the loop itself. An empty array is accepted, which leaves combine an empty hasher
     * array.
     */
    public CompositeHashFunction(HashFunction... hashFunctions)
    {
        for (HashFunction hashFunction : hashFunctions)
        {
            Preconditions.checkNotNull(hashFunction); // caller bug if a single one is null
        }
        this.hashFunctions = hashFunctions;
    }

    /**
     * Every put method loops over the children in array order and then returns the wrapper, so
     * chained calls keep feeding all children rather than only the last one.
     */
    private Hasher combineHashers(final Hasher[] hashers)
    {
        return new Hasher()
        {
            @Override
            public HashCode hash()
            {
                // The merge rule lives in the subclass; the wrapper passes its children on as they
                // are and does not call hash() on them first.
                return combine(hashers);
            }

            @Override
            public Hasher putFloat(float value)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putFloat(value);
                }
                return this;
            }

            @Override
            public Hasher putDouble(double value)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putDouble(value);
                }
                return this;
            }

            @Override
            public Hasher putUnencodedChars(CharSequence value)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putUnencodedChars(value);
                }
                return this;
            }

            @Override
            public Hasher putString(CharSequence charSequence, Charset charset)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putString(charSequence, charset);
                }
                return this;
            }

            @Override
            public Hasher putBytes(final ByteBuffer buffer)
            {
                // Read once before the loop, since each child's putBytes may advance the buffer.
                // Without resetting it, a later child would see only what an earlier one left
                // unread.
                int position = buffer.position();
                for (Hasher hasher : hashers)
                {
                    // every hasher reads the buffer from the same start position
                    BufferHelper.setPosition(buffer, position);
                    hasher.putBytes(buffer);
                }
                return this;
            }

            @Override
            public Hasher putBytes(final byte[] bytes)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putBytes(bytes);
                }
                return this;
            }

            @Override
            public Hasher putBytes(final byte[] bytes, final int off, final int len)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putBytes(bytes, off, len);
                }
                return this;
            }

            @Override
            public Hasher putBoolean(boolean value)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putBoolean(value);
                }
                return this;
            }

            @Override
            public Hasher putByte(byte value)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putByte(value);
                }
                return this;
            }

            @Override
            public Hasher putShort(short value)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putShort(value);
                }
                return this;
            }

            @Override
            public Hasher putChar(char value)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putChar(value);
                }
                return this;
            }

            @Override
            public Hasher putInt(int value)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putInt(value);
                }
                return this;
            }

            @Override
            public Hasher putLong(long value)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putLong(value);
                }
                return this;
            }

            @Override
            public <T> Hasher putObject(T instance, Funnel<? super T> funnel)
            {
                for (Hasher hasher : hashers)
                {
                    hasher.putObject(instance, funnel);
                }
                return this;
            }
        };
    }

    @Override
    public Hasher newHasher()
    {
        // With three functions this yields three fresh child hashers, where index i comes from
        // hashFunctions[i].
        int hfNum = hashFunctions.length;
        Hasher[] hashers = new Hasher[hfNum];
        for (int i = 0; i < hfNum; i++)
        {
            hashers[i] = hashFunctions[i].newHasher();
        }
        return combineHashers(hashers);
    }

    @Override
    public Hasher newHasher(int expectedInputSize)
    {
        // A negative size fails with IllegalArgumentException before any child hasher is created;
        // otherwise the same hint goes unchanged to every child.
        Preconditions.checkArgument(expectedInputSize >= 0);
        int hfNum = hashFunctions.length;
        Hasher[] hashers = new Hasher[hfNum];
        for (int i = 0; i < hfNum; i++)
        {
            hashers[i] = hashFunctions[i].newHasher(expectedInputSize);
        }
        return combineHashers(hashers);
    }

    /**
     * Called from the wrapper's hash(); it receives the child hashers in hashFunctions order and
     * must turn them into the single HashCode the composite returns.
     */
    public abstract HashCode combine(Hasher[] hashers);
}
