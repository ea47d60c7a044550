// Stand-in for the Shuzilm device-id SDK's callback (cn.shuzilm.core.Listener; the SDK is not served).
package cn.shuzilm.core;

public interface Listener {
    void handler(String s);
}
