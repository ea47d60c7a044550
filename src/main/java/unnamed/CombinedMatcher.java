/*
 * Hamcrest matcher that wraps one matcher and lets it be chained with another through AllOf or
 * AnyOf, giving fluent both(a).and(b) and either(a).or(b) forms. Each builder holds the first
 * matcher. Its and or or wraps that matcher in a CombinedMatcher and joins it with the second one,
 * yielding a new CombinedMatcher around the composite. The wrapped matcher is final, so chaining
 * never changes an existing instance.
 */
package unnamed;

import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeDiagnosingMatcher;
import org.hamcrest.core.AllOf;
import org.hamcrest.core.AnyOf;

import java.util.ArrayList;

import org.hamcrest.Factory;

public class CombinedMatcher<T> extends TypeSafeDiagnosingMatcher<T> {
    private final Matcher<? super T> matcher;

    public CombinedMatcher(final Matcher<? super T > matcher) {
        this.matcher = matcher;
    }

    @Factory
    public static <LHS> CombinedMatcher.AndBuilder<LHS> both(final Matcher<? super LHS> matcher) {
        return new CombinedMatcher.AndBuilder<LHS>(matcher);
    }

    @Factory
    public static <LHS> CombinedMatcher.OrBuilder<LHS> either(final Matcher<? super LHS> matcher) {
        return new CombinedMatcher.OrBuilder<LHS>(matcher);
    }

    /**
     * Places this matcher first and the argument second, which is the order AllOf or AnyOf receive
     * them.
     */
    private ArrayList<Matcher<? super T>> combine(final Matcher<? super T> matcher2) {
        final ArrayList<Matcher<? super T>> list = new ArrayList<Matcher<? super T>>();
        list.add(this.matcher);
        list.add(matcher2);
        return list;
    }

    @Override
    public void describeTo(final Description description2) {
        description2.appendDescriptionOf(this.matcher);
    }
    @Override
    protected boolean matchesSafely(final T t, final Description description2) {
        // On failure, the wrapped matcher writes its own mismatch text into the description.
        boolean b = true;
        if (!this.matcher.matches(t)) {
            b = false;
            this.matcher.describeMismatch(t, description2);
        }
        return b;
    }

    /**
     * Repeated chaining nests: both(a).and(b).andWith(c) wraps AllOf(AllOf(a, b), c).
     */
    public CombinedMatcher<T> andWith(final Matcher<? super T> matcher2) {
        return new CombinedMatcher<T>(new AllOf<T>(this.combine(matcher2)));
    }

    public CombinedMatcher<T> orWith(final Matcher<? super T> matcher2) {
        return new CombinedMatcher<T>(new AnyOf<T>(this.combine(matcher2)));
    }

    public static final class OrBuilder<X> {
        private final Matcher<? super X> matcher;

        public OrBuilder(final Matcher<? super X> matcher) {
            this.matcher = matcher;
        }

        /**
         * Wraps the stored first matcher, then ORs it with the argument.
         */
        public CombinedMatcher<X> or(final Matcher<? super X> matcher) {
            return new CombinedMatcher<X>(this.matcher).orWith(matcher);
        }
    }

    public static final class AndBuilder<X> {
        private final Matcher<? super X> matcher;

        public AndBuilder(final Matcher<? super X> matcher) {
            this.matcher = matcher;
        }

        public CombinedMatcher<X> and(final Matcher<? super X> matcher) {
            return new CombinedMatcher<X>(this.matcher).andWith(matcher);
        }
    }
}
