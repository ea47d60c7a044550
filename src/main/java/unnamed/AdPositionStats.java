/*
 * Two static, thread-safe sets record which position types and position names have been seen
 * during the life of the process. Nothing ever removes from them.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Which ad position types and positions this run has already asked config for (the first request of each is marked). */
public class AdPositionStats {
    private static final Set<Integer> TYPES = ConcurrentHashMap.newKeySet();
    private static final Set<String> POSITIONS = ConcurrentHashMap.newKeySet();

    /** Whether the type was asked for before. */
    public static boolean isFirstAdType(int positionType) {
        // True means the type was seen already; a type stays false until recordFirstAdType or
        // recordPositionType adds it.
        return TYPES.contains(positionType);
    }

    public static void recordFirstAdType(int positionType) {
        TYPES.add(positionType);
    }

    public static void recordPositionType(int positionType) {
        // Writes the same TYPES set as recordFirstAdType, so the two calls have the same effect.
        TYPES.add(positionType);
    }

    /** Whether the position was asked for before. */
    public static boolean isFirstAdPosition(String position) {
        return POSITIONS.contains(position);
    }

    public static void recordFirstAdPosition(String position) {
        POSITIONS.add(position);
    }
}
