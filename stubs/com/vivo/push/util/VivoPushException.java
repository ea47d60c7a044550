// Stand-in for vivo push's exception type (com.vivo.push.util.VivoPushException); the vivo push SDK is not served.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
