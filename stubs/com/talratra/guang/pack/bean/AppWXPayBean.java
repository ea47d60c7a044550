// Stand-in for the maker's SDK WeChat Pay order bean (com.talratra.guang.pack.bean, not served): the fields of the
// server's pay order that WxPayLoginHandler hands to WeChat's PayReq.
package com.talratra.guang.pack.bean;

public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
