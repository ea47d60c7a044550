// Stand-in for the CSJ/Pangle SDK's Loader (not served): the ad loader a bridge Manager creates.
package com.bykv.vk.openvk.api.proto;

public interface Loader {
}
