/*
 * Extends AdErrorCallback with one method, provide(), which returns an AdCallback2.
 */
package unnamed;

public interface ValueProvider extends AdErrorCallback {

    AdCallback2 provide();

}
