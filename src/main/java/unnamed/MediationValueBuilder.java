/*
 * Collects int-keyed values in a SparseArray through chained put calls, then build() copies them
 * into a Values set that answers the bridge's ValueSet reads. Every typed read goes through one
 * lookup that resolves Supplier entries, then converts the result to the type asked for. A value
 * that doesn't fit falls back to null, 0 or false. EMPTY and the null-returning invoker constants
 * are shared defaults.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Builds the keyed value sets the mediation bridge passes around. A stored Supplier is read again on
 * every get, so values that come from a live object stay current.
 */
public class MediationValueBuilder {
    /**
     * sparseArray() returns this shared array itself, so an entry put into it is seen by every
     * user of EMPTY.
     */
    public static final Values EMPTY = new Values(new SparseArray<>());
    public static final Values EMPTY_VALUE_SET = EMPTY;
    /** Answers every bridge call with no value. */
    public static final Function<SparseArray<Object>, Object> DEFAULT_INVOKER = request -> null;
    /**
     * FALLBACK and DEFAULT_HANDLER hold the same lambda object as DEFAULT_INVOKER, so all three
     * compare equal by identity.
     */
    public static final Function<SparseArray<Object>, Object> FALLBACK = DEFAULT_INVOKER;
    public static final Function<SparseArray<Object>, Object> DEFAULT_HANDLER = DEFAULT_INVOKER;

    private final SparseArray<Object> values;

    private MediationValueBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static MediationValueBuilder create() {
        return new MediationValueBuilder(new SparseArray<>());
    }

    public static MediationValueBuilder from(SparseArray<Object> values) {
        // The builder works on a copy, so later changes to the caller's array don't reach it; a
        // null array starts the builder empty.
        return new MediationValueBuilder(values == null ? new SparseArray<>() : values.clone());
    }

    public static MediationValueBuilder fromSparseArray(SparseArray<Object> values) {
        return from(values);
    }

    /**
     * Each put replaces any value already at the key. Primitives are boxed, so putInt(1, 5) stores
     * Integer 5.
     */
    public MediationValueBuilder putObject(int key, Object value) { values.put(key, value); return this; }
    public MediationValueBuilder putString(int key, String value) { values.put(key, value); return this; }
    public MediationValueBuilder putInt(int key, int value) { values.put(key, value); return this; }
    public MediationValueBuilder putBoolean(int key, boolean value) { values.put(key, value); return this; }
    public MediationValueBuilder putFloat(int key, float value) { values.put(key, value); return this; }
    public MediationValueBuilder putDouble(int key, double value) { values.put(key, value); return this; }

    /**
     * Later puts don't change sets that were already built, so one builder can go on to build
     * more.
     */
    public Values build() {
        return new Values(values.clone());
    }

    /** A built set: reads by key, with the numeric defaults 0/false for absent keys. */
    public static class Values implements ValueSet {
        private final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        /**
         * Writes through the returned array change what this set reads.
         */
        public SparseArray<Object> sparseArray() {
            return values;
        }

        private Object get(int key) {
            Object value = values.get(key);
            // The Supplier's result goes through the same conversion as a stored value. A Supplier
            // that returns another Supplier is not unwrapped a second time.
            return value instanceof Supplier ? ((Supplier<?>) value).get() : value;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = get(key);
            // A value of another type reads as null instead of throwing; for example, Integer 5
            // asked for as String.class gives null.
            return type.isInstance(value) ? type.cast(value) : null;
        }

        @Override
        public int intValue(int key) {
            Object value = get(key);
            // Any Number is narrowed, so a stored 2.9d reads as 2; a String "5" reads as 0.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public boolean booleanValue(int key) {
            Object value = get(key);
            // Only a Boolean true reads as true; the string "true" or the number 1 reads as false.
            return value instanceof Boolean && (Boolean) value;
        }

        @Override
        public double doubleValue(int key) {
            Object value = get(key);
            return value instanceof Number ? ((Number) value).doubleValue() : 0d;
        }

        @Override
        public float floatValue(int key) {
            Object value = get(key);
            return value instanceof Number ? ((Number) value).floatValue() : 0f;
        }

        @Override
        public String stringValue(int key) {
            Object value = get(key);
            // Any non-null value is turned into text, so Integer 5 gives "5"; an absent key stays
            // null.
            return value == null ? null : String.valueOf(value);
        }
    }
}
