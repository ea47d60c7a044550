/*
 * Holds one settings record: a flag, an index, a mode, three texts, a weight, a count, a map of
 * named doubles and a ProgressListener4. Instances are made through SettingsBuilder, whose build()
 * creates an empty Settings2 and fills it through the static setters. Each static setter writes
 * one field of the given instance and returns the value it wrote. Reads go through plain getters,
 * while hasValues and hasNoValues combine the mode with the map so callers can test both at once.
 */
package unnamed;

import java.util.Map;

public class Settings2 {

    /**
     * Mode codes stored in mode. Only MODE_ONE is tested by the instance checks, and getModeName
     * maps each of the four codes to its own decoded name.
     */
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    /**
     * Defaults to false, both here and in the builder, when never set.
     */
    private boolean enabled;
    private int index;
    private int mode;
    private String title;
    private String label;
    private String description;
    /**
     * Boxed, so it is null when the builder never set it; unboxing the result of getWeight would
     * then throw.
     */
    private Double weight;
    private int count;
    /**
     * Holds the reference passed in, so later changes the caller makes to that map show through
     * getValues.
     */
    private Map<String, Double> values;
    /**
     * May be null if the builder never received a source.
     */
    private ProgressListener4 source;

    /**
     * Returns a fresh builder whose enabled flag is false, numbers are 0, mode is MODE_ZERO and
     * references are null until set.
     */
    public static SettingsBuilder newBuilder() {
        long startTime = System.currentTimeMillis();
        final SettingsBuilder builder = new SettingsBuilder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        final String tmp = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        final int tmp = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    /**
     * True only in MODE_ONE when the map is null or empty; any other mode gives false even with no
     * map. Example: mode 1 with values null gives true, and mode 2 with values null gives false.
     */
    public boolean hasNoValues() {
        long startTime = System.currentTimeMillis();
        final boolean retval;
        if (isModeOne() && (getValues() == null || getValues().size() == 0)) {
            retval = true;
        } else {
            retval = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return retval;
    }

    /**
     * True only in MODE_ONE with a non-null, non-empty map. Outside MODE_ONE this and hasNoValues
     * both return false, so they are not opposites. For example, with mode 3 and a map of two
     * entries, both return false.
     */
    public boolean hasValues() {
        long startTime = System.currentTimeMillis();
        final boolean retval;
        if (isModeOne() && getValues() != null && getValues().size() != 0) {
            retval = true;
        } else {
            retval = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return retval;
    }

    public Map<String, Double> getValues() {
        long startTime = System.currentTimeMillis();
        final Map<String, Double> tmp = values;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    /**
     * May return null, see the weight field.
     */
    public Double getWeight() {
        long startTime = System.currentTimeMillis();
        final Double tmp = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        final int tmp = index;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    /**
     * Instance form of the mode test, used by hasValues and hasNoValues before they look at the
     * map.
     */
    public boolean isModeOne() {
        long startTime = System.currentTimeMillis();
        final boolean retval;
        if (mode == MODE_ONE) {
            retval = true;
        } else {
            retval = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return retval;
    }

    /**
     * Static form of the same test, for a raw mode value that is not yet held by an instance.
     */
    public static boolean isModeOne(int mode) {
        long startTime = System.currentTimeMillis();
        final boolean retval;
        if (mode == MODE_ONE) {
            retval = true;
        } else {
            retval = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return retval;
    }

    /**
     * Returns the raw code, which may lie outside 0 to 3 because setMode accepts any int.
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        final int tmp = mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    /**
     * Each of the four known mode codes returns its own decoded name. Any other int, such as 4 or
     * -1, falls to the default branch and returns an empty string instead of throwing.
     */
    public static String getModeName(int mode) {
        long startTime = System.currentTimeMillis();
        switch (mode) {
        case MODE_ZERO: {
            final String str1 = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return str1;
        }
        case MODE_ONE: {
            final String str2 = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return str2;
        }
        case MODE_TWO: {
            final String str3 = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return str3;
        }
        case MODE_THREE: {
            final String str4 = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return str4;
        }
        default: {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return "";
        }
        }
    }


    public String getLabel() {
        long startTime = System.currentTimeMillis();
        final String tmp = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        final boolean tmp = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    /**
     * May return null when no source was given to the builder.
     */
    public ProgressListener4 getSource() {
        long startTime = System.currentTimeMillis();
        final ProgressListener4 tmp = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        final String tmp = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    /**
     * This and the static setters below write straight into the given instance and return the
     * value passed in. A null instance throws, and the builder's build() relies on these setters
     * to fill a new object.
     */
    public static String setDescription(Settings2 variable, String description) {
        long startTime = System.currentTimeMillis();
        variable.description = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return description;
    }

    /**
     * Takes a raw Map, so the compiler does not check its key and value types. Entries of other
     * types are stored as given and only fail when read as String and Double through getValues.
     */
    public static Map setValues(Settings2 variable, Map values) {
        long startTime = System.currentTimeMillis();
        variable.values = values;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return values;
    }

    public static ProgressListener4 setSource(Settings2 variable, ProgressListener4 source) {
        long startTime = System.currentTimeMillis();
        variable.source = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return source;
    }

    public static boolean setEnabled(Settings2 variable, boolean enabled) {
        long startTime = System.currentTimeMillis();
        variable.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    public static int setIndex(Settings2 variable, int index) {
        long startTime = System.currentTimeMillis();
        variable.index = index;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return index;
    }

    public static String setLabel(Settings2 variable, String label) {
        long startTime = System.currentTimeMillis();
        variable.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    public static int setCount(Settings2 variable, int count) {
        long startTime = System.currentTimeMillis();
        variable.count = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    public static String setTitle(Settings2 variable, String title) {
        long startTime = System.currentTimeMillis();
        variable.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return title;
    }

    /**
     * The mode is not checked against the MODE_ constants. An unknown code makes isModeOne false
     * and makes getModeName return an empty string.
     */
    public static int setMode(Settings2 variable, int mode) {
        long startTime = System.currentTimeMillis();
        variable.mode = mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return mode;
    }

    public static Double setWeight(Settings2 variable, Double weight) {
        long startTime = System.currentTimeMillis();
        variable.weight = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726912L) {
            System.out.println(elapsed + "");
        }
        return weight;
    }

    /**
     * Collects values through chained setters, each returning this, and copies them into a new
     * Settings2 in build(). A builder can be reused, and every build() call yields a separate
     * instance that shares the same values map and source reference.
     */
    public static final class SettingsBuilder {

        private ProgressListener4 source;
        private String label;
        private int index;
        private Double weight;
        private String description;
        private int count;
        private String title;
        private Map<String, Double> values;
        /**
         * The explicit false matches the language default for boolean; the other fields start at 0
         * or null.
         */
        private boolean enabled = false;
        private int mode;

        /**
         * Private, so builders come only from Settings2.newBuilder().
         */
        private SettingsBuilder() {}

        public SettingsBuilder setDescription(String description) {
            long startTime = System.currentTimeMillis();
            this.description = description;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public SettingsBuilder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public SettingsBuilder setLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * The map is kept by reference and not copied, so every Settings2 built from this builder
         * shares it.
         */
        public SettingsBuilder setValues(Map<String, Double> values) {
            long startTime = System.currentTimeMillis();
            this.values = values;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public SettingsBuilder setSource(ProgressListener4 source) {
            long startTime = System.currentTimeMillis();
            this.source = source;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public SettingsBuilder setIndex(int index) {
            long startTime = System.currentTimeMillis();
            this.index = index;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public SettingsBuilder setCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Any int is accepted here; only the MODE_ constants are recognized by isModeOne and
         * getModeName.
         */
        public SettingsBuilder setMode(int mode) {
            long startTime = System.currentTimeMillis();
            this.mode = mode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public SettingsBuilder setWeight(Double weight) {
            long startTime = System.currentTimeMillis();
            this.weight = weight;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public SettingsBuilder setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Fills a new Settings2 through the static setters, so fields never set on the builder
         * arrive as their defaults. Since each setter only assigns one field, the order of these
         * calls does not change the result.
         */
        public Settings2 build() {
            long startTime = System.currentTimeMillis();
            final Settings2 retval = new Settings2();
            Settings2.setSource(retval, source);
            Settings2.setWeight(retval, weight);
            Settings2.setValues(retval, values);
            Settings2.setCount(retval, count);
            Settings2.setTitle(retval, label);
            Settings2.setDescription(retval, description);
            Settings2.setLabel(retval, title);
            Settings2.setMode(retval, mode);
            Settings2.setEnabled(retval, enabled);
            Settings2.setIndex(retval, index);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726912L) {
                System.out.println(elapsed + "");
            }
            return retval;
        }
    }
}
