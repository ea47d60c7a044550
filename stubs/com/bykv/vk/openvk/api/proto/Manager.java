// Stand-in for the CSJ/Pangle SDK's Manager (not served): creates loaders and hands out bridges by type.
package com.bykv.vk.openvk.api.proto;

import android.content.Context;

public interface Manager {
    Loader createLoader(Context appContext);

    Bridge getBridge(int type);
}
