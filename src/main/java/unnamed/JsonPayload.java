/*
 * Mutable holder for a name, URL, JSON payload and enabled flag, filled through setters that do no
 * validation.
 */
package unnamed;

import org.json.JSONObject;

public class JsonPayload {
    private String name;
    private String url;
    private JSONObject payload;
    /**
     * Defaults to false until setEnabled is called.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }


    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public JSONObject getPayload() {

        return payload;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



}
