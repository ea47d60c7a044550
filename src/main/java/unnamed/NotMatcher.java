package unnamed;

import org.hamcrest.Factory;

public class NotMatcher<T> extends BaseMatcher2<T> {

	  private final Matcher2<T> matcher;

	  public NotMatcher(Matcher2<T> matcher) {
	    this.matcher = matcher;
	  }

	  @Factory
	  public static <T> Matcher2<T> not(T value) {
	    return not(IsEqual2.equalTo(value));
	  }

	  @Factory
	  public static <T> Matcher2<T> not(Matcher2<T> matcher) {
	    return new NotMatcher<T>(matcher);
	  }

	  @Override
	  public boolean matches(Object arg) {
	    return !matcher.matches(arg);
	  }

	  @Override
	  public void describeTo(Description2 description) {
	    description.appendText("not ").appendDescriptionOf(matcher);
	  }

}
