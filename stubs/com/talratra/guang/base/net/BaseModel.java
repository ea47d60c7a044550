// Stand-in for the maker's net SDK base model (com.talratra.guang.base.net.BaseModel), which no registry serves:
// the answer's code and whether the request succeeded, set by the model requests.
package com.talratra.guang.base.net;

public class BaseModel {
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
