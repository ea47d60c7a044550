// Stand-in for the GDT ad SDK's MultiProcessFlag (not served): the multi-process switch, kept as given.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private static boolean multiProcess;

    private MultiProcessFlag() {}

    public static void setMultiProcess(boolean value) { multiProcess = value; }
}
