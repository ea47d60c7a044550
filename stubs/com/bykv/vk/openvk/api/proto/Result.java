// Stand-in for the CSJ/Pangle SDK's Result (not served): the outcome of one SDK call.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();
    int code();
    String message();
    ValueSet values();
}
