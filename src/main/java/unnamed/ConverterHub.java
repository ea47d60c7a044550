/*
 * Dispatches a named conversion to one of three ClassConverter instances. The instances live in
 * static fields, and every call shares them. convert compares the name against three
 * CipherUtil2.decrypt results in a fixed order and returns the result of the first converter whose
 * name matches. An unmatched name returns null.
 */
package unnamed;

public class ConverterHub {
    public static final String TAG = CipherUtil2.decrypt("");

    public static final int SIZE_SMALL = 8;
    public static final int SIZE_MEDIUM = 5;
    public static final boolean ENABLED = false;
    public static final int SIZE_LARGE = 10;

    /**
     * Created once when the class loads, so any state a converter keeps is shared by all callers
     * of convert.
     */
    private static final ClassConverter primaryConverter = new PrimaryConverter();
    private static final ClassConverter secondaryConverter = new SecondaryConverter();
    private static final ClassConverter tertiaryConverter = new TertiaryConverter();

    public static void logTiming(final String label) {
        final long enter = System.currentTimeMillis();

      final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727203L) {System.out.println(elapsed + "");}

    }

    /**
     * The checks run in order and the first equal name wins, so if two decrypted names matched,
     * the later converter would never be reached.
     */
    public static Object convert(String name, Object data) {
        final long enter = System.currentTimeMillis();
        if (CipherUtil2.decrypt("").equals(name)) {
            Object ret = primaryConverter.convert(data);
            final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727203L) {System.out.println(elapsed + "");}

      return ret;
        }
        if (CipherUtil2.decrypt("").equals(name)) {
            Object ret = secondaryConverter.convert(data);
            final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727203L) {System.out.println(elapsed + "");}

      return ret;
        }
        if (CipherUtil2.decrypt("").equals(name)) {
            Object ret = tertiaryConverter.convert(data);
            final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727203L) {System.out.println(elapsed + "");}

      return ret;
        }

      final long elapsed = System.currentTimeMillis() - enter;

      if (elapsed > 1763548727203L) {System.out.println(elapsed + "");}

      // No name matched; callers cannot tell this null from a converter that returned null.
      return null;
    }
}
