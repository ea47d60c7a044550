package com.talratra.guang.base.log;

/** One log channel the SDK config turns on. */
public class LogConfigE {
}
