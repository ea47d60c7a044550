/*
 * A single-method interface; implementations receive a whole batch as one JSONObject.
 */
package unnamed;

import org.json.JSONObject;

/** Where a batch of cached stat events is sent. */
public interface EventConfig {
    void upload(JSONObject batch);
}
