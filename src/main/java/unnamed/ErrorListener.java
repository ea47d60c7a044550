/*
 * Callback that receives a thrown error along with an InvocationRecord.
 */
package unnamed;

public interface ErrorListener {

    void onError(Throwable e, InvocationRecord config);
}
