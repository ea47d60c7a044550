/*
 * Fluent builder: each setter stores one field and returns this, and build wraps the current
 * values in an anonymous Result.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

/** Builds the Result of one bridge call: its code, message, success flag and values. */
public class MediationResultBuilder {
    /**
     * Unset fields keep Java defaults, so create().build() gives code 0, a null message, isSuccess
     * false and null values.
     */
    private int code;
    private String message;
    private boolean success;
    private ValueSet values;

    public static MediationResultBuilder create() { return new MediationResultBuilder(); }

    public MediationResultBuilder code(int code) { this.code = code; return this; }
    public MediationResultBuilder message(String message) { this.message = message; return this; }
    public MediationResultBuilder success(boolean success) { this.success = success; return this; }
    public MediationResultBuilder values(ValueSet values) { this.values = values; return this; }

    public Result build() {
        // Copies the fields into finals so each Result is a snapshot: setters called after build
        // do not change results already built.
        final int c = code; final String m = message; final boolean s = success; final ValueSet v = values;
        return new Result() {
            @Override public boolean isSuccess() { return s; }
            @Override public int code() { return c; }
            @Override public String message() { return m; }
            @Override public ValueSet values() { return v; }
        };
    }
}
