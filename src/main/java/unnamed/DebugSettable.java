/*
 * Contract for objects whose debug behaviour can be switched on or off.
 */
package unnamed;

public interface DebugSettable {
    void setDebug(boolean on);
}
