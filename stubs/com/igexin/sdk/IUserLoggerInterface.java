// Stand-in for Getui push's logger hook (com.igexin.sdk.IUserLoggerInterface); the Getui SDK is not served.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
