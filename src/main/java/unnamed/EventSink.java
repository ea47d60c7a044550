/*
 * Contract for recording JSON data under a key, with flush and close operations.
 */
package unnamed;

import org.json.JSONObject;

public interface EventSink {
    void record(String key, JSONObject data);

    void flush();

    void close();
}
