package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.math.BigInteger;

/**
 * Bit helpers for IEEE 754 doubles: 52 stored mantissa bits, exponent biased by 1023.
 */
@GwtIncompatible
public final class DoubleBits {

    /**
     * The mask for the mantissa bits of a double.
     */
    public static final long MANTISSA_MASK = 0x000fffffffffffffL;

    /**
     * The mask for the implicit 1 bit of a normal double.
     */
    public static final long IMPLICIT_BIT = 0x0010000000000000L;

    /**
     * The mask for the sign bit of a double.
     */
    public static final long SIGN_MASK = 0x8000000000000000L;

    /**
     * The bits of 1.0.
     */
    @VisibleForTesting
    public static final long ONE_BITS = 0x3ff0000000000000L;

    /**
     * The bits that positive infinity has.
     */
    public static final long POSITIVE_INFINITY_BITS = 0x7ff0000000000000L;

    /**
     * The significand's number of bits.
     */
    public static final int SIGNIFICAND_BITS = 52;

    /**
     * The exponent bias.
     */
    public static final int EXPONENT_BIAS = 1023;

    private DoubleBits() {
    }

    public static double bigIntegerToDouble(BigInteger x) {
        BigInteger absX = x.abs();
        // Index of the top set bit; 2^63 has bitLength 64, so binExp 63. Zero gives -1.
        int binExp = absX.bitLength() - 1;

        // Below 63 the value fits in a long exactly, so only one rounding happens; zero returns
        // 0.0 here.
        if (binExp < Long.SIZE - 1) {
            // The number fits into a long, so that conversion is more accurate than the
            // fancy logic below.
            return x.longValue();
        } else if (binExp > EXPONENT_BIAS) {
            return Double.POSITIVE_INFINITY * x.signum();
        }

        // Keeps 54 bits, the implicit bit, 52 mantissa bits and one round bit; binExp 63 gives
        // nbits 10.
        int nbits = binExp - SIGNIFICAND_BITS - 1;
        long twoToNbits = absX.shiftRight(nbits).longValue();
        long significand = (twoToNbits >> 1) & MANTISSA_MASK;
        // Round half to even.
        boolean roundBit = (twoToNbits & 1L) != 0;
        boolean halfway = ((twoToNbits & 2L) != 0) && ((significand & 1L) != 0);
        // Round up when the round bit is set and any dropped lower bit is set, or on a tie.
        boolean roundUp = roundBit && (absX.getLowestSetBit() < nbits || halfway);
        significand += (long) (roundUp ? 1 : 0);
        // signum -1 is all ones and keeps the sign bit; 0 and 1 give no sign.
        long signBit = x.signum() & SIGN_MASK;

        // Addition binds before OR, so a rounding carry out of the mantissa raises the exponent.
        return Double.longBitsToDouble(
                signBit | ((long) (binExp + EXPONENT_BIAS) << SIGNIFICAND_BITS) + significand);
    }

    /**
     * Returns the largest double less than x.
     */
    public static double nextDown(double x) {
        // Negate, step up, negate back, so it steps towards negative infinity.
        return -Math.nextUp(-x);
    }

    public static long toSignificand(double x) {
        Preconditions.checkArgument(isBelowMaxExponent(x), "not a normal value");
        int exponent = Math.getExponent(x);
        long result = Double.doubleToRawLongBits(x) & MANTISSA_MASK;
        // Exponent -1023 means zero or subnormal: no implicit bit, shifted one left instead.
        return exponent == -EXPONENT_BIAS ? result << 1 : result | IMPLICIT_BIT;
    }

    public static double scaleToUnitRange(double x) {
        // Keeps the mantissa and forces the exponent of 1.0, giving a value in [1.0, 2.0).
        return Double.longBitsToDouble(Double.doubleToRawLongBits(x) & MANTISSA_MASK | ONE_BITS);
    }

    public static double clampToNonNegative(double x) {
        Preconditions.checkState(!Double.isNaN(x));
        // Math.max also turns -0.0 into 0.0.
        return Math.max(x, 0.0);
    }

    public static boolean isBelowMaxExponent(double x) {
        // getExponent gives 1024 for NaN and infinities, so those return false.
        return Math.getExponent(x) <= EXPONENT_BIAS;
    }

    public static boolean isAboveMinExponent(double x) {
        // Zero and subnormals give -1023 and return false.
        return Math.getExponent(x) >= -(EXPONENT_BIAS - 1);
    }
}
