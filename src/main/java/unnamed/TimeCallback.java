/*
 * Receives a seconds value on each tick and may throw WriteAbortedException.
 */
package unnamed;

import org.eclipse.jgit.transport.WriteAbortedException;

public interface TimeCallback {
    void onTick(long seconds) throws WriteAbortedException;
}
