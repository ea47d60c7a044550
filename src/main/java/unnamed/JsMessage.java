/*
 * Immutable: type and data are fixed in the constructor, and nothing prevents data from being
 * null.
 */
package unnamed;

/** A message from a web page's script, posted on the event bus: its type code and its data. */
public class JsMessage {
    public final int type;
    public final String data;

    public JsMessage(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
