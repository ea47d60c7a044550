/*
 * A random UUID with its hyphens removed, giving 32 lowercase hex characters.
 */
package unnamed;

import java.util.UUID;

/** Random ids for cached events and sessions. */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static String uniqueId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
