/*
 * Holds bit flags in one private int that subclasses reach only through these methods; the named
 * checks each test one fixed bit through hasFlags.
 */
package unnamed;

/**
 * Stores up to 32 boolean flags in a single {@code int}.
 */
public abstract class BitFlags
{
    private int flags;

    /**
     * True only when every bit of mask is set: with flags 0b0101, mask 0b0100 gives true and mask
     * 0b0110 gives false, while mask 0 is always true.
     */
    public final boolean hasFlags(int mask)
    {
        return (this.flags & mask) == mask;
    }

    public final void setFlags(int newFlags)
    {
        this.flags = newFlags;
    }

    public final void addFlag(int mask)
    {
        this.flags |= mask;
    }

    public final void clearFlag(int mask)
    {
        this.flags &= (~mask);
    }

    public void resetFlags()
    {
        this.flags = 0;
    }

    public final boolean isSignBitSet()
    {
        return hasFlags(0x80000000);
    }

    public final boolean isFlag1Set()
    {
        return hasFlags(0x00000001);
    }

    public final boolean isFlag4Set()
    {
        return hasFlags(0x00000004);
    }

    public final boolean isFlag268435456Set()
    {
        return hasFlags(0x10000000);
    }
}
