// Stand-in for the ByteDance metrics SDK's EnterFromMerge (not served): where the user came from; only the value the app names.
package com.bytedance.android.metrics;

public enum EnterFromMerge { NO_VALUE }
