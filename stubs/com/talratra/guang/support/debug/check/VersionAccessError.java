// Stand-in for the maker's debug-check module (not served): the error thrown when an ad SDK is older than required.
package com.talratra.guang.support.debug.check;

public class VersionAccessError extends RuntimeException {
    public VersionAccessError(String message) {
        super(message);
    }
}
