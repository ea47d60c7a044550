/*
 * Static helpers for closing without exceptions, counting digits, formatting to two decimals,
 * checking for empty text, capping number labels, comparing with nulls allowed, and clamping.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

public class CommonUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // A null closeable is skipped, and an IOException from close is printed rather
                // than thrown.
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static int countDigits(long value) {
        // Zero and negative values return 0 because log10 gives negative infinity or NaN for them;
        // for example, 250 gives (int)(2.397 + 1) = 3.
        if (value <= 0) {
            return 0;
        }
        return (int) (Math.log10(value) + 1);
    }

    public static String formatFloat(float value) {
        // Rounds to two decimals with a dot as the decimal mark under Locale.CHINESE, so 3.14159f
        // gives 3.14.
        return String.format(Locale.CHINESE, "%.2f", value);
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    // Numbers with more than maxDigits digits become maxDigits nines followed by "+"
    public static String formatCapped(int value, int maxDigits) {
        String str;
        // For example, 12345 with maxDigits 3 has 5 digits and becomes 999+, while 123 stays 123;
        // zero and negatives count as 0 digits, so they print unchanged for any non-negative
        // maxDigits.
        if (countDigitsInt(value) > maxDigits) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= maxDigits; i++) {
                sb.append("9");
            }
            sb.append("+");
            str = sb.toString();
        } else {
            str = String.valueOf(value);
        }
        return str;
    }

    public static int countDigitsInt(int value) {
        if (value <= 0) {
            return 0;
        }
        return (int) (Math.log10(value) + 1);
    }

    @Deprecated
    public static boolean objectsEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, "%.2f", value);
    }

    public static int clampInt(int value, int min, int max) {
        // Nothing checks that min <= max: with min 10 and max 5, a value of 7 gives 10 and 12
        // gives 5.
        return value < min ? min : value > max ? max : value;
    }

    public static float clampFloat(float value, float min, float max) {
        // NaN fails both comparisons and is returned unchanged.
        return value < min ? min : value > max ? max : value;
    }
}
