/*
 * Each create() call returns a new InterceptorChain, built with a null argument and typed as
 * JsonFilter.
 */
package unnamed;

public class ModelFactory {
    public JsonFilter create() {
        long startTime = System.currentTimeMillis();
        final JsonFilter retval = new InterceptorChain(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548717296L) {
            System.out.println(elapsed + "ms)");
        }
        return retval;
    }
}
