/*
 * resolve takes a source object and a Converter<T> and returns a T.
 */
package unnamed;

public interface Resolver<T>
{
    T resolve(Object source, Converter<T> converter);
}
