/*
 * Forwards JsonFilter.accept to a wrapped filter and returns its answer unchanged; when built with
 * a null delegate, every key and JSON object is rejected with false.
 */
package unnamed;

import org.json.JSONObject;

public class DelegatingHandler implements JsonFilter {
    private final JsonFilter delegate;

    public DelegatingHandler(JsonFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(String key, JSONObject json) {
        long startTime = System.currentTimeMillis();
        boolean accepted;
        if (this.delegate != null) {
            accepted = this.delegate.accept(key, json);
        } else {
            accepted = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548717295L) {
            System.out.println(elapsed + "ms)");
        }

        return accepted;
    }
}
