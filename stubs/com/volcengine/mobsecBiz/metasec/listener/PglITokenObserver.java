// Stand-in for the Volcengine/Pangle security SDK's token listener (com.volcengine.mobsecBiz.metasec.listener), which
// no registry serves: told when a token has been loaded.
package com.volcengine.mobsecBiz.metasec.listener;

public interface PglITokenObserver {
    void onTokenLoaded(String token);
}
