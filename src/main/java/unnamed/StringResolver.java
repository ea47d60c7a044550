/*
 * Contract for turning an encoded string into its resolved form.
 */
package unnamed;

public interface StringResolver {

    String resolve(String encodedData);
}
