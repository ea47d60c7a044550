/*
 * Holds either a value or an error: each constructor sets one field and leaves the other null.
 * equals treats two results as equal when their values are equal, or when both carry errors with
 * the same toString text. hashCode combines both fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Result3<V> {
    @Nullable private final V value;
    @Nullable private final Throwable error;

    @Nullable
    public Throwable getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Result3)) {
            return false;
        }
        Result3 result = (Result3) other;
        // When this value is null, the check falls through to the error comparison, so two results
        // built with a null value and no error are equal only if they are the same instance.
        if (getValue() != null && getValue().equals(result.getValue())) {
            return true;
        }
        // Errors compare by toString, so two separate Throwable objects with the same class and
        // message count as equal.
        if (getError() != null && result.getError() != null) {
            return getError().toString().equals(result.getError().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getValue(), getError()});
    }

    @Nullable
    public V getValue() {
        return this.value;
    }

    public Result3(V v) {
        this.value = v;
        this.error = null;
    }

    public Result3(Throwable th) {
        this.error = th;
        this.value = null;
    }
}
