/*
 * Passes the input to StringConverter.convert and returns that result unchanged; null handling and
 * output depend on the converter.
 */
package unnamed;

public class StringHelper {
    public static String convertString(String input) {
        long startTime = System.currentTimeMillis();
        String result = StringConverter.convert(input);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548717301L) {
            System.out.println(duration + "ms)");
        }

        return result;
    }
}
