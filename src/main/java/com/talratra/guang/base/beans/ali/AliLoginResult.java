/*
 * Single-field holder: aliUserId stays null until set, and the getter returns it unchanged.
 */
package com.talratra.guang.base.beans.ali;

/** Result of an Alipay sign-in: the Alipay user id. */
public class AliLoginResult {
    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
