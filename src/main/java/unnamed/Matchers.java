package unnamed;

public class Matchers {
  public static <T> Matcher2<T> is(T value) {
    return Is.is(value);
  }

  public static <T> Matcher2<T> allOf(Iterable<Matcher2<? super T>> matchers) {
    return AllOf.allOf(matchers);
  }

  public static <T> AnyOf<T> anyOf(
      Matcher2<T> first,
      Matcher2<? super T> second,
      Matcher2<? super T> third) {
    return AnyOf.anyOf(first, second, third);
  }

  public static <T> Matcher2<T> allOf(
      Matcher2<? super T> first,
      Matcher2<? super T> second,
      Matcher2<? super T> third,
      Matcher2<? super T> fourth,
      Matcher2<? super T> fifth,
      Matcher2<? super T> sixth) {
    return AllOf.allOf(first, second, third, fourth, fifth, sixth);
  }

  public static Matcher2<String> startsWith(String prefix) {
    return StartsWith.startsWith(prefix);
  }

  public static <T> Matcher2<T> equalTo(T value) {
    return EqualityMatchers.equalTo(value);
  }

  public static <T> AnyOf<T> anyOf(
      Matcher2<T> first,
      Matcher2<? super T> second,
      Matcher2<? super T> third,
      Matcher2<? super T> fourth,
      Matcher2<? super T> fifth,
      Matcher2<? super T> sixth) {
    return AnyOf.anyOf(first, second, third, fourth, fifth, sixth);
  }

  public static Matcher2<Object> notNullValue() {
    return IsNull.notNullValue();
  }

  public static <U> Matcher2<Iterable<U>> everyItem(Matcher2<U> itemMatcher) {
    return EveryItem.everyItem(itemMatcher);
  }

  public static <T> AnyOf<T> anyOf(
      Matcher2<T> first,
      Matcher2<? super T> second,
      Matcher2<? super T> third,
      Matcher2<? super T> fourth,
      Matcher2<? super T> fifth) {
    return AnyOf.anyOf(first, second, third, fourth, fifth);
  }

  public static <T> Matcher2<Iterable<? super T>> hasItem(T item) {
    return HasItems.hasItem(item);
  }

  public static <T> Matcher2<T> is(Class<T> type) {
    return Is.is(type);
  }

  public static Matcher2<Object> anything() {
    return IsAnything.anything();
  }

  public static <T> Matcher2<T> isA(Class<T> type) {
    return Is.isA(type);
  }

  public static Matcher2<Object> anything(String description) {
    return IsAnything.anything(description);
  }

  public static <T> AnyOf<T> anyOf(Matcher2<? super T>... matchers) {
    return AnyOf.anyOf(matchers);
  }

  public static <LHS> CombinedMatcher.OrBuilder<LHS> either(Matcher2<? super LHS> matcher) {
    return CombinedMatcher.either(matcher);
  }

  public static <T> Matcher2<T> notNullValue(Class<T> type) {
    return IsNull.notNullValue(type);
  }

  public static <T> AnyOf<T> anyOf(
      Matcher2<T> first,
      Matcher2<? super T> second,
      Matcher2<? super T> third,
      Matcher2<? super T> fourth) {
    return AnyOf.anyOf(first, second, third, fourth);
  }

  public static Matcher2<String> endsWith(String prefix) {
    return EndsWith.endsWith(prefix);
  }

  public static Matcher2<Object> nullValue() {
    return IsNull.nullValue();
  }

  public static <T> AnyOf<T> anyOf(Matcher2<T> first, Matcher2<? super T> second) {
    return AnyOf.anyOf(first, second);
  }

  public static <T> Matcher2<T> not(Matcher2<T> matcher) {
    return NotMatcher.not(matcher);
  }

  public static <T> Matcher2<T> instanceOf(Class<?> type) {
    return IsInstanceOf.instanceOf(type);
  }

  public static <T> Matcher2<T> theInstance(T value) {
    return IsSame.theInstance(value);
  }

  public static <T> Matcher2<T> nullValue(Class<T> type) {
    return IsNull.nullValue(type);
  }

  public static <T> Matcher2<T> sameInstance(T value) {
    return IsSame.sameInstance(value);
  }

  public static <LHS> CombinedMatcher.AndBuilder<LHS> both(Matcher2<? super LHS> matcher) {
    return CombinedMatcher.both(matcher);
  }

  public static <T> Matcher2<T> is(Matcher2<T> matcher) {
    return Is.is(matcher);
  }

  public static Matcher2<String> containsString(String substring) {
    return ContainingMatcher.containing(substring);
  }

  public static <T> Matcher2<T> allOf(
      Matcher2<? super T> first,
      Matcher2<? super T> second,
      Matcher2<? super T> third) {
    return AllOf.allOf(first, second, third);
  }

  public static <T> Matcher2<T> not(T value) {
    return NotMatcher.not(value);
  }

  public static <T> Matcher2<T> allOf(Matcher2<? super T>... matchers) {
    return AllOf.allOf(matchers);
  }

  public static <T> Matcher2<T> allOf(Matcher2<? super T> first, Matcher2<? super T> second) {
    return AllOf.allOf(first, second);
  }

  public static <T> Matcher2<Iterable<? super T>> hasItem(Matcher2<? super T> m) {
    return HasItems.hasItem(m);
  }

  public static <T> Matcher2<Iterable<T>> hasItems(T... items) {
    return HasItems.hasItems(items);
  }

  public static <T> Matcher2<T> allOf(Matcher2<? super T> first, Matcher2<? super T> second, Matcher2<? super T> third, Matcher2<? super T> fourth) {
    return AllOf.allOf(first, second, third, fourth);
  }

  public static <T> Matcher2<Iterable<T>> hasItems(Matcher2<? super T>... items) {
    return HasItems.hasItems(items);
  }

  public static <T> Matcher2<T> describedAs(String description, Matcher2<T> matcher, Object... values) {
    return DescribedAs.describedAs(description, matcher, values);
  }

  public static <T> Matcher2<T> allOf(Matcher2<? super T> first, Matcher2<? super T> second, Matcher2<? super T> third, Matcher2<? super T> fourth, Matcher2<? super T> fifth) {
    return AllOf.allOf(first, second, third, fourth, fifth);
  }

  public static <T> Matcher2<T> any(Class<T> type) {
    return IsInstanceOf.any(type);
  }

  public static <T> AnyOf<T> anyOf(Iterable<Matcher2<? super T>> matchers) {
    return AnyOf.anyOf(matchers);
  }
}
