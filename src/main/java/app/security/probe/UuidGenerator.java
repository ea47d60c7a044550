/*
 * Returns a new random version-4 UUID string on each call and ignores all three arguments.
 */
package app.security.probe;

import java.util.UUID;

public final class UuidGenerator extends ProbeBridge.Handler {
    @Override
    public final Object invoke(long id, String key, Object value) throws Throwable {
        return UUID.randomUUID().toString();
    }
}
