// Stand-in for the CSJ/Pangle SDK's Bridge (not served): one callable end of the SDK's plugin bridge.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet values, Class<T> returnType);

    ValueSet values();
}
