/*
 * Hamcrest matcher that inverts another matcher, with factory methods that take either a matcher
 * or a plain value to compare for equality.
 */
package unnamed;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.core.IsEqual;

import org.hamcrest.Factory;

public class NotMatcher<T> extends BaseMatcher<T> {

	  private final Matcher<T> matcher;

	  public NotMatcher(Matcher<T> matcher) {
	    this.matcher = matcher;
	  }

	  @Factory
	  public static <T> Matcher<T> not(T value) {
	    // Wraps the value in an equality matcher, so not(x) matches every argument not equal to x.
	    return not(IsEqual.equalTo(value));
	  }

	  @Factory
	  public static <T> Matcher<T> not(Matcher<T> matcher) {
	    return new NotMatcher<T>(matcher);
	  }

	  @Override
	  public boolean matches(Object arg) {
	    // The result is the inverse of the inner matcher, so null is matched exactly when the
	    // inner matcher rejects it.
	    return !matcher.matches(arg);
	  }

	  @Override
	  public void describeTo(Description description) {
	    // Prefixes the inner description, so a value matcher shows as not followed by that value.
	    description.appendText("not ").appendDescriptionOf(matcher);
	  }

}
