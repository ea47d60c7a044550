// Stand-in for vivo push's action listener (com.vivo.push.IPushActionListener); the vivo push SDK is not served.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
