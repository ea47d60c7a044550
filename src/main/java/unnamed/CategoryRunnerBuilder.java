/*
 * Builds a JUnit filter that excludes tests belonging to the given category classes and prefixes
 * its description with "excludes".
 */
package unnamed;

import org.junit.runner.manipulation.Filter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.experimental.categories.Categories;

public final class CategoryRunnerBuilder extends TestFilterFactory {
    @Override
    public Filter createRunner(final List<Class<?>> classList) {
        return new CategoryRunnerBuilder.ExcludeCategoryFilter(classList);
    }

    public static class ExcludeCategoryFilter extends Categories.CategoryFilter {
        public ExcludeCategoryFilter(final List<Class<?>> list) {
            // Duplicate classes in the list collapse into one entry of the set.
            this(new HashSet<Class<?>>(list));
        }

        @Override
        public String describe() {
            return "excludes " + super.describe();
        }

        public ExcludeCategoryFilter(final Set<Class<?>> set) {
            // Passes no include set and the given set as the exclusions, with matching against any
            // listed class.
            super(true, null, true, set);
        }
    }
}
