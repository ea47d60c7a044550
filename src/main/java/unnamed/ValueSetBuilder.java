/*
 * Builds an int-keyed value set: the builder fills a SparseArray through its put methods, and
 * build wraps that array, plus an optional fallback PluginValueSet, in a CompositeValueSet.
 * Lookups check the local array first and ask the fallback only when the local value is null.
 * Stored Supplier values are resolved at read time, and typed getters return a default when the
 * stored value has the wrong type. The set shares the builder's array rather than copying it, so
 * later puts on the builder and removes on the set show through both. The host version from
 * HostEnvironment changes how suppliers are resolved and how sparseArray exports.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.kk.s.vf_2;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ValueSet构造器
 */
public class ValueSetBuilder {

    /**
     * Has no keys and no fallback, so every getter on it returns its default or null.
     */
    public static final PluginValueSet EMPTY = withCapacity(0).build();
    /**
     * The private constructor makes this the only instance available from outside the class.
     */
    public static final Function<SparseArray<Object>, Object> DEFAULT_VALUE_FUNCTION = new DefaultValueFunction<>();
    private final SparseArray<Object> values;
    /**
     * Set only by create(PluginValueSet); the other constructors leave it null, so their lookups
     * stop at the local array.
     */
    private PluginValueSet fallback;

    private ValueSetBuilder(SparseArray<Object> values, PluginValueSet fallback) {
        this.values = values;
        this.fallback = fallback;
    }

    private ValueSetBuilder(SparseArray<Object> values) {
        // A null array is replaced by an empty one, so create((SparseArray) null) still yields a
        // usable builder.
        this.values = values == null ? new SparseArray<Object>() : values;
    }

    /**
     * A null fallback behaves like having none.
     */
    public static final ValueSetBuilder create(PluginValueSet fallback) {
        return new ValueSetBuilder(new SparseArray<Object>(), fallback);
    }

    /**
     * Uses the caller's array directly, so the caller's later changes to it are visible in the
     * builder and in any set it builds.
     */
    public static final ValueSetBuilder create(SparseArray<Object> array) {
        return new ValueSetBuilder(array);
    }

    public static final ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray<Object>(capacity));
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<Object>());
    }

    /**
     * Each call makes a new set over the same array, so sets built from one builder see each
     * other's removes and the builder's later puts.
     */
    public PluginValueSet build() {
        return new CompositeValueSet(values, fallback);
    }

    /**
     * Inserts an int value into the mapping of this ValueSetBuilder, replacing any existing value for the same key.
     *
     * @param key   PluginValueSet的key
     * @param value a value.
     * @return this builder object.
     */
    public ValueSetBuilder putInt(int key, int value) {
        // Autoboxed to Integer, which intValue requires; the same key read through longValue gives
        // that method's default.
        values.put(key, value);
        return this;
    }

    /**
     * Inserts an object value into the mapping of this ValueSetBuilder, replacing any existing value for the same key.
     *
     * @param key   PluginValueSet的key
     * @param value a value.
     * @return this builder object.
     */
    public ValueSetBuilder putObject(int key, Object value) {
        // A Supplier stored here is resolved by the getters on each read, not once.
        values.put(key, value);
        return this;
    }

    /**
     * Inserts a double value into the mapping of this ValueSetBuilder, replacing any existing value for the same key.
     *
     * @param key   PluginValueSet的key
     * @param value a value.
     * @return this builder object.
     */
    public ValueSetBuilder putDouble(int key, double value) {
        // Stored as Double; only doubleValue reads it back, while floatValue returns its default.
        values.put(key, value);
        return this;
    }

    /**
     * Inserts a float value into the mapping of this ValueSetBuilder, replacing any existing value for the same key.
     *
     * @param key   PluginValueSet的key
     * @param value a value.
     * @return this builder object.
     */
    public ValueSetBuilder putFloat(int key, float value) {
        // Stored as Float, so floatValue finds it while doubleValue returns 0.
        values.put(key, value);
        return this;
    }

    /**
     * Inserts a string value into the mapping of this ValueSetBuilder, replacing any existing value for the same key.
     *
     * @param key   PluginValueSet的key
     * @param value a value.
     * @return this builder object.
     */
    public ValueSetBuilder putString(int key, String value) {
        // A null string is stored as null: getters then treat the key as missing and ask the
        // fallback, but containsKey still reports it.
        values.put(key, value);
        return this;
    }

    /**
     * Inserts a boolean value into the mapping of this ValueSetBuilder, replacing any existing value for the same key.
     *
     * @param key   PluginValueSet的key
     * @param value a value.
     * @return this builder object.
     */
    public ValueSetBuilder putBoolean(int key, boolean value) {
        // Stored as Boolean, the only type booleanValue accepts.
        values.put(key, value);
        return this;
    }

    /**
     * Yields a zero default for the primitive type stored under key -99999985 of a SparseArray.
     */
    public static final class DefaultValueFunction<T, R> implements Function<T, R> {
        private DefaultValueFunction() {}

        @Override
        public R apply(T self) {
            // Only a SparseArray input is handled; for example int.class under the key gives
            // Integer 0 and boolean.class gives FALSE.
            if (self instanceof SparseArray) {
                // A missing entry gives null, which matches no branch and yields null; a value
                // that is not a Class makes this cast throw ClassCastException.
                Class type = (Class) ((SparseArray) self).get(-99999985);
                if (type == Boolean.class || type == boolean.class) {
                    return (R) Boolean.FALSE;
                } else if (type == Integer.class || type == int.class) {
                    return (R) Integer.valueOf(0);
                } else if (type == Long.class || type == long.class) {
                    return (R) Long.valueOf(0);
                } else if (type == Double.class || type == double.class) {
                    return (R) Double.valueOf(0);
                } else if (type == Float.class || type == float.class) {
                    return (R) Float.valueOf(0);
                } else {
                    // Any other type, such as String.class, has no zero default here.
                    return null;
                }
            }
            // not a match, do not handle it
            return null;
        }
    }

    /**
     * Read view over a builder's SparseArray, with an optional fallback set consulted for keys
     * whose local value is null.
     */
    public static final class CompositeValueSet implements PluginValueSet {
        private final SparseArray<Object> values;

        private PluginValueSet fallback;

        /**
         * -1 means not yet computed; keys() sets it to the number of distinct local and fallback
         * keys.
         */
        private int cachedSize = -1;

        private CompositeValueSet(SparseArray<Object> values, PluginValueSet fallback) {
            this.values = values;
            this.fallback = fallback;
        }

        @Override
        public <T> T objectValue(int key, Class<T> cls) {
            Object element = values.get(key);
            // A null stored value counts as missing, so the fallback answers.
            if (element == null) {
                return fallback != null ? fallback.objectValue(key, cls) : null;
            }
            // Whether a Supplier is resolved depends on isLazyValue and the host version.
            if (isLazyValue(element)) {
                element = ((Supplier<?>) element).get();
            }
            // The type check runs after resolving: a stored Integer requested as String.class
            // gives null and never reaches the fallback.
            return cls.isInstance(element) ? (T) element : null;
        }

        @Override
        public <T> T[] arrayValue(int key, Class<T> cls) {
            // This local hides the field; unlike the other getters, a Supplier is not resolved
            // here and so reads as null.
            Object values = this.values.get(key);
            if (values == null) {
                if (fallback != null) {
                    return fallback.arrayValue(key, cls);
                }
                return null;
            }
            Class<?> cs = values.getClass();
            // Accepts arrays whose component type is cls or a subtype, e.g. a String[] for
            // Object.class; an int[] does not match Integer.class.
            if (cs.isArray() && cls.isAssignableFrom(cs.getComponentType())) {
                return (T[]) values;
            }
            return null;
        }

        @Override
        public boolean booleanValue(int key) {
            // Each one-argument getter delegates with false, 0, 0L or null as the default.
            return booleanValue(key, false);
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0f);
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0L);
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public boolean booleanValue(int key, boolean def) {
            Object value = values.get(key);
            // A present value of the wrong type returns def and never reaches the fallback.
            if (value == null && fallback != null) {
                return fallback.booleanValue(key, def);
            }
            // Unlike objectValue, any Supplier is resolved here regardless of host version.
            if (value instanceof Supplier) {
                value = ((Supplier<?>) value).get();
            }
            return value instanceof Boolean ? (boolean) value : def;
        }

        @Override
        public float floatValue(int key, float def) {
            Object value = values.get(key);
            if (value == null && fallback != null) {
                return fallback.floatValue(key, def);
            }
            if (value instanceof Supplier) {
                value = ((Supplier<?>) value).get();
            }
            return value instanceof Float ? (float) value : def;
        }

        @Override
        public int intValue(int key, int def) {
            Object value = values.get(key);
            if (value == null && fallback != null) {
                return fallback.intValue(key, def);
            }
            if (value instanceof Supplier) {
                value = ((Supplier<?>) value).get();
            }
            // The exact boxed type is required: a Long 5 under this key gives def, not 5.
            return value instanceof Integer ? (int) value : def;
        }

        @Override
        public long longValue(int key, long def) {
            Object value = values.get(key);
            if (value == null && fallback != null) {
                return fallback.longValue(key, def);
            }
            if (value instanceof Supplier) {
                value = ((Supplier<?>) value).get();
            }
            // An Integer stored by putInt is not widened; it returns def.
            return value instanceof Long ? (long) value : def;
        }

        @Override
        public String stringValue(int key, String def) {
            Object value = values.get(key);
            if (value == null && fallback != null) {
                return fallback.stringValue(key, def);
            }
            if (value instanceof Supplier) {
                value = ((Supplier<?>) value).get();
            }
            // Only a String passes; another object, e.g. an Integer 7, gives def rather than "7".
            return value instanceof String ? value.toString() : def;
        }

        @Override
        public Set<Integer> keys() {
            int base = values.size();
            Set<Integer> keys = new HashSet<>();
            for (int i = 0; i < base; i++) {
                keys.add(values.keyAt(i));
            }
            if (fallback != null) {
                // The set union drops duplicates: local {1,2} and fallback {2,3} give 3 keys.
                keys.addAll(fallback.keys());
            }
            // Each call refreshes the cached size, so calling keys after puts or removes brings
            // size up to date.
            cachedSize = keys.size();
            return keys;
        }

        @Override
        public boolean containsKey(int key) {
            // indexOfKey counts a key stored with a null value as present, while the getters treat
            // it as missing.
            boolean contains = values.indexOfKey(key) >= 0;
            if (!contains && fallback != null) {
                contains = fallback.containsKey(key);
            }
            return contains;
        }

        @Override
        public double doubleValue(int key) {
            Object value = values.get(key);
            if (value == null && fallback != null) {
                // The fallback is asked through its one-argument form, so its own default applies.
                return fallback.doubleValue(key);
            }
            if (value instanceof Supplier) {
                value = ((Supplier<?>) value).get();
            }
            // A mismatched type and a missing key with no fallback both give 0, as there is no
            // default parameter.
            return value instanceof Double ? (double) value : 0d;
        }

        @Override
        public void remove(int key) {
            // Removes only from the local array, which the builder also holds; a fallback entry
            // for the key stays visible and the cached size is not updated.
            values.remove(key);
        }

        @Override
        public boolean isEmpty() {
            // Relies on size, so it shares size's caching.
            return !(size() > 0);
        }

        @Override
        public int size() {
            // Computed on first use only; later changes are not reflected until keys is called
            // again.
            if (cachedSize < 0) {
                keys();
            }
            return cachedSize;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            // Below host version 6803, if the local array or the fallback's export is a vf_2, a
            // vf_2 built over this set is returned instead of a flat copy.
            if (HostEnvironment.getInstance().getVersion() < 6803 && hasCompatArray()) {
                return new vf_2<>(this);
            }
            SparseArray<Object> array = new SparseArray<>();
            // Fallback entries are copied first, so local entries put afterwards win on equal
            // keys: fallback {1:a} and local {1:b} export {1:b}.
            if (fallback != null) {
                SparseArray<Object> fallbacked = fallback.sparseArray();
                if (fallbacked != null && fallbacked.size() > 0) {
                    for (int i = 0; i < fallbacked.size(); i++) {
                        array.put(fallbacked.keyAt(i), fallbacked.valueAt(i));
                    }
                }
            }
            SparseArray<Object> localed = this.values;
            if (localed != null && localed.size() > 0) {
                // Values are copied as stored; suppliers are not resolved in the export.
                for (int i = 0; i < values.size(); i++) {
                    array.put(values.keyAt(i), values.valueAt(i));
                }
            }
            return array;
        }

        private boolean hasCompatArray() {
            // The fallback's exported array is requested only to test its type.
            return values instanceof vf_2 || (fallback != null && fallback.sparseArray() instanceof vf_2);
        }

        /**
         * Whether a stored Supplier should be resolved before use; within the version range
         * suppliers that are also a ValueSet are returned as they are.
         */
        private boolean isLazyValue(Object value) {
            // Outside the range, a Supplier that is also a ValueSet is resolved too; in every case
            // a Supplier that also implements Function is kept as the stored object.
            return (isInVersionRange()
                    ? (value instanceof Supplier) && !(value instanceof Function) && !(value instanceof ValueSet)
                    : (value instanceof Supplier) && !(value instanceof Function));
        }

        private boolean isInVersionRange() {
            // The range is 6803 inclusive to 7000 exclusive; the host version is read twice per
            // call.
            return HostEnvironment.getInstance().getVersion() >= 6803 && HostEnvironment.getInstance().getVersion() < 7000;
        }
    }
}
