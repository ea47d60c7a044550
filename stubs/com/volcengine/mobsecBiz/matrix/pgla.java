// Stand-in for the Volcengine/Pangle security SDK's native entry (com.volcengine.mobsecBiz.matrix.pgla), which no
// registry serves. Command 16777217 reads a hidden string: it is handed back as written, nothing is decoded. The
// native security layer is not there: registering a config is refused (false), every other command answers null.
package com.volcengine.mobsecBiz.matrix;

public final class pgla {
    private pgla() {}

    public static Object a(int cmd, int flag, long handle, String text, Object extra) {
        if (cmd == 16777217) return text;
        if (cmd == 67108865) return Boolean.FALSE;
        return null;
    }
}
