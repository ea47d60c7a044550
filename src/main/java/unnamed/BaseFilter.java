/*
 * Accepts an event only when a predicate is present and that predicate returns true.
 */
package unnamed;

public class BaseFilter extends Subscriber2 {

    private final Predicate2 filter;

    public BaseFilter(Predicate2 filter) {
        super();
        this.filter = filter;
    }

    @Override
    public boolean accepts(Event3 event) {
        // A null filter rejects every event instead of throwing.
        return filter != null && filter.test(event);
    }

    public interface Predicate2 {
        boolean test(Event3 event);
    }
}
