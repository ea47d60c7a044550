package unnamed;

/**
 * A function that accepts a {@code double} argument and produces an {@code int} result.
 */
public interface DoubleToIntFunction {

    /**
     * Applies this function to the given argument.
     *
     * @param value the double function argument
     * @return the function result
     */
    int toInt(double value);
}
