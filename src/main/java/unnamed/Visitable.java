/*
 * Base for events that name their receiver class through getType and deliver themselves through
 * accept.
 */
package unnamed;

/** An event for one kind of receiver: names the receiver type it is for and hands itself to such a receiver. */
public abstract class Visitable<T> {
    public abstract Class<T> getType();

    public abstract void accept(T receiver);
}
