// Stand-in for the CSJ/Pangle SDK's PluginValueSet (not served): a ValueSet handed over by the SDK plugin.
package com.bykv.vk.openvk.api.proto;

public interface PluginValueSet extends ValueSet {
}
