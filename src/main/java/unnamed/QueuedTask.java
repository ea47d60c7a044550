/*
 * next is package-private and starts as null, which ends the chain.
 */
package unnamed;

/** An entry of LinkedTaskQueue, linked to the one queued after it. */
public final class QueuedTask {
    QueuedTask next;
}
