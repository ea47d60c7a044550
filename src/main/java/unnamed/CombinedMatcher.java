package unnamed;

import java.util.ArrayList;

import org.hamcrest.Factory;

public class CombinedMatcher<T> extends BaseMatcher<T> {
    private final Matcher2<? super T> matcher;

    public CombinedMatcher(final Matcher2<? super T > matcher) {
        this.matcher = matcher;
    }

    @Factory
    public static <LHS> CombinedMatcher.AndBuilder<LHS> both(final Matcher2<? super LHS> matcher) {
        return new CombinedMatcher.AndBuilder<LHS>(matcher);
    }

    @Factory
    public static <LHS> CombinedMatcher.OrBuilder<LHS> either(final Matcher2<? super LHS> matcher) {
        return new CombinedMatcher.OrBuilder<LHS>(matcher);
    }

    private ArrayList<Matcher2<? super T>> combine(final Matcher2<? super T> matcher2) {
        final ArrayList<Matcher2<? super T>> list = new ArrayList<Matcher2<? super T>>();
        list.add(this.matcher);
        list.add(matcher2);
        return list;
    }

    @Override
    public void describeTo(final Description2 description2) {
        description2.appendDescriptionOf(this.matcher);
    }
    @Override
    public boolean matches(final T t, final Description2 description2) {
        boolean b = true;
        if (!this.matcher.matches(t)) {
            b = false;
            this.matcher.describeMismatch(t, description2);
        }
        return b;
    }

    public CombinedMatcher<T> andWith(final Matcher2<? super T> matcher2) {
        return new CombinedMatcher<T>(new AllOf<T>(this.combine(matcher2)));
    }

    public CombinedMatcher<T> orWith(final Matcher2<? super T> matcher2) {
        return new CombinedMatcher<T>(new AnyOf<T>(this.combine(matcher2)));
    }

    public static final class OrBuilder<X> {
        private final Matcher2<? super X> matcher;

        public OrBuilder(final Matcher2<? super X> matcher) {
            this.matcher = matcher;
        }

        public CombinedMatcher<X> or(final Matcher2<? super X> matcher) {
            return new CombinedMatcher<X>(this.matcher).orWith(matcher);
        }
    }

    public static final class AndBuilder<X> {
        private final Matcher2<? super X> matcher;

        public AndBuilder(final Matcher2<? super X> matcher) {
            this.matcher = matcher;
        }

        public CombinedMatcher<X> and(final Matcher2<? super X> matcher) {
            return new CombinedMatcher<X>(this.matcher).andWith(matcher);
        }
    }
}
