/*
 * Contract for applying a JUnit Filter, throwing NoTestsRemainException when no tests remain.
 */
package unnamed;

import org.junit.runner.manipulation.Filter;

import org.junit.runner.manipulation.NoTestsRemainException;

public interface Filterable {

	void filter(Filter filter) throws NoTestsRemainException;
}
