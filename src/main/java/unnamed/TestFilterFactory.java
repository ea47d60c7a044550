/*
 * Turns the argument string of a JUnit filter option into classes, then leaves building the Filter
 * to the subclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.internal.Classes;
import org.junit.runner.FilterFactory;
import org.junit.runner.FilterFactoryParams;
import org.junit.runner.manipulation.Filter;

/** Builds a filter from a comma-separated list of category class names. */
public abstract class TestFilterFactory implements FilterFactory {
    @Override
    public Filter createFilter(FilterFactoryParams params) throws FilterNotCreatedException {
        try {
            List<Class<?>> classes = new ArrayList<>();
            // Splits on commas and trims each name, so "a.Fast, a.Slow" loads two classes; an
            // empty entry, as in "a,,b", fails the lookup.
            for (String name : params.getArgs().split(",")) {
                classes.add(Classes.getClass(name.trim()));
            }
            return createRunner(classes);
        } catch (ClassNotFoundException e) {
            // Any unknown name aborts the whole filter; no partial class list is used.
            throw new FilterNotCreatedException(e);
        }
    }

    public abstract Filter createRunner(List<Class<?>> classes);
}
