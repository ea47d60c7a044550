package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class CodeFlagState {
    // 代码值，范围 1..65535，默认 1
    public char code;
    // 标记状态，默认 false
    public boolean enabled;
    public CodeFlagState() {
        reset();
    }

    private void reset() {
        code = '\u0001';
        enabled = false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void copyFrom(@Nullable CodeFlagState other) {
        if (other == null) {
            reset();
        } else {
            enabled = other.enabled;
            code = other.code;
        }
    }

    // 超出 1..65535 的值按 1 处理
    public void setCode(@IntRange(from = 1L, to = 65535L) int code) {
        if(code < 1 || code > 65535){
            code = 1;
        }
        this.code = (char) code;
    }
}
