/*
 * orEmpty maps null to the empty string and returns any other value unchanged.
 */
package unnamed;

/** Protobuf string fields take no null. */
public class ProtoStringUtil {
    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
