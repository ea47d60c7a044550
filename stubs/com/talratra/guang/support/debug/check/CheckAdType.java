// Stand-in for the maker's debug-check module (com.talratra.guang.support.debug.check, not served): the ad sources
// whose SDK versions it checks. The module's list is unknown, so it names none.
package com.talratra.guang.support.debug.check;

public enum CheckAdType {
    ;

    public String getAdSourceName() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public int getMinVersionCode() {
        return 0;
    }
}
