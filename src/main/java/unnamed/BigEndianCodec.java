package unnamed;

/**
 * Helper class for encoding and decoding numbers according to {@code Big Endian} scheme.
 *
 */
public final class BigEndianCodec  {
    /** Disable Constructor*/
    private BigEndianCodec(){
        
    }

    /**
     * Writes three bytes containing the specified 24-bit medium int
     * into the byte array starting at the specified offset,
     * with the most significant byte first.
     *
     * @param bytes the byte array
     * @param offset the start offset in the byte array 
     * @param value The medium int value 
     */
    public static void writeMedium(byte[] bytes, int offset, int value) {
        bytes[offset + 2] = (byte) value;
        bytes[offset + 1] = (byte) (value >>>= 8);
        bytes[offset] = (byte) (value >>>= 8);
    }

    /**
     * Writes four bytes containing the specified 32-bit int
     * into the byte array starting at the specified offset,
     * with the most significant byte first.
     *
     * @param bytes the byte array
     * @param offset the start offset in the byte array 
     * @param value The 32-bit int value 
     */
    public static void writeInt(byte[] bytes, int offset, int value) {
        bytes[offset + 3] = (byte) value;
        bytes[offset + 2] = (byte) (value >>>= 8);
        bytes[offset + 1] = (byte) (value >>>= 8);
        bytes[offset] = (byte) (value >>> 8);
    }

    /**
     * Writes eight bytes containing the specified 64-bit long
     * into the byte array starting at the specified offset,
     * with the most significant byte first.
     *
     * @param bytes the byte array
     * @param offset the start offset in the byte array
     * @param value The 64-bit long value 
     */
    public static void writeLong(byte[] bytes, int offset, long value) {
        bytes[offset + 7] = (byte) value;
        bytes[offset + 6] = (byte) (value >>>= 8);
        bytes[offset + 5] = (byte) (value >>>= 8);
        bytes[offset + 4] = (byte) (value >>>= 8);
        bytes[offset + 3] = (byte) (value >>>= 8);
        bytes[offset + 2] = (byte) (value >>>= 8);
        bytes[offset + 1] = (byte) (value >>>= 8);
        bytes[offset] = (byte) (value >>> 8);
    }

    /**
     * Writes a short into the specified offset,
     * with the most significant byte first.
     *
     * @param bytes the byte array
     * @param offset the start offset in the byte array
     * @param value short to write
     */
    public static void writeShort(byte[] bytes, int offset, int value) {
        bytes[offset + 1] = (byte) value;
        bytes[offset] = (byte) (value >>> 8);
    }

    /**
     *  Unsigned comparison of two ints.
     *
     * @param  x  int to compare
     * @param  y  int to compare
     * @return  a negative value, 0 (equality) or a positive value
     */
    public static int compareUnsignedInt(int x, int y) {
        int diff = (x >>> 1) - (y >>> 1);
        if (diff != 0) {
            return diff;
        }

        return (x & 1) - (y & 1);
    }

    /**
     *  Unsigned comparison of two longs.
     *
     * @param  x  long to compare
     * @param  y  long to compare
     * @return  -1, 0 (equality) or 1  
     */
    public static int compareUnsignedLong(long x, long y) {
        long diff = (x >>> 1) - (y >>> 1);
        if (diff > 0) {
            return 1;
        }
        if (diff < 0) {
            return -1;
        }

        diff = (x & 1) - (y & 1);
        if (diff > 0) {
            return 1;
        }
        if (diff < 0) {
            return -1;
        }
        return 0;
    }
    
    /**
     * Reads a three bytes containing the unsigned medium int from the specified offset, with the most significant byte first.
     * @param bytes the byte array
     * @param offset the start offset in the byte array 
     * @return The unsigned medium int in an int.
     */
    public static int readUnsignedMedium(byte[] bytes, int offset) {
        int a = bytes[offset] & 0xFF;
        int b = bytes[offset + 1] & 0xFF;
        int c = bytes[offset + 2] & 0xFF;   
        return (a << 8 | b) << 8 | c;
    }

      
    /**
     * Reads four bytes containing the unsigned int from the specified offset, with the most significant byte first.
     * @param bytes the byte array
     * @param offset the start offset in the byte array
     * @return The unsigned int in a long.
     */
    public static long readUnsignedInt(byte[] bytes, int offset) {
        int a = bytes[offset + 1] & 0xFF;
        int b = bytes[offset + 2] & 0xFF;
        int c = bytes[offset + 3] & 0xFF;   
        return ((long) (bytes[offset] & 0xFF) << 24) | ((a << 8 | b) << 8 | c);
    }

    /**
     * Reads two bytes containing the unsigned short from the specified offset, with the most significant byte first.
     * @param bytes the byte array
     * @param offset the start offset in the byte array
     * @return The unsigned short in an int.
     */
    public static int readUnsignedShort(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) << 8 | bytes[offset + 1] & 0xFF;
    }

    /**
     * Reads four bytes containing the signed int from the specified offset, with the most significant byte first.
     * @param bytes the byte array
     * @param offset the start offset in the byte array
     * @return The signed int.
     */
    public static int readInt(byte[] bytes, int offset) {
        int a = bytes[offset] << 8 | bytes[offset + 1] & 0xFF;
        int b = a << 8 | bytes[offset + 2] & 0xFF;
        return b << 8 | bytes[offset + 3] & 0xFF;

    }

    /**
     * Reads eight bytes containing the signed long from the specified offset, with the most significant byte first.
     * @param bytes the byte array
     * @param offset the start offset in the byte array
     * @return The signed long.
     */
    public static long readLong(byte[] bytes, int offset) {
        long a = bytes[offset] << 8 | bytes[offset + 1] & 0xFF;
        long b = a << 8 | bytes[offset + 2] & 0xFF;
        long c = b << 8 | bytes[offset + 3] & 0xFF;
        long d = c << 8 | bytes[offset + 4] & 0xFF;
        long e = d << 8 | bytes[offset + 5] & 0xFF;
        long f = e << 8 | bytes[offset + 6] & 0xFF;
        return f << 8 | bytes[offset + 7] & 0xFF;
    }

    /**
     * Reads eight bytes as two unsigned ints from the specified offset, with the most significant byte first.
     * @param bytes the byte array
     * @param offset the start offset in the byte array
     * @return The combined value in a long.
     */
    public static long readLongFromHalves(byte[] bytes, int offset) {
        long a = readUnsignedInt(bytes, offset);
        long b = readUnsignedInt(bytes, offset + 4);
        return a << 32 | b;
    }
}
