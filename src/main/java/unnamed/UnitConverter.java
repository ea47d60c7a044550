/*
 * Static conversions between time units, temperatures, angles and speeds. The int methods use
 * integer division, which truncates toward zero, and integer multiplication, which can overflow
 * and wrap. The double methods keep fractions. The FACTOR constants are all 1 or 1.0.
 */
package unnamed;

/**
 * 单位转换工具类
 */
public class UnitConverter {
    public static final int FACTOR_INT_1 = 1;
    public static final int FACTOR_INT_2 = 1;
    public static final int FACTOR_INT_3 = 1;
    public static final int FACTOR_INT_4 = 1;
    public static final int FACTOR_INT_5 = 1;
    public static final int FACTOR_INT_6 = 1;
    public static final int FACTOR_INT_7 = 1;
    public static final int FACTOR_INT_8 = 1;
    public static final int FACTOR_INT_9 = 1;
    public static final int FACTOR_INT_10 = 1;
    public static final double FACTOR_DOUBLE_1 = 1.0;
    public static final int FACTOR_INT_11 = 1;
    public static final int FACTOR_INT_12 = 1;
    public static final int FACTOR_INT_13 = 1;
    public static final double FACTOR_DOUBLE_2 = 1.0;
    public static final int FACTOR_INT_14 = 1;
    public static final int FACTOR_INT_15 = 1;
    public static final int FACTOR_INT_16 = 1;
    public static final int FACTOR_INT_17 = 1;
    public static final int FACTOR_INT_18 = 1;
    public static final int FACTOR_INT_19 = 1;

    /**
     * 1,999 ms gives 1, and -1,999 gives -1, because division truncates toward zero.
     */
    public static int msToSeconds(int milliseconds) {
        return milliseconds / 1000;
    }

    public static int secondsToMinutes(int seconds) {
        return seconds / 60;
    }

    public static double degreesToRadians(double degrees) {
        return Math.toRadians(degrees);
    }

    public static double radiansToDegrees(double radians) {
        return Math.toDegrees(radians);
    }

    public static int minutesToHours(int minutes) {
        return minutes / 60;
    }

    public static int millisToSeconds(int millis) {
        return millis / 1000;
    }

    public static int msToSecondsTruncated(int msTotal) {
        return msTotal / 1000;
    }

    /**
     * It uses 273 rather than 273.15, so 0 gives 273 and kelvinToCelsius reverses it exactly.
     */
    public static int celsiusToKelvin(int celsius) {
        return celsius + 273;
    }

    /**
     * Divides by 3.6, so 36 km/h gives 10 m/s.
     */
    public static double kmhToMs(double kmh) {
        return kmh / 3.6;
    }

    public static int minutesToSeconds(int minutes) {
        return minutes * 60;
    }

    /**
     * Results wrap past Integer.MAX_VALUE, so any input above 2,147,483 overflows.
     */
    public static int secondsToMillis(int seconds) {
        return seconds * 1000;
    }

    public static int hoursToMinutes(int hours) {
        return hours * 60;
    }

    public static int secondsToMs(int timeSeconds) {
        return timeSeconds * 1000;
    }

    public static int kelvinToCelsius(int kelvin) {
        return kelvin - 273;
    }

    /**
     * Multiplies its argument by 1000, the same as secondsToMillis.
     */
    public static int scaleSecondsToMillis(int millis) {
        return millis * 1000;
    }

    /**
     * Multiplies by 3.6, so 10 m/s gives 36 km/h, the inverse of kmhToMs.
     */
    public static double msToKmh(double speedMs) {
        return speedMs * 3.6;
    }
}
