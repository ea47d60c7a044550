/*
 * The code is final: it is set once in the constructor and read directly.
 */
package unnamed;

/** An event bus message that carries one int code. */
public class IntEvent {
    public final int code;

    public IntEvent(int code) {
        this.code = code;
    }
}
