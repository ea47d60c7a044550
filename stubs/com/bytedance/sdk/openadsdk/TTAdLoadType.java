// Stand-in for the CSJ/Pangle SDK's TTAdLoadType (not served): whether a slot loads for showing now or preloads.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, LOAD, PRELOAD
}
