// Stand-in for the CSJ/Pangle SDK's EventListener (not served): receives the SDK's events.
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    ValueSet onEvent(int type, Result result);
}
