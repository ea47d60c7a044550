/*
 * Builds RevFilters that accept a commit only when every component filter accepts it. The factory
 * methods pick the simplest form: the other filter alone when one side is ALL, a two-part
 * AndFilter, or an array-backed AndListFilter for three or more. Each combined filter works out at
 * construction whether any component needs the commit body. clone rebuilds the filter from clones
 * of its components.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Functional composition of {@link RevFilter}s.
 * <p>
 * The following idioms are possible:
 * <ul>
 * <li><code>(A B C ...)</code> - logical "and", all filters must match.</li>
 * </ul>
 */
public abstract class CombinedRevFilter extends RevFilter {
    /**
     * Create a filter that checks the results of two filters.
     *
     * @param a
     *            first filter.
     * @param b
     *            second filter.
     * @return combination filter.
     */
    public static RevFilter and(final RevFilter a, final RevFilter b) {
        // ALL accepts every commit, so and-ing with it changes nothing; and(ALL, X) returns X
        // itself, and and(ALL, ALL) returns ALL.
        if (a == ALL)
            return b;
        if (b == ALL)
            return a;
        return new AndFilter(a, b);
    }

    /**
     * Create a filter that checks the results of all supplied filters.
     *
     * @param list
     *            the list of filters to check; must have 2 or more.
     * @return combination filter.
     */
    public static RevFilter andAll(final RevFilter[] list) {
        // Exactly two entries go through and() so the ALL shortcut still applies; the length check
        // for fewer than two comes after it.
        if (list.length == 2)
            return and(list[0], list[1]);
        if (list.length < 2)
            throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
        // The filter keeps its own copy, so later writes to the caller's array do not change it.
        final RevFilter[] subs = new RevFilter[list.length];
        System.arraycopy(list, 0, subs, 0, list.length);
        return new AndListFilter(subs);
    }

    /**
     * Collection form of andAll: the size is checked before the copy, and exactly two elements
     * also go through and().
     */
    public static RevFilter andCollection(final Collection<RevFilter> list) {
        if (list.size() < 2)
            throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
        final int n = list.size();
        final RevFilter[] a = new RevFilter[n];
        list.toArray(a);

        if (n == 2)
            return and(a[0], a[1]);
        return new AndListFilter(a);
    }

    public static class AndFilter extends CombinedRevFilter {
        private final RevFilter first, second;

        /**
         * Cached because the components are final and cannot change what they report after
         * construction.
         */
        private final boolean rawRequired;

        public AndFilter(final RevFilter one, final RevFilter two) {
            first = one;
            second = two;
            rawRequired = first.requiresCommitBody() || second.requiresCommitBody();
        }

        @Override
        public RevFilter clone() {
            return new AndFilter(first.clone(), second.clone());
        }

        @Override
        public String toString() {
            return "(" + first.toString() + " AND " + second.toString() + ")";
        }

        @Override
        public boolean include(final RevWalk walker, final RevCommit cmit) throws MissingObjectException,
                IncorrectObjectTypeException, IOException {
            // The && short-circuits, so second is not asked about a commit that first already
            // rejected.
            return first.include(walker, cmit) && second.include(walker, cmit);
        }

        @Override
        public boolean requiresCommitBody() {
            return rawRequired;
        }
    }

    public static class AndListFilter extends CombinedRevFilter {
        private final RevFilter[] filters;

        private final boolean rawRequired;

        public AndListFilter(final RevFilter[] subFilters) {
            filters = subFilters;
            // ORs every component's flag; flags false, true, false give true.
            boolean required = false;
            for (RevFilter filter : filters)
                required |= filter.requiresCommitBody();
            rawRequired = required;
        }

        @Override
        public RevFilter clone() {
            RevFilter[] subFilters = new RevFilter[filters.length];
            // Each component is cloned into a new array, so the copy shares neither the array nor
            // the component filters.
            for (int i = 0; i < subFilters.length; i++)
                subFilters[i] = filters[i].clone();
            return new AndListFilter(subFilters);
        }

        @Override
        public String toString() {
            final StringBuilder b = new StringBuilder();
            b.append("(");
            for (int i = 0; i < filters.length; i++) {
                // The separator goes only between entries: filters A, B, C give "(A AND B AND C)".
                if (0 < i)
                    b.append(" AND ");
                b.append(filters[i].toString());
            }
            b.append(")");
            return b.toString();
        }

        @Override
        public boolean include(final RevWalk walker, final RevCommit cmit) throws MissingObjectException,
                IncorrectObjectTypeException, IOException {
            // Returns false at the first rejecting filter; the filters after it are not consulted.
            for (final RevFilter f : filters) {
                if (!f.include(walker, cmit))
                    return false;
            }
            return true;
        }

        @Override
        public boolean requiresCommitBody() {
            return rawRequired;
        }
    }
}
