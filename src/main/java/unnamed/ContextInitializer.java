package unnamed;

import android.content.Context;

import unnamed.HostConfigManager.ConfigCallback;

// 上下文初始化接口
public interface ContextInitializer {
    // 传入上下文和回调
    void attach(Context context, ConfigCallback callback);
}
