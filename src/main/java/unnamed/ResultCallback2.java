/*
 * Callback that receives one string result through onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(String aid);
}
