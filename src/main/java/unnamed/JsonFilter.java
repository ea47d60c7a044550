package unnamed;

import org.json.JSONObject;

public interface JsonFilter {
    public boolean accept(String key, JSONObject json);
}
