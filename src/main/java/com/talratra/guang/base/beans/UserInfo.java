/*
 * Mutable holder of the account fields, each reached through a plain getter and setter with no
 * checks or conversions, so a JSON mapper or a caller can fill it one field at a time. Unset
 * strings stay null, flags stay false and numbers stay 0.
 */
package com.talratra.guang.base.beans;

/** The signed-in user as the account server returns it. */
public class UserInfo {
    private String userId;
    private String oaid;
    private String currentCity;
    private String currentIp;
    /**
     * Both bind flags are plain booleans kept apart from the ids; nothing here ties bindWeixinFlag
     * to the WeChat ids or bindAliFlag to aliUserId being set.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * ctime and currentTimeStamp are plain longs; this class enforces no unit or range on them.
     */
    private long ctime;
    private long currentTimeStamp;
    private String aliUserId;
    private String weixinUnionId;
    private String weixinOpenId;
    private String weixinName;
    /**
     * sex is a raw int; this class gives no meaning to its values.
     */
    private int sex;
    private String headImgUrl;
    /**
     * The token is stored and returned as given; nothing in this class clears or expires it.
     */
    private String accessToken;
    private String deviceId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    /**
     * The boolean getters use the is- prefix, so a JavaBeans mapper sees the properties
     * bindWeixinFlag and bindAliFlag.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
