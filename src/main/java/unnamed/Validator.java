/*
 * Checks a TestClass and returns the problems found as exceptions.
 */
package unnamed;

import java.util.List;

public interface Validator {

	List<Exception> validate(TestClass testClass);
}
