// Stand-in for the CSJ/Pangle SDK's PluginValueSet (not served): a ValueSet handed over by the SDK plugin.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface PluginValueSet extends ValueSet {
    <T> T[] arrayValue(int key, Class<T> type);
    long longValue(int key);
    boolean booleanValue(int key, boolean def);
    float floatValue(int key, float def);
    int intValue(int key, int def);
    long longValue(int key, long def);
    String stringValue(int key, String def);
    Set<Integer> keys();
    boolean containsKey(int key);
    void remove(int key);
    boolean isEmpty();
    int size();
}
