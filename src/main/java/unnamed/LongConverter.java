/*
 * Declares one method that maps a double value to a long.
 */
package unnamed;

public interface LongConverter {

    long scaleToLong(double childPrice);
}
