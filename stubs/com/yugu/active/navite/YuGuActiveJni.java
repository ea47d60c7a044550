// Stand-in for the "active" SDK's native key lists (com.yugu.active.navite, a native library no registry serves):
// without the library there are no keys, so both lists come back empty.
package com.yugu.active.navite;

import java.util.ArrayList;
import java.util.List;

public final class YuGuActiveJni {
    public static List<String> gddp() {
        return new ArrayList<>();
    }

    public static List<String> ghdp() {
        return new ArrayList<>();
    }
}
