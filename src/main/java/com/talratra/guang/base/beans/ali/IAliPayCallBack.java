/*
 * Success carries no data; a failure passes its code and message straight through.
 */
package com.talratra.guang.base.beans.ali;

/** Alipay payment outcome: paid, or failed with a code and message. */
public interface IAliPayCallBack {
    void paySuccess();

    void payFail(int errCode, String errMsg);
}
