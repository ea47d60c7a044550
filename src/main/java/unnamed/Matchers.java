/*
 * Gathers Hamcrest matcher factories into one static entry point. Most calls go to the core
 * library classes, while containsString, not, either and both go to this package's
 * ContainingMatcher, NotMatcher and CombinedMatcher. Each method only builds and returns a
 * matcher, and evaluation happens later when an assertion calls matches on it. The fixed-arity
 * overloads of allOf and anyOf take two to six matchers without the unchecked generic array
 * warning that the varargs forms raise at the call site.
 */
package unnamed;

import org.hamcrest.Matcher;
import org.hamcrest.core.AllOf;
import org.hamcrest.core.AnyOf;
import org.hamcrest.core.DescribedAs;
import org.hamcrest.core.Every;
import org.hamcrest.core.Is;
import org.hamcrest.core.IsAnything;
import org.hamcrest.core.IsCollectionContaining;
import org.hamcrest.core.IsEqual;
import org.hamcrest.core.IsInstanceOf;
import org.hamcrest.core.IsNull;
import org.hamcrest.core.IsSame;
import org.hamcrest.core.StringEndsWith;
import org.hamcrest.core.StringStartsWith;

public class Matchers {
  /**
   * Shorthand for is(equalTo(value)): it matches by equals and only adds "is" to the description.
   */
  public static <T> Matcher<T> is(T value) {
    return Is.is(value);
  }

  /**
   * Matches only when every matcher in the iterable matches, stopping at the first mismatch and
   * describing that one.
   */
  public static <T> Matcher<T> allOf(Iterable<Matcher<? super T>> matchers) {
    return AllOf.allOf(matchers);
  }

  /**
   * The first argument is typed Matcher<T>, so it fixes T for the result, while later matchers may
   * target any supertype of T.
   */
  public static <T> AnyOf<T> anyOf(
      Matcher<T> first,
      Matcher<? super T> second,
      Matcher<? super T> third) {
    return AnyOf.anyOf(first, second, third);
  }

  public static <T> Matcher<T> allOf(
      Matcher<? super T> first,
      Matcher<? super T> second,
      Matcher<? super T> third,
      Matcher<? super T> fourth,
      Matcher<? super T> fifth,
      Matcher<? super T> sixth) {
    return AllOf.allOf(first, second, third, fourth, fifth, sixth);
  }

  public static Matcher<String> startsWith(String prefix) {
    return StringStartsWith.startsWith(prefix);
  }

  public static <T> Matcher<T> equalTo(T value) {
    return IsEqual.equalTo(value);
  }

  public static <T> AnyOf<T> anyOf(
      Matcher<T> first,
      Matcher<? super T> second,
      Matcher<? super T> third,
      Matcher<? super T> fourth,
      Matcher<? super T> fifth,
      Matcher<? super T> sixth) {
    return AnyOf.anyOf(first, second, third, fourth, fifth, sixth);
  }

  public static Matcher<Object> notNullValue() {
    return IsNull.notNullValue();
  }

  /**
   * Matches an iterable whose elements all satisfy itemMatcher, so an empty iterable matches.
   */
  public static <U> Matcher<Iterable<U>> everyItem(Matcher<U> itemMatcher) {
    return Every.everyItem(itemMatcher);
  }

  public static <T> AnyOf<T> anyOf(
      Matcher<T> first,
      Matcher<? super T> second,
      Matcher<? super T> third,
      Matcher<? super T> fourth,
      Matcher<? super T> fifth) {
    return AnyOf.anyOf(first, second, third, fourth, fifth);
  }

  /**
   * Wraps item in equalTo and matches an iterable with at least one equal element, so an empty
   * iterable never matches.
   */
  public static <T> Matcher<Iterable<? super T>> hasItem(T item) {
    return IsCollectionContaining.hasItem(item);
  }

  public static <T> Matcher<T> is(Class<T> type) {
    return Is.is(type);
  }

  public static Matcher<Object> anything() {
    return IsAnything.anything();
  }

  public static <T> Matcher<T> isA(Class<T> type) {
    return Is.isA(type);
  }

  public static Matcher<Object> anything(String description) {
    return IsAnything.anything(description);
  }

  /**
   * Matches when at least one matcher matches, checking them in order and stopping at the first
   * success.
   */
  public static <T> AnyOf<T> anyOf(Matcher<? super T>... matchers) {
    return AnyOf.anyOf(matchers);
  }

  /**
   * Unlike the other factories, this returns CombinedMatcher's builder type, not a Matcher.
   */
  public static <LHS> CombinedMatcher.OrBuilder<LHS> either(Matcher<? super LHS> matcher) {
    return CombinedMatcher.either(matcher);
  }

  /**
   * The type argument only fixes the generic type of the result, and the check itself is still
   * just non-null.
   */
  public static <T> Matcher<T> notNullValue(Class<T> type) {
    return IsNull.notNullValue(type);
  }

  public static <T> AnyOf<T> anyOf(
      Matcher<T> first,
      Matcher<? super T> second,
      Matcher<? super T> third,
      Matcher<? super T> fourth) {
    return AnyOf.anyOf(first, second, third, fourth);
  }

  public static Matcher<String> endsWith(String prefix) {
    return StringEndsWith.endsWith(prefix);
  }

  public static Matcher<Object> nullValue() {
    return IsNull.nullValue();
  }

  public static <T> AnyOf<T> anyOf(Matcher<T> first, Matcher<? super T> second) {
    return AnyOf.anyOf(first, second);
  }

  public static <T> Matcher<T> not(Matcher<T> matcher) {
    return NotMatcher.not(matcher);
  }

  /**
   * Matches any object assignable to type, and because T is unconstrained the result fits whatever
   * matcher type the caller needs.
   */
  public static <T> Matcher<T> instanceOf(Class<?> type) {
    return IsInstanceOf.instanceOf(type);
  }

  /**
   * Compares with ==, so an equal but distinct object fails.
   */
  public static <T> Matcher<T> theInstance(T value) {
    return IsSame.theInstance(value);
  }

  public static <T> Matcher<T> nullValue(Class<T> type) {
    return IsNull.nullValue(type);
  }

  public static <T> Matcher<T> sameInstance(T value) {
    return IsSame.sameInstance(value);
  }

  public static <LHS> CombinedMatcher.AndBuilder<LHS> both(Matcher<? super LHS> matcher) {
    return CombinedMatcher.both(matcher);
  }

  public static <T> Matcher<T> is(Matcher<T> matcher) {
    return Is.is(matcher);
  }

  /**
   * Backed by ContainingMatcher rather than Hamcrest's own substring matcher.
   */
  public static Matcher<String> containsString(String substring) {
    return ContainingMatcher.containing(substring);
  }

  public static <T> Matcher<T> allOf(
      Matcher<? super T> first,
      Matcher<? super T> second,
      Matcher<? super T> third) {
    return AllOf.allOf(first, second, third);
  }

  public static <T> Matcher<T> not(T value) {
    return NotMatcher.not(value);
  }

  public static <T> Matcher<T> allOf(Matcher<? super T>... matchers) {
    return AllOf.allOf(matchers);
  }

  public static <T> Matcher<T> allOf(Matcher<? super T> first, Matcher<? super T> second) {
    return AllOf.allOf(first, second);
  }

  public static <T> Matcher<Iterable<? super T>> hasItem(Matcher<? super T> m) {
    return IsCollectionContaining.hasItem(m);
  }

  /**
   * Matches an iterable that contains each given item in any order, built as allOf over one
   * hasItem per item.
   */
  public static <T> Matcher<Iterable<T>> hasItems(T... items) {
    return IsCollectionContaining.hasItems(items);
  }

  public static <T> Matcher<T> allOf(Matcher<? super T> first, Matcher<? super T> second, Matcher<? super T> third, Matcher<? super T> fourth) {
    return AllOf.allOf(first, second, third, fourth);
  }

  public static <T> Matcher<Iterable<T>> hasItems(Matcher<? super T>... items) {
    return IsCollectionContaining.hasItems(items);
  }

  /**
   * Replaces the matcher's description with description, filling %0, %1 and so on from values by
   * position, while matching still defers to matcher.
   */
  public static <T> Matcher<T> describedAs(String description, Matcher<T> matcher, Object... values) {
    return DescribedAs.describedAs(description, matcher, values);
  }

  public static <T> Matcher<T> allOf(Matcher<? super T> first, Matcher<? super T> second, Matcher<? super T> third, Matcher<? super T> fourth, Matcher<? super T> fifth) {
    return AllOf.allOf(first, second, third, fourth, fifth);
  }

  public static <T> Matcher<T> any(Class<T> type) {
    return IsInstanceOf.any(type);
  }

  public static <T> AnyOf<T> anyOf(Iterable<Matcher<? super T>> matchers) {
    return AnyOf.anyOf(matchers);
  }
}
