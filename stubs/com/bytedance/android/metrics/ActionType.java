// Stand-in for the ByteDance metrics SDK's ActionType (not served): the action an event records; only the value the app names.
package com.bytedance.android.metrics;

public enum ActionType { CLICK }
