/*
 * Same shape as the Alipay payment callback: no data on success, and a code and message on
 * failure.
 */
package com.talratra.guang.base.beans.wx;

/** WeChat Pay outcome: paid, or failed with a code and message. */
public interface IWXPayCallBack {
    void paySuccess();

    void payFail(int errCode, String errMsg);
}
