// Stand-in for the maker's request signer, which no file holds and no registry serves: its signature scheme is not
// known, so the payload goes out as built, unsigned (as the Convert stand-in passes bodies through).
package unnamed;

import org.json.JSONObject;

public final class Signer {
    private Signer() {
    }

    public static void sign(JSONObject payload) {
    }
}
