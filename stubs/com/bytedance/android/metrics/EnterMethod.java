// Stand-in for the ByteDance metrics SDK's EnterMethod (not served): how the user entered; only the value the app names.
package com.bytedance.android.metrics;

public enum EnterMethod { NO_VALUE }
